/*
 * Marker view for the list screen; it adds nothing to MvpView.
 */
package com.galvofen.ubox.ui.actlist;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ListView extends MvpView {
}
