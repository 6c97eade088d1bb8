/*
 * Holds the group-member layout's views as public final fields: a back button, a group-cancel
 * button, a contacts list and a title.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

public abstract class ActivityGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnGroupCancel;

  @NonNull
  public final ListView lvContacts;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass supplies each view already cast; they are stored once and stay fixed for the
   * binding's life.
   */
  protected ActivityGroupMemberBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnBack, Button btnGroupCancel, ListView lvContacts,
      TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.btnGroupCancel = btnGroupCancel;
    this.lvContacts = lvContacts;
    this.tvTitle = tvTitle;
  }
}
