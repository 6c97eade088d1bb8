/*
 * Abstract binding for a contacts list layout. It exposes the layout's ListView as lvContacts,
 * assigned once by the subclass constructor.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;

public abstract class FragmentContactsBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvContacts;

  /**
   * Stores the list view resolved by the subclass.
   */
  protected FragmentContactsBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ListView lvContacts) {
    super(bindingComponent, root, localFieldCount);
    this.lvContacts = lvContacts;
  }
}
