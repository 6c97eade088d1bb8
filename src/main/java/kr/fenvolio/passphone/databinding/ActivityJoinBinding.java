/*
 * Holds typed references to the views of one screen layout, so callers read fields instead of
 * looking views up by ID. The concrete subclass finds the views once and passes them to the
 * constructor below, which stores each in a final field. It exposes three text inputs, two
 * checkboxes and five buttons.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

public abstract class ActivityJoinBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnPrivacy;

  @NonNull
  public final Button btnTerms;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  /**
   * localFieldCount goes straight to ViewDataBinding. The view arguments must arrive already cast
   * and in this order; because five share the Button type, swapping two of them would bind the
   * wrong widget without any error.
   */
  protected ActivityJoinBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnBack, Button btnCancel, Button btnOk, Button btnPrivacy,
      Button btnTerms, CheckBox cbPrivacy, CheckBox cbTerms, EditText etEmail, EditText etName,
      EditText etPassword) {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnPrivacy = btnPrivacy;
    this.btnTerms = btnTerms;
    this.cbPrivacy = cbPrivacy;
    this.cbTerms = cbTerms;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
  }
}
