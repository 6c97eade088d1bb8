/*
 * Abstract binding for a user-info screen that exposes six buttons and two text views as public
 * final fields. The subclass resolves each view and passes it in through the constructor, so the
 * field values never change after construction.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnPassword;

  @NonNull
  public final Button btnPattern;

  @NonNull
  public final Button btnSignOut;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters are in alphabetical order by field name. The subclass must match that order when it
   * casts its mapped slots.
   */
  protected ActivityUserInfoBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnBack, Button btnEdit, Button btnLogout,
      Button btnPassword, Button btnPattern, Button btnSignOut, TextView tvEmail, TextView tvName) {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnLogout = btnLogout;
    this.btnPassword = btnPassword;
    this.btnPattern = btnPattern;
    this.btnSignOut = btnSignOut;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }
}
