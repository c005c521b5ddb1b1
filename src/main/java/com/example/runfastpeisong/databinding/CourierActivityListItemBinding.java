/*
 * Binds the courier_activity_list_item layout, whose ConstraintLayout root carries fourteen view
 * references. The inflate overloads produce the root and pass it to bind. bind takes the root
 * itself as csRoot, looks up twelve child views by id, and only then calls the private
 * constructor. If any lookup fails it throws instead of building a binding. The result is
 * immutable and returns the same ConstraintLayout through getRoot and csRoot.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.DashView;
import com.evsatro.views.RewardProgressViewNew;

public final class CourierActivityListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout csRoot;

  @NonNull
  public final DashView dashView;

  @NonNull
  public final LinearLayout llJoinTime;

  /**
   * The field name follows the view id llRewradMoney exactly, so renaming one requires renaming
   * the other.
   */
  @NonNull
  public final LinearLayout llRewradMoney;

  @NonNull
  public final RewardProgressViewNew progressView;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final TextView tvGoJoin;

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
  public final TextView tvStatus;

  private CourierActivityListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csRoot, @NonNull DashView dashView,
      @NonNull LinearLayout llJoinTime, @NonNull LinearLayout llRewradMoney,
      @NonNull RewardProgressViewNew progressView, @NonNull TextView tvActivityTime,
      @NonNull TextView tvGoJoin, @NonNull TextView tvJoinNum, @NonNull TextView tvJoinTime,
      @NonNull TextView tvName, @NonNull TextView tvRewardMoney, @NonNull TextView tvRewardTip,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.csRoot = csRoot;
    this.dashView = dashView;
    this.llJoinTime = llJoinTime;
    this.llRewradMoney = llRewradMoney;
    this.progressView = progressView;
    this.tvActivityTime = tvActivityTime;
    this.tvGoJoin = tvGoJoin;
    this.tvJoinNum = tvJoinNum;
    this.tvJoinTime = tvJoinTime;
    this.tvName = tvName;
    this.tvRewardMoney = tvRewardMoney;
    this.tvRewardTip = tvRewardTip;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourierActivityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent for layout parameters and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourierActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, not the parent. The parent
    // only provides layout parameters here, and attaching is done below; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.courier_activity_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourierActivityListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is not searched by id: it is cast directly. If rootView is not a
      // ConstraintLayout, ClassCastException is thrown here, before any id is set and before any
      // lookup runs.
      ConstraintLayout csRoot = (ConstraintLayout) rootView;

      // Each following lookup sets id first, so a break leaves id on the earliest missing view.
      // For example, if tvJoinNum and tvStatus are both absent, the exit happens at tvJoinNum, the
      // seventh lookup, and the message names it.
      id = R.id.dash_view;
      DashView dashView = ViewBindings.findChildViewById(rootView, id);
      if (dashView == null) {
        break missingId;
      }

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

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView is passed twice, once as the root
      // and once, already cast, as csRoot.
      return new CourierActivityListItemBinding((ConstraintLayout) rootView, csRoot, dashView,
          llJoinTime, llRewradMoney, progressView, tvActivityTime, tvGoJoin, tvJoinNum, tvJoinTime,
          tvName, tvRewardMoney, tvRewardTip, tvStatus);
    }
    // getResourceName turns the stored id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
