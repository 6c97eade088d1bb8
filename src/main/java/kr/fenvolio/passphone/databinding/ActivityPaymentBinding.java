/*
 * Exposes a close button and a text view as final fields. The concrete subclass sets them once
 * through the constructor.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView tvText;

  protected ActivityPaymentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnClose, TextView tvText) {
    super(bindingComponent, root, localFieldCount);
    this.btnClose = btnClose;
    this.tvText = tvText;
  }
}
