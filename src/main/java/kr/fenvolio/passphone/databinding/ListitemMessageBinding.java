/*
 * Holds the three text views of one message list row (date, message and name) as typed final
 * fields, which a concrete subclass finds and passes in.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class ListitemMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  protected ListitemMessageBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView tvDate, TextView tvMessage, TextView tvName) {
    // These fields are set only in this constructor and never reassigned.
    super(bindingComponent, root, localFieldCount);
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }
}
