/*
 * View contract for the list screen; it adds no methods to MvpView.
 */
package com.galvofen.ubox.ui.frmlist;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface FrmlistView extends MvpView {
}
