/*
 * Turns a View click into a ClickHandler call that also carries the sourceId fixed at
 * construction, so one handler can tell several views apart.
 */
package com.galvofen.ubox.generated.callback;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
  public interface ClickHandler {
    void onViewClick(int viewId, View view);
  }
  final ClickHandler listener;

  final int sourceId;

  public CallbackClickListener(ClickHandler listener, int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    this.listener.onViewClick(this.sourceId, view);
  }
}
