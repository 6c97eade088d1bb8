/*
 * Holds the group layout's back button, group list and title as public final fields for the screen
 * to use directly.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

public abstract class ActivityGroupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final ListView lvGroup;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views already found and cast by the subclass, in the order back, list, title.
   */
  protected ActivityGroupBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnBack, ListView lvGroup, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.lvGroup = lvGroup;
    this.tvTitle = tvTitle;
  }
}
