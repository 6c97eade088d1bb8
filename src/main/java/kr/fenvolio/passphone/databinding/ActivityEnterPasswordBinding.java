/*
 * Holds the four views of the password-entry layout as public final fields: back and OK buttons, a
 * title, and the EditText etPassword for text input.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ActivityEnterPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view arrives already cast from the subclass and stays bound for the binding's life.
   */
  protected ActivityEnterPasswordBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnBack, Button btnOk, EditText etPassword,
      TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.etPassword = etPassword;
    this.tvTitle = tvTitle;
  }
}
