/*
 * Fills UpdateNameAct's name field and save button by id and clears both on unbind. A missing id
 * or a view of the wrong class makes the required lookup throw.
 */
package com.galvofen.ubox.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;

public class UpdateNameAct_ViewBinding implements Unbinder {
  private UpdateNameAct target;

  @UiThread
  public UpdateNameAct_ViewBinding(UpdateNameAct target) {
    // With only the activity given, its window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNameAct_ViewBinding(UpdateNameAct target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNameAct target = this.target;
    // Unbinding twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvSave = null;
  }
}
