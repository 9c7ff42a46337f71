/*
 * Builds a full-width dialog anchored to the bottom that shows an amount and lets the user pick
 * one of two check boxes. When the pay button is pressed, it hands the picked index to the
 * listener. The check box listeners keep type in step with whichever box was last checked.
 */
package com.galvofen.ubox.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvofen.common.utils.AppInfoUtil;
import com.galvofen.ubox.R;

/**
 * Bottom-anchored payment dialog with two mutually exclusive options; reports the chosen option
 * through PayListener.
 */
public class PayDialog extends Dialog {

  @BindView(R.id.pay_money)
  TextView pay_money;
  @BindView(R.id.cb_one)
  CheckBox cb_one;
  @BindView(R.id.cb_two)
  CheckBox cb_two;
  @BindView(R.id.tv_pay)
  TextView tv_pay;
  private Context content;
  private int type;

  public PayDialog(@NonNull Context context, PayListener l,String pays) {
    super(context);
    setContentView(R.layout.act_payment);
    // Must follow setContentView, since the bound views are looked up in the inflated layout.
    ButterKnife.bind(this);
    // The back key and outside taps do nothing; only the close and pay buttons dismiss the dialog.
    setCancelable(false);
    this.content = context;
    this.listener = l;
    Window window = this.getWindow();
    WindowManager.LayoutParams wlp = window.getAttributes();
    window.setGravity(Gravity.BOTTOM);
    // Only the layout's own background stays visible.
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Stretches the window to the full screen width.
    wlp.width = AppInfoUtil.getScreenWidth();
    wlp.windowAnimations = R.style.dialog_bottom_top;
    window.setAttributes(wlp);
    // Matches the initial type of 0.
    cb_one.setChecked(true);
    cb_one.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events are ignored, including the one fired when the other listener clears
        // this box, so type changes only when a box becomes checked.
        if (isChecked) {
          cb_one.setChecked(true);
          cb_two.setChecked(false);
          type = 0;
        }
      }
    });
    cb_two.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          cb_one.setChecked(false);
          cb_two.setChecked(true);
          type = 1;
        }
      }
    });
    pay_money.setText("¥"+pays);
  }

  private PayListener listener;


  @OnClick({R.id.tv_pay,R.id.iv_close})
  public void click(View view) {
    switch (view.getId()) {
      // Dismisses first, then reports type: 0 for cb_one and 1 for cb_two.
      case R.id.tv_pay:
        dismiss();
        if (listener!=null){
          listener.sure(type);
        }
        break;
      case R.id.iv_close:
        dismiss();
        break;
    }
  }

  public interface PayListener {
    void sure(int type);
  }
}
