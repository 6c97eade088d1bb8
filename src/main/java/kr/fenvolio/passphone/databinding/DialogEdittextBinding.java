/*
 * Abstract binding for a dialog layout that exposes one EditText, etName, which the subclass
 * constructor assigns once and callers read directly.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

public abstract class DialogEdittextBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  /**
   * Stores the text field handed in by the subclass.
   */
  protected DialogEdittextBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, EditText etName) {
    super(bindingComponent, root, localFieldCount);
    this.etName = etName;
  }
}
