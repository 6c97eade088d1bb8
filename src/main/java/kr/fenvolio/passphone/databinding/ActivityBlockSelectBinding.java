/*
 * Holds the four views of the block-select layout as public final fields, so a screen reaches its
 * back and block buttons, contacts list and title without looking them up by id.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

public abstract class ActivityBlockSelectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnBlock;

  @NonNull
  public final ListView lvContacts;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in alphabetical name order, each already found and cast by the subclass, and
   * assigns them once; they never change after.
   */
  protected ActivityBlockSelectBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnBack, Button btnBlock, ListView lvContacts,
      TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.btnBlock = btnBlock;
    this.lvContacts = lvContacts;
    this.tvTitle = tvTitle;
  }
}
