/*
 * Mosby view that adds no methods of its own.
 */
package views;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface RegisterView extends MvpView {
}
