/*
 * Abstract binding for a web page screen with a back button, a title text view and a WebView. All
 * three are public final fields set by the subclass constructor.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * The views arrive already resolved; this class does no lookup itself.
   */
  protected ActivityWebViewBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnBack, TextView tvTitle, WebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }
}
