/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.galvofen.ubox.ui.mine.presenter;

public final class MinePresenterStub {
}
