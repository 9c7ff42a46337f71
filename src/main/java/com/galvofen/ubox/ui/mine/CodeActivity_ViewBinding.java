/*
 * Fills CodeActivity's five view fields by id and clears them again on unbind. The required
 * lookups throw if an id is missing or its view has another class, so the layout must keep these
 * ids and types.
 */
package com.galvofen.ubox.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvofen.common.widget.CircleImageView;
import com.galvofen.ubox.R;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  @UiThread
  public CodeActivity_ViewBinding(CodeActivity target) {
    // With only the activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeActivity_ViewBinding(CodeActivity target, View source) {
    this.target = target;

    target.headImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'headImage'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nickname'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'id'", TextView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'qrCode'", ImageView.class);
    target.codeCard = Utils.findRequiredViewAsType(source, R.id.rl_code_card, "field 'codeCard'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.headImage = null;
    target.nickname = null;
    target.id = null;
    target.qrCode = null;
    target.codeCard = null;
  }
}
