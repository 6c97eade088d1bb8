/*
 * Exposes a back button, a list view and a title text view as final fields. The concrete subclass
 * passes them in once through the constructor.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

public abstract class ActivityMessageViewerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final ListView lvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The arguments arrive already cast, and they are passed in this order rather than in the order
   * their slots are numbered.
   */
  protected ActivityMessageViewerBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnBack, ListView lvContent, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.lvContent = lvContent;
    this.tvTitle = tvTitle;
  }
}
