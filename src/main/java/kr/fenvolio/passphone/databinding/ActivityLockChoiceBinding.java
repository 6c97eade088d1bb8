/*
 * Exposes the two buttons of one layout as final fields. The concrete subclass finds them once and
 * passes them through this constructor.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

public abstract class ActivityLockChoiceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPassword;

  @NonNull
  public final Button btnPattern;

  protected ActivityLockChoiceBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnPassword, Button btnPattern) {
    super(bindingComponent, root, localFieldCount);
    this.btnPassword = btnPassword;
    this.btnPattern = btnPattern;
  }
}
