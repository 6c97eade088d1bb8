package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

public abstract class ActivityMessageViewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ListView lvContent;

  @NonNull
  public final TextView tvTitle;

  protected ActivityMessageViewerBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageButton btnBack, ListView lvContent, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.lvContent = lvContent;
    this.tvTitle = tvTitle;
  }
}
