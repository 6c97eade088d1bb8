/*
 * Gives one row of a selectable contact list as typed final fields: a check box, a header text,
 * the row layout, a circular profile image, a profile text, and the name and number texts. A
 * concrete subclass locates the views and passes them in through the constructor.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListitemHideContactsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout item;

  /**
   * Typed as the circleimageview library's view, so the subclass's cast succeeds only if the row
   * layout uses that view type.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView tvProfile;

  protected ListitemHideContactsBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CheckBox checkbox, TextView header, LinearLayout item,
      CircleImageView ivProfile, TextView name, TextView number, TextView tvProfile) {
    // localFieldCount goes to ViewDataBinding as is; the subclass shown passes 0.
    super(bindingComponent, root, localFieldCount);
    this.checkbox = checkbox;
    this.header = header;
    this.item = item;
    this.ivProfile = ivProfile;
    this.name = name;
    this.number = number;
    this.tvProfile = tvProfile;
  }
}
