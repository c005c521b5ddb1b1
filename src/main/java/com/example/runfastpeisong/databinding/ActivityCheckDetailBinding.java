/*
 * Gives typed, final access to the views of the activity_check_detail layout: a nested head-bar
 * binding, row containers, many text fields and plain View separators. inflate creates the view
 * tree and always passes it to bind. bind walks a fixed list of IDs, stops at the first one whose
 * lookup returns null, and throws a NullPointerException naming that ID. Only when every lookup
 * succeeds does it cast the root to LinearLayout and call the private constructor, so callers
 * never see a partly filled holder.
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

public final class ActivityCheckDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding object built from the view with ID head; the head bar's children are accessed through
   * it.
   */
  @NonNull
  public final LayoutHeadBarBinding head;

  @NonNull
  public final LinearLayout llAppealCheckTime;

  @NonNull
  public final LinearLayout llAppealInfo;

  @NonNull
  public final LinearLayout llApplyInfo;

  @NonNull
  public final LinearLayout llOverReason;

  @NonNull
  public final LinearLayout llRefuseImg;

  @NonNull
  public final TextView tvAppealBtn;

  @NonNull
  public final TextView tvAppealCheckTime;

  @NonNull
  public final TextView tvAppealLook;

  @NonNull
  public final TextView tvAppealReason;

  @NonNull
  public final TextView tvAppealStatus;

  @NonNull
  public final TextView tvAppealTime;

  @NonNull
  public final TextView tvApplyReason;

  @NonNull
  public final TextView tvCheckApplyTime;

  @NonNull
  public final TextView tvCheckFailReason;

  @NonNull
  public final TextView tvCheckLookImg;

  @NonNull
  public final TextView tvCheckPhase;

  @NonNull
  public final TextView tvCheckStatus;

  @NonNull
  public final TextView tvCheckTime;

  @NonNull
  public final TextView tvOverReason;

  @NonNull
  public final TextView tvRefuseImg;

  @NonNull
  public final TextView tvRule;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View vAppealCheckTime;

  /**
   * Also a plain View; the lookup only requires that some view with this ID exists under the root.
   */
  @NonNull
  public final View vOverReason;

  /**
   * Plain View like the other v-prefixed fields; only its presence is checked.
   */
  @NonNull
  public final View vRefuseImg;

  /**
   * Private, so the only caller is bind. Most parameters are TextView, so their order must match
   * the call in bind exactly. Swapping two of them still compiles and would silently show text in
   * the wrong field.
   */
  private ActivityCheckDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeadBarBinding head, @NonNull LinearLayout llAppealCheckTime,
      @NonNull LinearLayout llAppealInfo, @NonNull LinearLayout llApplyInfo,
      @NonNull LinearLayout llOverReason, @NonNull LinearLayout llRefuseImg,
      @NonNull TextView tvAppealBtn, @NonNull TextView tvAppealCheckTime,
      @NonNull TextView tvAppealLook, @NonNull TextView tvAppealReason,
      @NonNull TextView tvAppealStatus, @NonNull TextView tvAppealTime,
      @NonNull TextView tvApplyReason, @NonNull TextView tvCheckApplyTime,
      @NonNull TextView tvCheckFailReason, @NonNull TextView tvCheckLookImg,
      @NonNull TextView tvCheckPhase, @NonNull TextView tvCheckStatus,
      @NonNull TextView tvCheckTime, @NonNull TextView tvOverReason, @NonNull TextView tvRefuseImg,
      @NonNull TextView tvRule, @NonNull View vAppealCheckTime, @NonNull View vOverReason,
      @NonNull View vRefuseImg) {
    this.rootView = rootView;
    this.head = head;
    this.llAppealCheckTime = llAppealCheckTime;
    this.llAppealInfo = llAppealInfo;
    this.llApplyInfo = llApplyInfo;
    this.llOverReason = llOverReason;
    this.llRefuseImg = llRefuseImg;
    this.tvAppealBtn = tvAppealBtn;
    this.tvAppealCheckTime = tvAppealCheckTime;
    this.tvAppealLook = tvAppealLook;
    this.tvAppealReason = tvAppealReason;
    this.tvAppealStatus = tvAppealStatus;
    this.tvAppealTime = tvAppealTime;
    this.tvApplyReason = tvApplyReason;
    this.tvCheckApplyTime = tvCheckApplyTime;
    this.tvCheckFailReason = tvCheckFailReason;
    this.tvCheckLookImg = tvCheckLookImg;
    this.tvCheckPhase = tvCheckPhase;
    this.tvCheckStatus = tvCheckStatus;
    this.tvCheckTime = tvCheckTime;
    this.tvOverReason = tvOverReason;
    this.tvRefuseImg = tvRefuseImg;
    this.tvRule = tvRule;
    this.vAppealCheckTime = vAppealCheckTime;
    this.vOverReason = vOverReason;
    this.vRefuseImg = vRefuseImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not added
   * anywhere.
   */
  @NonNull
  public static ActivityCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that attaching only happens through the addView below. The
    // parent is still given so it can supply the root's layout params. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_check_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it identifies the view that was not
    // found.
    int id;
    // A break from anywhere inside this labeled block skips the constructor call and falls through
    // to the throw after the block.
    missingId: {
      // head is looked up first, so if it is missing, none of the later IDs are examined.
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method directly, before the
      // llAppealCheckTime lookup.
      LayoutHeadBarBinding binding_head = LayoutHeadBarBinding.bind(head);

      id = R.id.llAppealCheckTime;
      LinearLayout llAppealCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (llAppealCheckTime == null) {
        break missingId;
      }

      id = R.id.llAppealInfo;
      LinearLayout llAppealInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAppealInfo == null) {
        break missingId;
      }

      id = R.id.llApplyInfo;
      LinearLayout llApplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llApplyInfo == null) {
        break missingId;
      }

      id = R.id.llOverReason;
      LinearLayout llOverReason = ViewBindings.findChildViewById(rootView, id);
      if (llOverReason == null) {
        break missingId;
      }

      id = R.id.llRefuseImg;
      LinearLayout llRefuseImg = ViewBindings.findChildViewById(rootView, id);
      if (llRefuseImg == null) {
        break missingId;
      }

      id = R.id.tvAppealBtn;
      TextView tvAppealBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealBtn == null) {
        break missingId;
      }

      id = R.id.tvAppealCheckTime;
      TextView tvAppealCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealCheckTime == null) {
        break missingId;
      }

      id = R.id.tvAppealLook;
      TextView tvAppealLook = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealLook == null) {
        break missingId;
      }

      id = R.id.tvAppealReason;
      TextView tvAppealReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealReason == null) {
        break missingId;
      }

      id = R.id.tvAppealStatus;
      TextView tvAppealStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealStatus == null) {
        break missingId;
      }

      id = R.id.tvAppealTime;
      TextView tvAppealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealTime == null) {
        break missingId;
      }

      id = R.id.tvApplyReason;
      TextView tvApplyReason = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyReason == null) {
        break missingId;
      }

      id = R.id.tvCheckApplyTime;
      TextView tvCheckApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckApplyTime == null) {
        break missingId;
      }

      id = R.id.tvCheckFailReason;
      TextView tvCheckFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckFailReason == null) {
        break missingId;
      }

      id = R.id.tvCheckLookImg;
      TextView tvCheckLookImg = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckLookImg == null) {
        break missingId;
      }

      id = R.id.tvCheckPhase;
      TextView tvCheckPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPhase == null) {
        break missingId;
      }

      id = R.id.tvCheckStatus;
      TextView tvCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStatus == null) {
        break missingId;
      }

      id = R.id.tvCheckTime;
      TextView tvCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTime == null) {
        break missingId;
      }

      id = R.id.tvOverReason;
      TextView tvOverReason = ViewBindings.findChildViewById(rootView, id);
      if (tvOverReason == null) {
        break missingId;
      }

      id = R.id.tvRefuseImg;
      TextView tvRefuseImg = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseImg == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.vAppealCheckTime;
      View vAppealCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (vAppealCheckTime == null) {
        break missingId;
      }

      id = R.id.vOverReason;
      View vOverReason = ViewBindings.findChildViewById(rootView, id);
      if (vOverReason == null) {
        break missingId;
      }

      id = R.id.vRefuseImg;
      View vRefuseImg = ViewBindings.findChildViewById(rootView, id);
      if (vRefuseImg == null) {
        break missingId;
      }

      // A successful lookup of every ID reaches this line. The root itself must be a LinearLayout,
      // or the cast throws ClassCastException.
      return new ActivityCheckDetailBinding((LinearLayout) rootView, binding_head,
          llAppealCheckTime, llAppealInfo, llApplyInfo, llOverReason, llRefuseImg, tvAppealBtn,
          tvAppealCheckTime, tvAppealLook, tvAppealReason, tvAppealStatus, tvAppealTime,
          tvApplyReason, tvCheckApplyTime, tvCheckFailReason, tvCheckLookImg, tvCheckPhase,
          tvCheckStatus, tvCheckTime, tvOverReason, tvRefuseImg, tvRule, vAppealCheckTime,
          vOverReason, vRefuseImg);
    }
    // For example, if only tvRule is missing, every earlier lookup succeeds and id stays
    // R.id.tvRule, so the message ends with com.example.runfastpeisong:id/tvRule. If several IDs
    // are missing, the one earliest in the lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
