/*
 * Turns an inflated root view plus its layout resource id into the matching data binding object,
 * and answers the reverse lookups. For a single view, getDataBinder maps the R.layout id to a
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the view's tag to equal
 * "layout/<name>_0" before constructing that layout's BindingImpl. getLayoutId runs the other way,
 * from that same tag string to an R.layout id via InnerLayoutIdLookup, and convertBrIdToString
 * names binding variable ids through InnerBrLookup. All tables are static, filled once and only
 * read afterwards, so a new layout needs its constant, both lookups and a switch case together.
 */
package kr.fenvolio.passphone;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.fenvolio.passphone.databinding.ActivityBlockSelectBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityDefaultDialerBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityEnterPasswordBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityFindPatternBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityGroupBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityGroupMemberBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityHideContactsBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityHideHistoryBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityJoinBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityLockChoiceBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityMainBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityMessageBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityMessageViewerBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityPasswordBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityPasswordEditBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityPatternBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityPaymentBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityPermissionBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityRegistGroupBindingImpl;
import kr.fenvolio.passphone.databinding.ActivitySettingsBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityUserInfoBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityUserInfoEditBindingImpl;
import kr.fenvolio.passphone.databinding.ActivityWebViewBindingImpl;
import kr.fenvolio.passphone.databinding.ContentMainBindingImpl;
import kr.fenvolio.passphone.databinding.CustomToolbarLayoutBindingImpl;
import kr.fenvolio.passphone.databinding.DialogEdittextBindingImpl;
import kr.fenvolio.passphone.databinding.DialogTextviewBindingImpl;
import kr.fenvolio.passphone.databinding.FragmentContactsBindingImpl;
import kr.fenvolio.passphone.databinding.FragmentDialBindingImpl;
import kr.fenvolio.passphone.databinding.FragmentHistoryBindingImpl;
import kr.fenvolio.passphone.databinding.ListitemCallHistoryBindingImpl;
import kr.fenvolio.passphone.databinding.ListitemHideContactsBindingImpl;
import kr.fenvolio.passphone.databinding.ListitemMessageBindingImpl;
import kr.fenvolio.passphone.databinding.ListitemMessageViewerBindingImpl;

