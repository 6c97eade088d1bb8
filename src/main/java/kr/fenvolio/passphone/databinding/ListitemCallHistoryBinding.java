/*
 * Holds the views of one call-history list row as typed final fields: a header text, the row
 * layout, an icon, and the name, number and time texts. A concrete subclass finds these views and
 * passes them in, so list adapters can fill a row without calling findViewById.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ListitemCallHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTime;

  protected ListitemCallHistoryBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView header, LinearLayout item, ImageView ivIcon, TextView tvName,
      TextView tvPhoneNumber, TextView tvTime) {
    // Each field is assigned once, here, and stays fixed for the life of the binding.
    super(bindingComponent, root, localFieldCount);
    this.header = header;
    this.item = item;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTime = tvTime;
  }
}
