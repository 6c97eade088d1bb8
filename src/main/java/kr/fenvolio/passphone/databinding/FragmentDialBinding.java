/*
 * Abstract binding for a dial pad screen: ten digit buttons, star, sharp, delete and send buttons,
 * a ListView and a TextView, all held as public final fields. The subclass resolves every view and
 * passes it through one constructor, so the set of views is fixed once construction finishes.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

public abstract class FragmentDialBinding extends ViewDataBinding {
  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnSharp;

  @NonNull
  public final Button btnStar;

  @NonNull
  public final ListView lvContacts;

  @NonNull
  public final TextView tvNumber;

  /**
   * Sixteen views arrive in alphabetical field order: btn0 through btn9, then btnDel, btnSend,
   * btnSharp, btnStar, lvContacts and tvNumber. The subclass must pass them in exactly this order,
   * or buttons would be swapped without error, since those parameters share the same type.
   */
  protected FragmentDialBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btn0, Button btn1, Button btn2, Button btn3, Button btn4,
      Button btn5, Button btn6, Button btn7, Button btn8, Button btn9, Button btnDel,
      Button btnSend, Button btnSharp, Button btnStar, ListView lvContacts, TextView tvNumber) {
    super(bindingComponent, root, localFieldCount);
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnDel = btnDel;
    this.btnSend = btnSend;
    this.btnSharp = btnSharp;
    this.btnStar = btnStar;
    this.lvContacts = lvContacts;
    this.tvNumber = tvNumber;
  }
}