/**
 * Holds no instance fields; every answer comes from the static tables below, so any number of
 * instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 34 without gaps; starting at 1 matters because
   * SparseIntArray.get returns 0 for a missing key, so 0 is left to mean the id belongs to no
   * layout in this module, and getDataBinder then returns null.
   */
  private static final int LAYOUT_ACTIVITYBLOCKSELECT = 1;

  private static final int LAYOUT_ACTIVITYDEFAULTDIALER = 2;

  private static final int LAYOUT_ACTIVITYENTERPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYFINDPATTERN = 4;

  private static final int LAYOUT_ACTIVITYGROUP = 5;

  private static final int LAYOUT_ACTIVITYGROUPMEMBER = 6;

  private static final int LAYOUT_ACTIVITYHIDECONTACTS = 7;

  private static final int LAYOUT_ACTIVITYHIDEHISTORY = 8;

  private static final int LAYOUT_ACTIVITYJOIN = 9;

  private static final int LAYOUT_ACTIVITYLOCKCHOICE = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMESSAGE = 12;

  private static final int LAYOUT_ACTIVITYMESSAGEVIEWER = 13;

  private static final int LAYOUT_ACTIVITYPASSWORD = 14;

  private static final int LAYOUT_ACTIVITYPASSWORDEDIT = 15;

  private static final int LAYOUT_ACTIVITYPATTERN = 16;

  private static final int LAYOUT_ACTIVITYPAYMENT = 17;

  private static final int LAYOUT_ACTIVITYPERMISSION = 18;

  private static final int LAYOUT_ACTIVITYREGISTGROUP = 19;

  private static final int LAYOUT_ACTIVITYSETTINGS = 20;

  private static final int LAYOUT_ACTIVITYUSERINFO = 21;

  private static final int LAYOUT_ACTIVITYUSERINFOEDIT = 22;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 23;

  private static final int LAYOUT_CONTENTMAIN = 24;

  private static final int LAYOUT_CUSTOMTOOLBARLAYOUT = 25;

  private static final int LAYOUT_DIALOGEDITTEXT = 26;

  private static final int LAYOUT_DIALOGTEXTVIEW = 27;

  private static final int LAYOUT_FRAGMENTCONTACTS = 28;

  private static final int LAYOUT_FRAGMENTDIAL = 29;

  private static final int LAYOUT_FRAGMENTHISTORY = 30;

  private static final int LAYOUT_LISTITEMCALLHISTORY = 31;

  private static final int LAYOUT_LISTITEMHIDECONTACTS = 32;

  private static final int LAYOUT_LISTITEMMESSAGE = 33;

  /**
   * The last constant, 34, equals the number of layouts, which is also the initial capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys; capacity only sizes the first
   * allocation, so a 35th entry would still fit.
   */
  private static final int LAYOUT_LISTITEMMESSAGEVIEWER = 34;

  /**
   * Keys are the app's R.layout resource ids and values the local constants above; SparseIntArray
   * keeps both as plain ints, with no boxing as a HashMap would need.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each put pairs one resource id with its local constant; R.layout ids are distinct, so no
    // entry overwrites another and the order of the puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_block_select, LAYOUT_ACTIVITYBLOCKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_default_dialer, LAYOUT_ACTIVITYDEFAULTDIALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter_password, LAYOUT_ACTIVITYENTERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_pattern, LAYOUT_ACTIVITYFINDPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group, LAYOUT_ACTIVITYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_member, LAYOUT_ACTIVITYGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hide_contacts, LAYOUT_ACTIVITYHIDECONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hide_history, LAYOUT_ACTIVITYHIDEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join, LAYOUT_ACTIVITYJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_choice, LAYOUT_ACTIVITYLOCKCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_viewer, LAYOUT_ACTIVITYMESSAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_edit, LAYOUT_ACTIVITYPASSWORDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pattern, LAYOUT_ACTIVITYPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_regist_group, LAYOUT_ACTIVITYREGISTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info_edit, LAYOUT_ACTIVITYUSERINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toolbar_layout, LAYOUT_CUSTOMTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edittext, LAYOUT_DIALOGEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_textview, LAYOUT_DIALOGTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dial, LAYOUT_FRAGMENTDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_call_history, LAYOUT_LISTITEMCALLHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_hide_contacts, LAYOUT_LISTITEMHIDECONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_message, LAYOUT_LISTITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_message_viewer, LAYOUT_LISTITEMMESSAGEVIEWER);
  }

  /**
   * Single-root path: returns a new binding for a view whose layout is listed here, null for a
   * layout this mapper does not know, and throws when a known layout's view lacks the expected
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_main yields 11 and leads to the LAYOUT_ACTIVITYMAIN case; a
    // resource id from another module yields 0, skipping the whole block and returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be local, so views from other layouts are
      // never required to carry a tag.
      final Object tag = view.getTag();
      // An untagged view of a known layout is treated as an error rather than a miss, which keeps
      // a null result reserved for layouts outside this module.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with that layout's own "layout/<name>_0" string and builds its
      // BindingImpl from the component and view; a mismatch throws IllegalArgumentException naming
      // the layout and the tag received, so a view tagged for activity_join but passed with the
      // activity_main id fails instead of being bound by the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBLOCKSELECT: {
          // Calling equals on the literal means a tag that is not a String, such as an Integer,
          // simply fails the comparison and reaches the throw below rather than causing a
          // ClassCastException.
          if("layout/activity_block_select_0".equals(tag)) {
            return new ActivityBlockSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_block_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEFAULTDIALER: {
          if("layout/activity_default_dialer_0".equals(tag)) {
            return new ActivityDefaultDialerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_default_dialer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERPASSWORD: {
          if("layout/activity_enter_password_0".equals(tag)) {
            return new ActivityEnterPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPATTERN: {
          if("layout/activity_find_pattern_0".equals(tag)) {
            return new ActivityFindPatternBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_pattern is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUP: {
          if("layout/activity_group_0".equals(tag)) {
            return new ActivityGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMEMBER: {
          if("layout/activity_group_member_0".equals(tag)) {
            return new ActivityGroupMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHIDECONTACTS: {
          if("layout/activity_hide_contacts_0".equals(tag)) {
            return new ActivityHideContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hide_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHIDEHISTORY: {
          if("layout/activity_hide_history_0".equals(tag)) {
            return new ActivityHideHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hide_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOIN: {
          if("layout/activity_join_0".equals(tag)) {
            return new ActivityJoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKCHOICE: {
          if("layout/activity_lock_choice_0".equals(tag)) {
            return new ActivityLockChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEVIEWER: {
          if("layout/activity_message_viewer_0".equals(tag)) {
            return new ActivityMessageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORD: {
          if("layout/activity_password_0".equals(tag)) {
            return new ActivityPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDEDIT: {
          if("layout/activity_password_edit_0".equals(tag)) {
            return new ActivityPasswordEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPATTERN: {
          if("layout/activity_pattern_0".equals(tag)) {
            return new ActivityPatternBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pattern is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTGROUP: {
          if("layout/activity_regist_group_0".equals(tag)) {
            return new ActivityRegistGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_regist_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFOEDIT: {
          if("layout/activity_user_info_edit_0".equals(tag)) {
            return new ActivityUserInfoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTOOLBARLAYOUT: {
          if("layout/custom_toolbar_layout_0".equals(tag)) {
            return new CustomToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_toolbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITTEXT: {
          if("layout/dialog_edittext_0".equals(tag)) {
            return new DialogEdittextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edittext is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEXTVIEW: {
          if("layout/dialog_textview_0".equals(tag)) {
            return new DialogTextviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_textview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTS: {
          if("layout/fragment_contacts_0".equals(tag)) {
            return new FragmentContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIAL: {
          if("layout/fragment_dial_0".equals(tag)) {
            return new FragmentDialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCALLHISTORY: {
          if("layout/listitem_call_history_0".equals(tag)) {
            return new ListitemCallHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_call_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHIDECONTACTS: {
          if("layout/listitem_hide_contacts_0".equals(tag)) {
            return new ListitemHideContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_hide_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMESSAGE: {
          if("layout/listitem_message_0".equals(tag)) {
            return new ListitemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMESSAGEVIEWER: {
          if("layout/listitem_message_viewer_0".equals(tag)) {
            return new ListitemMessageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_message_viewer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id maps to 0; every value in the lookup, 1 through 34, has a case that
    // either returns or throws, so a known layout never falls through to here.
    return null;
  }

  /**
   * Array path, for a layout inflated into several root views; the first view's tag is checked,
   * but no layout here has a case, so this method never constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view path; 0 means the layout is not listed and control goes
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; a null tag on a known layout still throws even
      // though no case follows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so after the tag check control always reaches the null
      // return, whatever the tag holds.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id; the keys are the same
   * "layout/<name>_0" strings that getDataBinder compares against.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 before the map is touched; the map holds no null key, so the outcome
    // matches an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The map sits in a nested class, so Java builds it on the first call here and not when the
    // outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check; for example "layout/dialog_textview_0" yields
    // R.layout.dialog_textview, while "layout/dialog_textview_1" or any other unlisted tag yields
    // 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id, or null when the id has no entry; id 0 is the only
   * one listed.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id other than 0 comes back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that sit beside this one; this mapper itself answers null or 0 for
   * anything outside its own tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on every call; the list is built anew each time rather than kept
    // in a field.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id names, initialized the first time convertBrIdToString reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Sized for two entries but filled with one; the capacity is only an initial allocation and
     * does not change what lookups return.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named "_all", the name the data binding library gives its all-properties change
      // id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder mapping tag strings back to R.layout ids for getLayoutId; its 34 keys are the same tag
   * strings the switch in getDataBinder accepts, one for each local constant.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A plain HashMap, only read after its static block; class initialization finishes before any
     * thread can read sKeys, so concurrent getLayoutId calls see the full table.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Every tag ends in "_0", the suffix each case in getDataBinder requires, which keeps a tag
      // string and its layout linked in both directions of lookup.
      sKeys.put("layout/activity_block_select_0", R.layout.activity_block_select);
      sKeys.put("layout/activity_default_dialer_0", R.layout.activity_default_dialer);
      sKeys.put("layout/activity_enter_password_0", R.layout.activity_enter_password);
      sKeys.put("layout/activity_find_pattern_0", R.layout.activity_find_pattern);
      sKeys.put("layout/activity_group_0", R.layout.activity_group);
      sKeys.put("layout/activity_group_member_0", R.layout.activity_group_member);
      sKeys.put("layout/activity_hide_contacts_0", R.layout.activity_hide_contacts);
      sKeys.put("layout/activity_hide_history_0", R.layout.activity_hide_history);
      sKeys.put("layout/activity_join_0", R.layout.activity_join);
      sKeys.put("layout/activity_lock_choice_0", R.layout.activity_lock_choice);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_message_viewer_0", R.layout.activity_message_viewer);
      sKeys.put("layout/activity_password_0", R.layout.activity_password);
      sKeys.put("layout/activity_password_edit_0", R.layout.activity_password_edit);
      sKeys.put("layout/activity_pattern_0", R.layout.activity_pattern);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
      sKeys.put("layout/activity_regist_group_0", R.layout.activity_regist_group);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_user_info_edit_0", R.layout.activity_user_info_edit);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/custom_toolbar_layout_0", R.layout.custom_toolbar_layout);
      sKeys.put("layout/dialog_edittext_0", R.layout.dialog_edittext);
      sKeys.put("layout/dialog_textview_0", R.layout.dialog_textview);
      sKeys.put("layout/fragment_contacts_0", R.layout.fragment_contacts);
      sKeys.put("layout/fragment_dial_0", R.layout.fragment_dial);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/listitem_call_history_0", R.layout.listitem_call_history);
      sKeys.put("layout/listitem_hide_contacts_0", R.layout.listitem_hide_contacts);
      sKeys.put("layout/listitem_message_0", R.layout.listitem_message);
      // Each entry has to match the string in its switch case exactly; a difference in either
      // place makes getLayoutId return 0 or getDataBinder throw for that layout.
      sKeys.put("layout/listitem_message_viewer_0", R.layout.listitem_message_viewer);
    }
  }
}
