/*
 * Exposes a confirm button and a text view as final fields. The concrete subclass sets them once
 * through the constructor.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvText;

  protected ActivityPermissionBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnOk, TextView tvText) {
    super(bindingComponent, root, localFieldCount);
    this.btnOk = btnOk;
    this.tvText = tvText;
  }
}
