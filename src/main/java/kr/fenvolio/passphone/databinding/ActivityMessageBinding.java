/*
 * Exposes a back button and a list view as final fields. The concrete subclass sets them once
 * through the constructor.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final ListView lvContent;

  protected ActivityMessageBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnBack, ListView lvContent) {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.lvContent = lvContent;
  }
}
