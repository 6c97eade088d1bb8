/*
 * Wraps the views of the listitem_message_viewer layout: a profile image and name, a receive block
 * and a send block that each hold message and date text, and a date line. The inflate overloads
 * inflate that layout through DataBindingUtil, and the bind overloads attach to a view that was
 * already inflated from it. The overloads without a component use DataBindingUtil's default
 * component. The view fields are set once by the protected constructor, which the concrete binding
 * calls after it has found each view.
 */
package kr.fenvolio.passphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.fenvolio.passphone.R;

public abstract class ListitemMessageViewerBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout recvLayout;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvRecvDate;

  @NonNull
  public final TextView tvRecvMessage;

  @NonNull
  public final TextView tvSendDate;

  @NonNull
  public final TextView tvSendMessage;

  /**
   * Receives views the subclass has already looked up, plus the count of observed local fields,
   * which is passed unchanged to ViewDataBinding.
   */
  protected ListitemMessageViewerBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CircleImageView ivProfile, LinearLayout recvLayout,
      LinearLayout sendLayout, TextView tvDate, TextView tvProfile, TextView tvRecvDate,
      TextView tvRecvMessage, TextView tvSendDate, TextView tvSendMessage) {
    super(bindingComponent, root, localFieldCount);
    this.ivProfile = ivProfile;
    this.recvLayout = recvLayout;
    this.sendLayout = sendLayout;
    this.tvDate = tvDate;
    this.tvProfile = tvProfile;
    this.tvRecvDate = tvRecvDate;
    this.tvRecvMessage = tvRecvMessage;
    this.tvSendDate = tvSendDate;
    this.tvSendMessage = tvSendMessage;
  }

  @NonNull
  public static ListitemMessageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListitemMessageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes DataBindingUtil creates a binding of this type for listitem_message_viewer.
    // With attachToRoot false, the parent only supplies layout parameters.
    return (ListitemMessageViewerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, kr.fenvolio.passphone.R.layout.listitem_message_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemMessageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListitemMessageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and attachToRoot false, so the item view comes back detached and
    // without layout parameters from a parent.
    return (ListitemMessageViewerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, kr.fenvolio.passphone.R.layout.listitem_message_viewer, null, false, component);
  }

  public static ListitemMessageViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListitemMessageViewerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects view to be the root of a listitem_message_viewer layout, and the layout id tells
    // ViewDataBinding which binding to build.
    return (ListitemMessageViewerBinding)bind(component, view, kr.fenvolio.passphone.R.layout.listitem_message_viewer);
  }
}
