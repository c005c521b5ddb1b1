/*
 * Holds typed references to the views of the activity_courier_activities_detail layout so callers
 * read fields instead of searching the tree. Both inflate overloads end in bind. bind looks up
 * every required child by id and passes them to the private constructor, and the resulting
 * instance never changes. The included header view is wrapped in a nested LayoutHeadBarBinding,
 * and the root is reachable both through getRoot() and as main. A missing id stops binding with a
 * NullPointerException naming that id, so a partly filled binding is never returned.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.DashView;
import com.evsatro.views.RewardProgressViewNew;

/**
 * Every public field is final and non-null once bind returns, because bind throws before
 * construction if any required view is absent.
 */
public final class ActivityCourierActivitiesDetailBinding implements ViewBinding {
  /**
   * The same LinearLayout object as main; it stays private and is exposed through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DashView dashView;

  /**
   * Holds the nested binding built from the view with id head, not that view itself.
   */
  @NonNull
  public final LayoutHeadBarBinding head;

  @NonNull
  public final LinearLayout llJoinTime;

  @NonNull
  public final LinearLayout llRewradMoney;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RewardProgressViewNew progressView;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final TextView tvGoJoin;

  @NonNull
  public final TextView tvInterpretation;

  @NonNull
  public final TextView tvJoinNum;

  @NonNull
  public final TextView tvJoinTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRewardMoney;

  @NonNull
  public final TextView tvRewardTip;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as ImageView, so TextView setters are not available on it.
   */
  @NonNull
  public final ImageView tvTips;

  /**
   * Private, so instances come only from bind, which has already found each argument.
   */
  private ActivityCourierActivitiesDetailBinding(@NonNull LinearLayout rootView,
      @NonNull DashView dashView, @NonNull LayoutHeadBarBinding head,
      @NonNull LinearLayout llJoinTime, @NonNull LinearLayout llRewradMoney,
      @NonNull LinearLayout main, @NonNull RewardProgressViewNew progressView,
      @NonNull TextView tvActivityTime, @NonNull TextView tvGoJoin,
      @NonNull TextView tvInterpretation, @NonNull TextView tvJoinNum, @NonNull TextView tvJoinTime,
      @NonNull TextView tvName, @NonNull TextView tvRewardMoney, @NonNull TextView tvRewardTip,
      @NonNull TextView tvRules, @NonNull TextView tvStatus, @NonNull ImageView tvTips) {
    this.rootView = rootView;
    this.dashView = dashView;
    this.head = head;
    this.llJoinTime = llJoinTime;
    this.llRewradMoney = llRewradMoney;
    this.main = main;
    this.progressView = progressView;
    this.tvActivityTime = tvActivityTime;
    this.tvGoJoin = tvGoJoin;
    this.tvInterpretation = tvInterpretation;
    this.tvJoinNum = tvJoinNum;
    this.tvJoinTime = tvJoinTime;
    this.tvName = tvName;
    this.tvRewardMoney = tvRewardMoney;
    this.tvRewardTip = tvRewardTip;
    this.tvRules = tvRules;
    this.tvStatus = tvStatus;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourierActivitiesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree is not attached and no parent supplies
    // LayoutParams for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourierActivitiesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned root is the layout's own
    // LinearLayout rather than the parent, which the casts in bind need; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_courier_activities_detail, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCourierActivitiesDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // Lookups run in this order, so when several ids are missing the first one listed is reported;
    // with both dash_view and tvTips absent, the message names dash_view.
    missingId: {
      id = R.id.dash_view;
      DashView dashView = ViewBindings.findChildViewById(rootView, id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The found header view is handed to LayoutHeadBarBinding.bind to build the nested binding
      // stored in head.
      LayoutHeadBarBinding binding_head = LayoutHeadBarBinding.bind(head);

      id = R.id.llJoinTime;
      LinearLayout llJoinTime = ViewBindings.findChildViewById(rootView, id);
      if (llJoinTime == null) {
        break missingId;
      }

      id = R.id.llRewradMoney;
      LinearLayout llRewradMoney = ViewBindings.findChildViewById(rootView, id);
      if (llRewradMoney == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself; this cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.progressView;
      RewardProgressViewNew progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvActivityTime;
      TextView tvActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTime == null) {
        break missingId;
      }

      id = R.id.tvGoJoin;
      TextView tvGoJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoJoin == null) {
        break missingId;
      }

      id = R.id.tvInterpretation;
      TextView tvInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (tvInterpretation == null) {
        break missingId;
      }

      id = R.id.tvJoinNum;
      TextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      id = R.id.tvJoinTime;
      TextView tvJoinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRewardMoney;
      TextView tvRewardMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardMoney == null) {
        break missingId;
      }

      id = R.id.tvRewardTip;
      TextView tvRewardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTip == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTips;
      ImageView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root is cast again for the private field,
      // giving the same object as main.
      return new ActivityCourierActivitiesDetailBinding((LinearLayout) rootView, dashView,
          binding_head, llJoinTime, llRewradMoney, main, progressView, tvActivityTime, tvGoJoin,
          tvInterpretation, tvJoinNum, tvJoinTime, tvName, tvRewardMoney, tvRewardTip, tvRules,
          tvStatus, tvTips);
    }
    // getResourceName returns package:type/entry form, so a missing tvRules is reported as
    // something like <package>:id/tvRules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
