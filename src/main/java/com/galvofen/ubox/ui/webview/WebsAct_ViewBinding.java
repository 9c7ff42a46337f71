/*
 * Binds the four view fields of WebsAct to views found by id in a source view, and clears them
 * again. The one-argument constructor uses the activity window's decor view as the source.
 * findRequiredViewAsType fails when a view is missing or has the wrong type.
 */
package com.galvofen.ubox.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;
import com.galvofen.ubox.widget.CommonTitleView;

public class WebsAct_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind, which uses it as a marker so that unbinding can happen just once.
   */
  private WebsAct target;

  @UiThread
  public WebsAct_ViewBinding(WebsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebsAct_ViewBinding(WebsAct target, View source) {
    this.target = target;

    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.pb_web_base, "field 'bar'", ProgressBar.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebsAct target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.mWebView = null;
    target.bar = null;
    target.titleView = null;
  }
}
