/*
 * Gives the default-dialer layout a binding type with no view fields; it only forwards the root
 * and field count upward.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityDefaultDialerBinding extends ViewDataBinding {
  protected ActivityDefaultDialerBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
