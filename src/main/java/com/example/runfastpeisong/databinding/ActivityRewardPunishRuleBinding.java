/*
 * Turns the activity_reward_punish_rule layout into an object holding typed, non-null references
 * to thirty LinearLayouts and two TextViews beneath a LinearLayout root. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id in a
 * fixed sequence and constructs the binding only once every lookup has succeeded. The first id
 * that cannot be found stops the search and is reported by its resource name in a
 * NullPointerException, so a partly bound instance is never returned. All fields are final and set
 * once in the private constructor.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Instances come only from bind, directly or through inflate, since the constructor is private;
 * each public field refers to a view inside the tree returned by getRoot.
 */
public final class ActivityRewardPunishRuleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * same view object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field from here on is non-null by construction, because bind leaves its block
   * before calling the constructor whenever any lookup yields null.
   */
  @NonNull
  public final LinearLayout llBadComment;

  @NonNull
  public final LinearLayout llBadCommentItem;

  @NonNull
  public final LinearLayout llCompleteOrderCount;

  @NonNull
  public final LinearLayout llCompleteOrderCountItem;

  @NonNull
  public final LinearLayout llCompleteOrderTime;

  @NonNull
  public final LinearLayout llCompleteOrderTimeItem;

  @NonNull
  public final LinearLayout llEarlyLeavePunishment;

  @NonNull
  public final LinearLayout llEarlyLeavePunishmentItem;

  @NonNull
  public final LinearLayout llEverydayPunishment;

  @NonNull
  public final LinearLayout llEverydayPunishmentItem;

  @NonNull
  public final LinearLayout llFullAttendance;

  @NonNull
  public final LinearLayout llFullAttendanceItem;

  @NonNull
  public final LinearLayout llGetDistanceOutPunish;

  @NonNull
  public final LinearLayout llGetDistanceOutPunishItem;

  @NonNull
  public final LinearLayout llGoodComment;

  @NonNull
  public final LinearLayout llGoodCommentItem;

  @NonNull
  public final LinearLayout llLatePunishment;

  @NonNull
  public final LinearLayout llLatePunishmentItem;

  @NonNull
  public final LinearLayout llOverDistanceOutPunish;

  @NonNull
  public final LinearLayout llOverDistanceOutPunishItem;

  @NonNull
  public final LinearLayout llPunishmentGet;

  @NonNull
  public final LinearLayout llPunishmentGetItem;

  @NonNull
  public final LinearLayout llPunishmentOver;

  @NonNull
  public final LinearLayout llPunishmentOverItem;

  @NonNull
  public final LinearLayout llSchedulingOnlinePunishment;

  @NonNull
  public final LinearLayout llSchedulingOnlinePunishmentItem;

  @NonNull
  public final LinearLayout llSchedulingOverOrderPunishment;

  @NonNull
  public final LinearLayout llSchedulingOverOrderPunishmentItem;

  @NonNull
  public final LinearLayout llTransorderPunish;

  @NonNull
  public final LinearLayout llTransorderPunishItem;

  /**
   * The two TextViews are the last lookups in bind, so they are only checked after all thirty
   * LinearLayouts have been found.
   */
  @NonNull
  public final TextView tvEverydayPunishmentTips;

  @NonNull
  public final TextView tvFullAttendanceConfig;

  /**
   * Parameter order must match the argument order in bind's single constructor call; since thirty
   * parameters share the type LinearLayout, swapping two would still compile and silently bind
   * each field to the other's view.
   */
  private ActivityRewardPunishRuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBadComment, @NonNull LinearLayout llBadCommentItem,
      @NonNull LinearLayout llCompleteOrderCount, @NonNull LinearLayout llCompleteOrderCountItem,
      @NonNull LinearLayout llCompleteOrderTime, @NonNull LinearLayout llCompleteOrderTimeItem,
      @NonNull LinearLayout llEarlyLeavePunishment,
      @NonNull LinearLayout llEarlyLeavePunishmentItem,
      @NonNull LinearLayout llEverydayPunishment, @NonNull LinearLayout llEverydayPunishmentItem,
      @NonNull LinearLayout llFullAttendance, @NonNull LinearLayout llFullAttendanceItem,
      @NonNull LinearLayout llGetDistanceOutPunish,
      @NonNull LinearLayout llGetDistanceOutPunishItem, @NonNull LinearLayout llGoodComment,
      @NonNull LinearLayout llGoodCommentItem, @NonNull LinearLayout llLatePunishment,
      @NonNull LinearLayout llLatePunishmentItem,
      @NonNull LinearLayout llOverDistanceOutPunish,
      @NonNull LinearLayout llOverDistanceOutPunishItem,
      @NonNull LinearLayout llPunishmentGet, @NonNull LinearLayout llPunishmentGetItem,
      @NonNull LinearLayout llPunishmentOver, @NonNull LinearLayout llPunishmentOverItem,
      @NonNull LinearLayout llSchedulingOnlinePunishment,
      @NonNull LinearLayout llSchedulingOnlinePunishmentItem,
      @NonNull LinearLayout llSchedulingOverOrderPunishment,
      @NonNull LinearLayout llSchedulingOverOrderPunishmentItem,
      @NonNull LinearLayout llTransorderPunish, @NonNull LinearLayout llTransorderPunishItem,
      @NonNull TextView tvEverydayPunishmentTips, @NonNull TextView tvFullAttendanceConfig) {
    // Plain assignments with no checks; the non-null values are guaranteed by bind, the only
    // caller.
    this.rootView = rootView;
    this.llBadComment = llBadComment;
    this.llBadCommentItem = llBadCommentItem;
    this.llCompleteOrderCount = llCompleteOrderCount;
    this.llCompleteOrderCountItem = llCompleteOrderCountItem;
    this.llCompleteOrderTime = llCompleteOrderTime;
    this.llCompleteOrderTimeItem = llCompleteOrderTimeItem;
    this.llEarlyLeavePunishment = llEarlyLeavePunishment;
    this.llEarlyLeavePunishmentItem = llEarlyLeavePunishmentItem;
    this.llEverydayPunishment = llEverydayPunishment;
    this.llEverydayPunishmentItem = llEverydayPunishmentItem;
    this.llFullAttendance = llFullAttendance;
    this.llFullAttendanceItem = llFullAttendanceItem;
    this.llGetDistanceOutPunish = llGetDistanceOutPunish;
    this.llGetDistanceOutPunishItem = llGetDistanceOutPunishItem;
    this.llGoodComment = llGoodComment;
    this.llGoodCommentItem = llGoodCommentItem;
    this.llLatePunishment = llLatePunishment;
    this.llLatePunishmentItem = llLatePunishmentItem;
    this.llOverDistanceOutPunish = llOverDistanceOutPunish;
    this.llOverDistanceOutPunishItem = llOverDistanceOutPunishItem;
    this.llPunishmentGet = llPunishmentGet;
    this.llPunishmentGetItem = llPunishmentGetItem;
    this.llPunishmentOver = llPunishmentOver;
    this.llPunishmentOverItem = llPunishmentOverItem;
    this.llSchedulingOnlinePunishment = llSchedulingOnlinePunishment;
    this.llSchedulingOnlinePunishmentItem = llSchedulingOnlinePunishmentItem;
    this.llSchedulingOverOrderPunishment = llSchedulingOverOrderPunishment;
    this.llSchedulingOverOrderPunishmentItem = llSchedulingOverOrderPunishmentItem;
    this.llTransorderPunish = llTransorderPunish;
    this.llTransorderPunishItem = llTransorderPunishItem;
    this.tvEverydayPunishmentTips = tvEverydayPunishmentTips;
    this.tvFullAttendanceConfig = tvFullAttendanceConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top of the bound tree; every other field refers to a descendant of this view.
    return rootView;
  }

  @NonNull
  public static ActivityRewardPunishRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to generate LayoutParams from, so layout_
    // attributes on the layout's root element are not applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardPunishRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the inflated root rather
    // than the parent; the parent, when given, still supplies LayoutParams for the root, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_reward_punish_rule, parent, false);
    // Precondition: attachToParent set to true requires a non-null parent, otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root was already added to parent, so a missing id throws with the view
    // left attached.
    return bind(root);
  }

  /**
   * Validates the given tree against the expected ids and wraps it; rootView must be a
   * LinearLayout containing every required id, or an exception is thrown.
   */
  @NonNull
  public static ActivityRewardPunishRuleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id whose lookup
    // failed.
    int id;
    // The block ends with a return, so control reaches the code after it only through one of the
    // break statements, each taken when a lookup returns null.
    missingId: {
      id = R.id.ll_bad_comment;
      // The result type is inferred from the local variable, so a view that has this id but is not
      // a LinearLayout causes a ClassCastException at this assignment instead of a null.
      LinearLayout llBadComment = ViewBindings.findChildViewById(rootView, id);
      if (llBadComment == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss: if both ll_bad_comment_item and
      // ll_good_comment were absent, the exception would name only ll_bad_comment_item.
      id = R.id.ll_bad_comment_item;
      LinearLayout llBadCommentItem = ViewBindings.findChildViewById(rootView, id);
      if (llBadCommentItem == null) {
        break missingId;
      }

      id = R.id.ll_complete_order_count;
      LinearLayout llCompleteOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteOrderCount == null) {
        break missingId;
      }

      id = R.id.ll_complete_order_count_item;
      LinearLayout llCompleteOrderCountItem = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteOrderCountItem == null) {
        break missingId;
      }

      id = R.id.ll_complete_order_time;
      LinearLayout llCompleteOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteOrderTime == null) {
        break missingId;
      }

      id = R.id.ll_complete_order_time_item;
      LinearLayout llCompleteOrderTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteOrderTimeItem == null) {
        break missingId;
      }

      id = R.id.ll_early_leave_punishment;
      LinearLayout llEarlyLeavePunishment = ViewBindings.findChildViewById(rootView, id);
      if (llEarlyLeavePunishment == null) {
        break missingId;
      }

      id = R.id.ll_early_leave_punishment_item;
      LinearLayout llEarlyLeavePunishmentItem = ViewBindings.findChildViewById(rootView, id);
      if (llEarlyLeavePunishmentItem == null) {
        break missingId;
      }

      // Each id is checked together with its _item counterpart right after it; both are required,
      // so a layout that has only the outer one still fails.
      id = R.id.ll_everyday_punishment;
      LinearLayout llEverydayPunishment = ViewBindings.findChildViewById(rootView, id);
      if (llEverydayPunishment == null) {
        break missingId;
      }

      id = R.id.ll_everyday_punishment_item;
      LinearLayout llEverydayPunishmentItem = ViewBindings.findChildViewById(rootView, id);
      if (llEverydayPunishmentItem == null) {
        break missingId;
      }

      id = R.id.ll_full_attendance;
      LinearLayout llFullAttendance = ViewBindings.findChildViewById(rootView, id);
      if (llFullAttendance == null) {
        break missingId;
      }

      id = R.id.ll_full_attendance_item;
      LinearLayout llFullAttendanceItem = ViewBindings.findChildViewById(rootView, id);
      if (llFullAttendanceItem == null) {
        break missingId;
      }

      id = R.id.ll_get_distance_out_punish;
      LinearLayout llGetDistanceOutPunish = ViewBindings.findChildViewById(rootView, id);
      if (llGetDistanceOutPunish == null) {
        break missingId;
      }

      id = R.id.ll_get_distance_out_punish_item;
      LinearLayout llGetDistanceOutPunishItem = ViewBindings.findChildViewById(rootView, id);
      if (llGetDistanceOutPunishItem == null) {
        break missingId;
      }

      id = R.id.ll_good_comment;
      LinearLayout llGoodComment = ViewBindings.findChildViewById(rootView, id);
      if (llGoodComment == null) {
        break missingId;
      }

      id = R.id.ll_good_comment_item;
      LinearLayout llGoodCommentItem = ViewBindings.findChildViewById(rootView, id);
      if (llGoodCommentItem == null) {
        break missingId;
      }

      id = R.id.ll_late_punishment;
      LinearLayout llLatePunishment = ViewBindings.findChildViewById(rootView, id);
      if (llLatePunishment == null) {
        break missingId;
      }

      id = R.id.ll_late_punishment_item;
      LinearLayout llLatePunishmentItem = ViewBindings.findChildViewById(rootView, id);
      if (llLatePunishmentItem == null) {
        break missingId;
      }

      id = R.id.ll_over_distance_out_punish;
      LinearLayout llOverDistanceOutPunish = ViewBindings.findChildViewById(rootView, id);
      if (llOverDistanceOutPunish == null) {
        break missingId;
      }

      id = R.id.ll_over_distance_out_punish_item;
      LinearLayout llOverDistanceOutPunishItem = ViewBindings.findChildViewById(rootView, id);
      if (llOverDistanceOutPunishItem == null) {
        break missingId;
      }

      id = R.id.ll_punishment_get;
      LinearLayout llPunishmentGet = ViewBindings.findChildViewById(rootView, id);
      if (llPunishmentGet == null) {
        break missingId;
      }

      id = R.id.ll_punishment_get_item;
      LinearLayout llPunishmentGetItem = ViewBindings.findChildViewById(rootView, id);
      if (llPunishmentGetItem == null) {
        break missingId;
      }

      id = R.id.ll_punishment_over;
      LinearLayout llPunishmentOver = ViewBindings.findChildViewById(rootView, id);
      if (llPunishmentOver == null) {
        break missingId;
      }

      id = R.id.ll_punishment_over_item;
      LinearLayout llPunishmentOverItem = ViewBindings.findChildViewById(rootView, id);
      if (llPunishmentOverItem == null) {
        break missingId;
      }

      id = R.id.ll_scheduling_online_punishment;
      LinearLayout llSchedulingOnlinePunishment = ViewBindings.findChildViewById(rootView, id);
      if (llSchedulingOnlinePunishment == null) {
        break missingId;
      }

      id = R.id.ll_scheduling_online_punishment_item;
      LinearLayout llSchedulingOnlinePunishmentItem = ViewBindings.findChildViewById(rootView, id);
      if (llSchedulingOnlinePunishmentItem == null) {
        break missingId;
      }

      id = R.id.ll_scheduling_over_order_punishment;
      LinearLayout llSchedulingOverOrderPunishment = ViewBindings.findChildViewById(rootView, id);
      if (llSchedulingOverOrderPunishment == null) {
        break missingId;
      }

      id = R.id.ll_scheduling_over_order_punishment_item;
      LinearLayout llSchedulingOverOrderPunishmentItem = ViewBindings.findChildViewById(rootView, id);
      if (llSchedulingOverOrderPunishmentItem == null) {
        break missingId;
      }

      id = R.id.ll_transorder_punish;
      LinearLayout llTransorderPunish = ViewBindings.findChildViewById(rootView, id);
      if (llTransorderPunish == null) {
        break missingId;
      }

      id = R.id.ll_transorder_punish_item;
      LinearLayout llTransorderPunishItem = ViewBindings.findChildViewById(rootView, id);
      if (llTransorderPunishItem == null) {
        break missingId;
      }

      // These two lookups differ from the rest only in target type; a view with this id that is
      // not a TextView fails with a ClassCastException.
      id = R.id.tv_everyday_punishment_tips;
      TextView tvEverydayPunishmentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEverydayPunishmentTips == null) {
        break missingId;
      }

      id = R.id.tv_full_attendance_config;
      TextView tvFullAttendanceConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvFullAttendanceConfig == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded; the cast of rootView throws
      // ClassCastException if the root is not a LinearLayout. Arguments must stay in the
      // constructor's parameter order.
      return new ActivityRewardPunishRuleBinding((LinearLayout) rootView, llBadComment,
          llBadCommentItem, llCompleteOrderCount, llCompleteOrderCountItem, llCompleteOrderTime,
          llCompleteOrderTimeItem, llEarlyLeavePunishment, llEarlyLeavePunishmentItem,
          llEverydayPunishment, llEverydayPunishmentItem, llFullAttendance, llFullAttendanceItem,
          llGetDistanceOutPunish, llGetDistanceOutPunishItem, llGoodComment, llGoodCommentItem,
          llLatePunishment, llLatePunishmentItem, llOverDistanceOutPunish,
          llOverDistanceOutPunishItem, llPunishmentGet, llPunishmentGetItem, llPunishmentOver,
          llPunishmentOverItem, llSchedulingOnlinePunishment, llSchedulingOnlinePunishmentItem,
          llSchedulingOverOrderPunishment, llSchedulingOverOrderPunishmentItem, llTransorderPunish,
          llTransorderPunishItem, tvEverydayPunishmentTips, tvFullAttendanceConfig);
    }
    // id still holds the value from the failed lookup; getResourceName turns it into
    // package:type/entry form, and throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For example a missing ll_punishment_over gives a message ending with the full resource name,
    // such as :id/ll_punishment_over after the package part.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
