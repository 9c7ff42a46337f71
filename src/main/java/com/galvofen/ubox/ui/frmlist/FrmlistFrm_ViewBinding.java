/*
 * Connects FrmlistFrm's refresh layout and recycler fields to views in its inflated layout, and
 * disconnects them again. The constructor looks each view up by id under source, and unbind sets
 * both fields back to null.
 */
package com.galvofen.ubox.ui.frmlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;
import com.galvofen.ubox.widget.PtrClassicRefreshLayout;

public class FrmlistFrm_ViewBinding implements Unbinder {
  private FrmlistFrm target;

  @UiThread
  public FrmlistFrm_ViewBinding(FrmlistFrm target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, and the quoted
    // field name appears in the message.
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'ptrFrameLayout'", PtrClassicRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FrmlistFrm target = this.target;
    // A second unbind throws, because the first call has already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrFrameLayout = null;
    target.recyclerView = null;
  }
}
