/*
 * Binds the activity_appeal_detail layout: it holds typed references to a LinearLayout root and 28
 * descendant views, made up of grids, containers, TextViews and two plain Views. Callers either
 * inflate the layout through inflate or pass an existing root to bind. bind resolves every child
 * by id in declaration order and builds the binding only when all of them exist. Otherwise it
 * throws a NullPointerException naming the first missing id, so a partial binding is never
 * returned.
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
import com.evsatro.views.MyGridView;

public final class ActivityAppealDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clOrderInfo;

  /**
   * gvPic and gvRefuseImg are declared with the MyGridView type, so the views under those ids must
   * be of that class or a subclass.
   */
  @NonNull
  public final MyGridView gvPic;

  @NonNull
  public final MyGridView gvRefuseImg;

  @NonNull
  public final LinearLayout llAuditTime;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llGet;

  @NonNull
  public final LinearLayout llTradeNo;

  @NonNull
  public final TextView tvAppealTime;

  @NonNull
  public final TextView tvAuditTime;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCourierName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerTel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGetAddress;

  @NonNull
  public final TextView tvGetName;

  @NonNull
  public final TextView tvGetTel;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTradeNo;

  /**
   * viewCustomerDot and viewGetDot are typed as plain View, so any widget placed under their ids
   * satisfies the lookup.
   */
  @NonNull
  public final View viewCustomerDot;

  @NonNull
  public final View viewGetDot;

  /**
   * The constructor is private, and bind only calls it once every argument has been found to be
   * non-null, so callers can read every field without null checks.
   */
  private ActivityAppealDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clOrderInfo, @NonNull MyGridView gvPic,
      @NonNull MyGridView gvRefuseImg, @NonNull LinearLayout llAuditTime,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llGet,
      @NonNull LinearLayout llTradeNo, @NonNull TextView tvAppealTime,
      @NonNull TextView tvAuditTime, @NonNull TextView tvBackup, @NonNull TextView tvComment,
      @NonNull TextView tvCourierName, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerTel, @NonNull TextView tvDesc, @NonNull TextView tvGetAddress,
      @NonNull TextView tvGetName, @NonNull TextView tvGetTel, @NonNull TextView tvInformation,
      @NonNull TextView tvMoney, @NonNull TextView tvStatus, @NonNull TextView tvTradeNo,
      @NonNull View viewCustomerDot, @NonNull View viewGetDot) {
    this.rootView = rootView;
    this.clOrderInfo = clOrderInfo;
    this.gvPic = gvPic;
    this.gvRefuseImg = gvRefuseImg;
    this.llAuditTime = llAuditTime;
    this.llComment = llComment;
    this.llContent = llContent;
    this.llCustomer = llCustomer;
    this.llGet = llGet;
    this.llTradeNo = llTradeNo;
    this.tvAppealTime = tvAppealTime;
    this.tvAuditTime = tvAuditTime;
    this.tvBackup = tvBackup;
    this.tvComment = tvComment;
    this.tvCourierName = tvCourierName;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerTel = tvCustomerTel;
    this.tvDesc = tvDesc;
    this.tvGetAddress = tvGetAddress;
    this.tvGetName = tvGetName;
    this.tvGetTel = tvGetTel;
    this.tvInformation = tvInformation;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
    this.tvTradeNo = tvTradeNo;
    this.viewCustomerDot = viewCustomerDot;
    this.viewGetDot = viewGetDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was cast in bind, which is the same view that was inflated or passed
    // in.
    return rootView;
  }

  @NonNull
  public static ActivityAppealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, giving a detached root whose layout params
    // come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, because with
    // true inflate would return the parent. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_appeal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the view has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAppealDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id identifies
    // exactly the view that was not found.
    missingId: {
      // The lookups run in declaration order, so when several ids are absent, the error reports
      // the first one in this sequence, here cl_order_info.
      id = R.id.cl_order_info;
      ConstraintLayout clOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOrderInfo == null) {
        break missingId;
      }

      // The generic result is cast to MyGridView on assignment, so a view of another class under
      // gv_pic throws ClassCastException here rather than reaching the missing-id path.
      id = R.id.gv_pic;
      MyGridView gvPic = ViewBindings.findChildViewById(rootView, id);
      if (gvPic == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the snake_case ids around it, so a rename in the
      // layout must keep this exact spelling.
      id = R.id.gvRefuseImg;
      MyGridView gvRefuseImg = ViewBindings.findChildViewById(rootView, id);
      if (gvRefuseImg == null) {
        break missingId;
      }

      id = R.id.ll_audit_time;
      LinearLayout llAuditTime = ViewBindings.findChildViewById(rootView, id);
      if (llAuditTime == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_get;
      LinearLayout llGet = ViewBindings.findChildViewById(rootView, id);
      if (llGet == null) {
        break missingId;
      }

      id = R.id.ll_trade_no;
      LinearLayout llTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (llTradeNo == null) {
        break missingId;
      }

      id = R.id.tv_appeal_time;
      TextView tvAppealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealTime == null) {
        break missingId;
      }

      id = R.id.tv_audit_time;
      TextView tvAuditTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditTime == null) {
        break missingId;
      }

      id = R.id.tv_backup;
      TextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_courier_name;
      TextView tvCourierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_tel;
      TextView tvCustomerTel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_get_address;
      TextView tvGetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAddress == null) {
        break missingId;
      }

      id = R.id.tv_get_name;
      TextView tvGetName = ViewBindings.findChildViewById(rootView, id);
      if (tvGetName == null) {
        break missingId;
      }

      id = R.id.tv_get_tel;
      TextView tvGetTel = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTel == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_trade_no;
      TextView tvTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeNo == null) {
        break missingId;
      }

      // Because the type is plain View, this check fails only when the id is absent, never because
      // of the view's class.
      id = R.id.view_customer_dot;
      View viewCustomerDot = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerDot == null) {
        break missingId;
      }

      id = R.id.view_get_dot;
      View viewGetDot = ViewBindings.findChildViewById(rootView, id);
      if (viewGetDot == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout whose top element has changed type throws
      // ClassCastException here after all 28 lookups have succeeded.
      return new ActivityAppealDetailBinding((LinearLayout) rootView, clOrderInfo, gvPic,
          gvRefuseImg, llAuditTime, llComment, llContent, llCustomer, llGet, llTradeNo,
          tvAppealTime, tvAuditTime, tvBackup, tvComment, tvCourierName, tvCreateTime,
          tvCustomerAddress, tvCustomerName, tvCustomerTel, tvDesc, tvGetAddress, tvGetName,
          tvGetTel, tvInformation, tvMoney, tvStatus, tvTradeNo, viewCustomerDot, viewGetDot);
    }
    // getResourceName maps the stored id to a name such as the package-qualified id of the missing
    // view for the message; with a valid R.id value the lookup succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
