/*
 * Binds the views of the activity_mine_center layout to typed fields, one per required child id,
 * with the RelativeLayout root exposed through getRoot. Control runs from either inflate overload,
 * which builds the tree from the layout and optionally adds it to a parent, into bind. bind looks
 * up forty-two child ids in a fixed order and passes all of them to the private constructor. If
 * any lookup yields null, bind throws a NullPointerException naming that id, so a returned binding
 * never holds a null view. All fields are final, so a binding stays tied to the one view tree it
 * was built from.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.runfastpeisong.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Constructed only inside bind, since the constructor is private; callers read views straight from
 * the public final fields.
 */
public final class ActivityMineCenterBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the View passed to bind, cast to RelativeLayout,
   * not a looked-up child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnSetting;

  /**
   * Typed as the CircleImageView widget from the hdodenhof library, so the layout must declare
   * that class under iv_avatar or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivInsuranceStatus;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llCheckManager;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCooperationTeam;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llGetOrder;

  @NonNull
  public final LinearLayout llHistoryOrders;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llInfoDetail;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Typed RelativeLayout while the other ll fields are LinearLayout; bind assigns the ll_level
   * lookup to the same type, so the layout's view under that id has to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llLevel;

  @NonNull
  public final LinearLayout llLocationStatus;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llMyScheduling;

  @NonNull
  public final LinearLayout llPersonalInfo;

  @NonNull
  public final LinearLayout llScanCode;

  @NonNull
  public final LinearLayout llSelfEntry;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final LinearLayout pagerIndicatorContainer;

  /**
   * topView, vGetOrder and viewBottom are typed as plain View, so any widget class under their ids
   * is accepted and callers get only the View API on them.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCooperationTeam;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGetOrder;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvLocationStatus;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMyScheduling;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSelfEntry;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final View vGetOrder;

  @NonNull
  public final View viewBottom;

  /**
   * An AndroidX ViewPager2; pagerIndicatorContainer is bound as a separate field and no code in
   * this class links the two.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores each argument unchanged with no null checks of its own, relying on bind having rejected
   * every null lookup before calling it.
   */
  private ActivityMineCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnSetting,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivInsuranceStatus,
      @NonNull ImageView ivLevel, @NonNull LinearLayout llActivity, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llCheckManager, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llCooperationTeam, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llGetOrder, @NonNull LinearLayout llHistoryOrders,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llInfoDetail,
      @NonNull LinearLayout llItem, @NonNull RelativeLayout llLevel,
      @NonNull LinearLayout llLocationStatus, @NonNull LinearLayout llMoney,
      @NonNull LinearLayout llMyScheduling, @NonNull LinearLayout llPersonalInfo,
      @NonNull LinearLayout llScanCode, @NonNull LinearLayout llSelfEntry,
      @NonNull LinearLayout llWarning, @NonNull LinearLayout pagerIndicatorContainer,
      @NonNull View topView, @NonNull TextView tvBalance, @NonNull TextView tvCooperationTeam,
      @NonNull TextView tvCount, @NonNull TextView tvGetOrder, @NonNull TextView tvLevelName,
      @NonNull TextView tvLocationStatus, @NonNull TextView tvMode, @NonNull TextView tvMoney,
      @NonNull TextView tvMyScheduling, @NonNull TextView tvName, @NonNull TextView tvRole,
      @NonNull TextView tvSelfEntry, @NonNull TextView tvTel, @NonNull View vGetOrder,
      @NonNull View viewBottom, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSetting = btnSetting;
    this.ivAvatar = ivAvatar;
    this.ivInsuranceStatus = ivInsuranceStatus;
    this.ivLevel = ivLevel;
    this.llActivity = llActivity;
    this.llBalance = llBalance;
    this.llCheckManager = llCheckManager;
    this.llContent = llContent;
    this.llCooperationTeam = llCooperationTeam;
    this.llCount = llCount;
    this.llGetOrder = llGetOrder;
    this.llHistoryOrders = llHistoryOrders;
    this.llInfo = llInfo;
    this.llInfoDetail = llInfoDetail;
    this.llItem = llItem;
    this.llLevel = llLevel;
    this.llLocationStatus = llLocationStatus;
    this.llMoney = llMoney;
    this.llMyScheduling = llMyScheduling;
    this.llPersonalInfo = llPersonalInfo;
    this.llScanCode = llScanCode;
    this.llSelfEntry = llSelfEntry;
    this.llWarning = llWarning;
    this.pagerIndicatorContainer = pagerIndicatorContainer;
    this.topView = topView;
    this.tvBalance = tvBalance;
    this.tvCooperationTeam = tvCooperationTeam;
    this.tvCount = tvCount;
    this.tvGetOrder = tvGetOrder;
    this.tvLevelName = tvLevelName;
    this.tvLocationStatus = tvLocationStatus;
    this.tvMode = tvMode;
    this.tvMoney = tvMoney;
    this.tvMyScheduling = tvMyScheduling;
    this.tvName = tvName;
    this.tvRole = tvRole;
    this.tvSelfEntry = tvSelfEntry;
    this.tvTel = tvTel;
    this.vGetOrder = vGetOrder;
    this.viewBottom = viewBottom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls cost nothing and always yield
    // the same object.
    return rootView;
  }

  @NonNull
  public static ActivityMineCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no parent-derived layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the layout root
    // itself rather than the parent; the parent still serves to create layout params, and the
    // attach is done by addView below.
    View root = inflater.inflate(R.layout.activity_mine_center, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required id is missing the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any View whose descendants carry all forty-two ids, whether it came from inflate or
   * from elsewhere, as long as the root itself is a RelativeLayout.
   */
  @NonNull
  public static ActivityMineCenterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: if btn_back and
      // view_bottom are both missing, the message names btn_back because it is checked first.
      id = R.id.btn_back;
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup, so passing a leaf View fails on this first id.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageButton btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findChildViewById infers its return type from the variable through an unchecked cast, so a
      // view of another class under an id fails with ClassCastException instead of reaching the
      // null check.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_insurance_status;
      ImageView ivInsuranceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivInsuranceStatus == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.llActivity;
      LinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.llCheckManager;
      LinearLayout llCheckManager = ViewBindings.findChildViewById(rootView, id);
      if (llCheckManager == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_cooperation_team;
      LinearLayout llCooperationTeam = ViewBindings.findChildViewById(rootView, id);
      if (llCooperationTeam == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_get_order;
      LinearLayout llGetOrder = ViewBindings.findChildViewById(rootView, id);
      if (llGetOrder == null) {
        break missingId;
      }

      id = R.id.ll_history_orders;
      LinearLayout llHistoryOrders = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryOrders == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_info_detail;
      LinearLayout llInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (llInfoDetail == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_level;
      RelativeLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_location_status;
      LinearLayout llLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLocationStatus == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_my_scheduling;
      LinearLayout llMyScheduling = ViewBindings.findChildViewById(rootView, id);
      if (llMyScheduling == null) {
        break missingId;
      }

      id = R.id.ll_personal_info;
      LinearLayout llPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalInfo == null) {
        break missingId;
      }

      id = R.id.llScanCode;
      LinearLayout llScanCode = ViewBindings.findChildViewById(rootView, id);
      if (llScanCode == null) {
        break missingId;
      }

      id = R.id.ll_self_entry;
      LinearLayout llSelfEntry = ViewBindings.findChildViewById(rootView, id);
      if (llSelfEntry == null) {
        break missingId;
      }

      id = R.id.llWarning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.pagerIndicatorContainer;
      LinearLayout pagerIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_cooperation_team;
      TextView tvCooperationTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvCooperationTeam == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_get_order;
      TextView tvGetOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvGetOrder == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_location_status;
      TextView tvLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationStatus == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_my_scheduling;
      TextView tvMyScheduling = ViewBindings.findChildViewById(rootView, id);
      if (tvMyScheduling == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_self_entry;
      TextView tvSelfEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfEntry == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.v_get_order;
      View vGetOrder = ViewBindings.findChildViewById(rootView, id);
      if (vGetOrder == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // This is the last check; once it passes, every local passed to the constructor is non-null.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires the layout's root to be that class; otherwise
      // ClassCastException is thrown here, after all forty-two lookups have succeeded.
      return new ActivityMineCenterBinding((RelativeLayout) rootView, btnBack, btnSetting,
          ivAvatar, ivInsuranceStatus, ivLevel, llActivity, llBalance, llCheckManager, llContent,
          llCooperationTeam, llCount, llGetOrder, llHistoryOrders, llInfo, llInfoDetail, llItem,
          llLevel, llLocationStatus, llMoney, llMyScheduling, llPersonalInfo, llScanCode,
          llSelfEntry, llWarning, pagerIndicatorContainer, topView, tvBalance, tvCooperationTeam,
          tvCount, tvGetOrder, tvLevelName, tvLocationStatus, tvMode, tvMoney, tvMyScheduling,
          tvName, tvRole, tvSelfEntry, tvTel, vGetOrder, viewBottom, viewPager);
    }
    // Reached only through a break, with id holding the failed lookup's value; getResourceName
    // returns the package:type/entry form, for example a name ending in id/tv_tel when tv_tel is
    // the first absent id. The label and this String can share a name because labels have their
    // own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
