/*
 * Abstract binding for a toolbar layout. It exposes the Toolbar itself plus an ImageView and an
 * ImageButton inside it, each assigned once by the subclass.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

public abstract class CustomToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar customToolBar;

  @NonNull
  public final ImageView naviOpen;

  @NonNull
  public final ImageButton setting;

  /**
   * customToolBar is the layout's root view, not a child: the subclass passes it bindings[0].
   */
  protected CustomToolbarLayoutBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Toolbar customToolBar, ImageView naviOpen, ImageButton setting) {
    super(bindingComponent, root, localFieldCount);
    this.customToolBar = customToolBar;
    this.naviOpen = naviOpen;
    this.setting = setting;
  }
}
