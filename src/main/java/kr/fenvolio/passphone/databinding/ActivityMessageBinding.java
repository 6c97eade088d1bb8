package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ListView lvContent;

  protected ActivityMessageBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageButton btnBack, ListView lvContent) {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.lvContent = lvContent;
  }
}
