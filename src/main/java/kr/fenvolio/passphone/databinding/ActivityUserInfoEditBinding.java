/*
 * Abstract binding for an edit screen that exposes only a back button and an edit button, both set
 * once by the subclass constructor.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

public abstract class ActivityUserInfoEditBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnEdit;

  protected ActivityUserInfoEditBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnBack, Button btnEdit) {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
  }
}
