/*
 * Click listener that captures a result callback, a BaseGuideAdapter, an EditText, a Context, a
 * TextView and an AlertDialog at construction. On each click it passes them, in that order and
 * with the clicked view, to DialogUtils.confirmSnInput. The references are final, so every click
 * forwards the same objects.
 */
package com.galvofen.ubox.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvofen.ubox.base.BaseGuideAdapter;

public final class DialogSubmitClickListener implements View.OnClickListener {
   public DialogSubmitClickListener(DialogUtils.ResultCallback listener, BaseGuideAdapter adapter, EditText editText, Context context, TextView textView, AlertDialog dialog) {
      this.listener = listener;
      this.adapter = adapter;
      this.editText = editText;
      this.context = context;
      this.textView = textView;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      DialogUtils.confirmSnInput(this.listener, this.adapter, this.editText, this.context, this.textView, this.dialog, view);
   }

   public final DialogUtils.ResultCallback listener;

   public final BaseGuideAdapter adapter;

   public final EditText editText;

   public final Context context;

   public final TextView textView;

   public final AlertDialog dialog;
}
