/*
 * Exposes the two buttons and the list view of a history fragment layout as typed, non-null final
 * fields, so code holding the binding uses them directly instead of looking each one up by id.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnOut;

  @NonNull
  public final ListView lvContacts;

  protected FragmentHistoryBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnAll, Button btnOut, ListView lvContacts) {
    // localFieldCount goes to ViewDataBinding unchanged. The subclass shown passes 0, so nothing
    // here is observed for changes.
    super(bindingComponent, root, localFieldCount);
    this.btnAll = btnAll;
    this.btnOut = btnOut;
    this.lvContacts = lvContacts;
  }
}
