/*
 * Abstract binding that exposes a single FrameLayout, fragmentContent, which the subclass
 * constructor assigns once and callers read directly.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ContentMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContent;

  /**
   * Only the view reference is stored here; the other arguments go to ViewDataBinding.
   */
  protected ContentMainBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FrameLayout fragmentContent) {
    super(bindingComponent, root, localFieldCount);
    this.fragmentContent = fragmentContent;
  }
}
