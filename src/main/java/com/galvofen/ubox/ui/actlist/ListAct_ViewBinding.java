/*
 * Points ListAct's refresh layout and RecyclerView fields at views found by id, and clears both
 * fields on unbind. The one-argument constructor searches the activity's window decor view, so the
 * content view must already be set. findRequiredViewAsType throws if an id is missing or has
 * another type.
 */
package com.galvofen.ubox.ui.actlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;
import com.galvofen.ubox.widget.PtrClassicRefreshLayout;

public class ListAct_ViewBinding implements Unbinder {
    private ListAct target;

    @UiThread
    public ListAct_ViewBinding(ListAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListAct_ViewBinding(ListAct target, View source) {
        this.target = target;

        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'ptrFrameLayout'", PtrClassicRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListAct target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrFrameLayout = null;
        target.recyclerView = null;
    }
}
