/*
 * Holds the hide-history layout's back button, delete-all button and contacts list as public final
 * fields.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

public abstract class ActivityHideHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnDeleteAll;

  @NonNull
  public final ListView lvContacts;

  /**
   * Stores the three views the subclass has found and cast; no title view is kept for this layout.
   */
  protected ActivityHideHistoryBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnBack, Button btnDeleteAll, ListView lvContacts) {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.btnDeleteAll = btnDeleteAll;
    this.lvContacts = lvContacts;
  }
}
