/*
 * Holds the six views of the hide-contacts layout as public final fields: back, hide-cancel and
 * search buttons, a search EditText, a contacts list and a title.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

public abstract class ActivityHideContactsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnHideCancel;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ListView lvContacts;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in alphabetical name order, already cast by the subclass, and keeps them
   * unchanged for the binding's life.
   */
  protected ActivityHideContactsBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnBack, Button btnHideCancel, Button btnSearch,
      EditText etSearch, ListView lvContacts, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.btnHideCancel = btnHideCancel;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.lvContacts = lvContacts;
    this.tvTitle = tvTitle;
  }
}
