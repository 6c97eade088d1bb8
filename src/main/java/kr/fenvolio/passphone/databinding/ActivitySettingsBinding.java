/*
 * Abstract binding for a screen with a back button and two text views. It holds them as public
 * final fields that the subclass constructor fills once.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views the subclass has already looked up, so callers reach them without findViewById.
   */
  protected ActivitySettingsBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnBack, TextView tvContent, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
