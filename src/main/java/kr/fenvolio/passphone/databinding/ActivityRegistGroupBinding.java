/*
 * Abstract binding for a layout that exposes no child views. It only forwards the component, root
 * view and observed-field count to ViewDataBinding.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityRegistGroupBinding extends ViewDataBinding {
  protected ActivityRegistGroupBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
