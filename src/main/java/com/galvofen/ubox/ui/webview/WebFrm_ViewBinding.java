/*
 * Binds WebFrm's three view fields to views found by id in a given root, and clears them again on
 * unbind. Construction fails if any id is missing or has the wrong type. unbind may run only once
 * per binding.
 */
package com.galvofen.ubox.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;

public class WebFrm_ViewBinding implements Unbinder {
  private WebFrm target;

  @UiThread
  public WebFrm_ViewBinding(WebFrm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.pb_web_base, "field 'bar'", ProgressBar.class);
    target.web_empty = Utils.findRequiredViewAsType(source, R.id.web_empty, "field \'web_empty\'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFrm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling the fields makes any later unbind hit the check above.
    this.target = null;

    target.webView = null;
    target.bar = null;
    target.web_empty = null;
  }
}
