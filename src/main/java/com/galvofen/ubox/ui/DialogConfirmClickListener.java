/*
 * Click listener that captures a result callback, an EditText, a Context, an AlertDialog and a
 * LinearLayout at construction. On each click it passes them, with the clicked view, to
 * DialogUtils.confirmSnQuery. The fields are final, so every click forwards the same objects.
 */
package com.galvofen.ubox.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class DialogConfirmClickListener implements View.OnClickListener {
   public DialogConfirmClickListener(DialogUtils.ResultCallback listener, EditText editText, Context context, AlertDialog dialog, LinearLayout layout) {
      this.listener = listener;
      this.editText = editText;
      this.context = context;
      this.dialog = dialog;
      this.layout = layout;
   }

   @Override
   public final void onClick(View view) {
      DialogUtils.confirmSnQuery(this.listener, this.editText, this.context, this.dialog, this.layout, view);
   }

   public final DialogUtils.ResultCallback listener;

   public final EditText editText;

   public final Context context;

   public final AlertDialog dialog;

   public final LinearLayout layout;
}
