/*
 * Exposes a title, a pattern text view, nine dot buttons and three action buttons as final fields.
 * The concrete subclass sets them once through the constructor. Each dot is a separate field,
 * numbered 1 to 9 in its name rather than held in an array.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ActivityPatternBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button dot1;

  @NonNull
  public final Button dot2;

  @NonNull
  public final Button dot3;

  @NonNull
  public final Button dot4;

  @NonNull
  public final Button dot5;

  @NonNull
  public final Button dot6;

  @NonNull
  public final Button dot7;

  @NonNull
  public final Button dot8;

  @NonNull
  public final Button dot9;

  @NonNull
  public final TextView tvPattern;

  @NonNull
  public final TextView tvTitle;

  /**
   * Twelve of the fourteen view arguments are Buttons, so passing them in the wrong order would
   * bind the wrong dot or action button without any compile error.
   */
  protected ActivityPatternBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnBack, Button btnClear, Button btnOk, Button dot1,
      Button dot2, Button dot3, Button dot4, Button dot5, Button dot6, Button dot7, Button dot8,
      Button dot9, TextView tvPattern, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnOk = btnOk;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.dot6 = dot6;
    this.dot7 = dot7;
    this.dot8 = dot8;
    this.dot9 = dot9;
    this.tvPattern = tvPattern;
    this.tvTitle = tvTitle;
  }
}
