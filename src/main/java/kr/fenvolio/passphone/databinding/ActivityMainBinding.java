/*
 * Exposes a drawer, a navigation view, an expandable list and four buttons as final fields. The
 * concrete subclass fills them once through the constructor. In that subclass, the drawer is the
 * layout's root view itself, not a child of it.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnFacebook;

  @NonNull
  public final Button btnInsta;

  @NonNull
  public final Button btnKakao;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ExpandableListView lvMenu;

  @NonNull
  public final NavigationView naviView;

  /**
   * The arguments are already cast by the caller. drawer receives the same view object that
   * ViewDataBinding keeps as its root.
   */
  protected ActivityMainBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnClose, Button btnFacebook, Button btnInsta, Button btnKakao,
      DrawerLayout drawer, ExpandableListView lvMenu, NavigationView naviView) {
    super(bindingComponent, root, localFieldCount);
    this.btnClose = btnClose;
    this.btnFacebook = btnFacebook;
    this.btnInsta = btnInsta;
    this.btnKakao = btnKakao;
    this.drawer = drawer;
    this.lvMenu = lvMenu;
    this.naviView = naviView;
  }
}
