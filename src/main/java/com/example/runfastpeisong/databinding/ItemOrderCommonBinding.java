/*
 * Holds direct references to the views of the item_order_common layout, so callers can reach them
 * without repeated lookups. inflate creates the layout detached from any parent, optionally adds
 * it to the given parent, and hands the root to bind. bind looks up every required child by id in
 * a fixed order and builds the object only when all of them are found. A single missing child
 * stops the lookup and raises a NullPointerException naming that id, so the fields of a
 * constructed instance are never null. Instances keep no other state and never reassign their
 * references after construction.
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
import com.evsatro.views.SwipeButtonView;
import com.example.runfastpeisong.R;

/**
 * Implements ViewBinding rather than extending ViewDataBinding, so it has no variables, dirty
 * flags or rebinding; it only stores the views it was given.
 */
public final class ItemOrderCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child fields are public final and typed as declared here; bind assigns each lookup result
   * to a variable of the same type, so a view found under the right id but of an incompatible
   * class fails with a ClassCastException at that assignment, before the null check.
   */
  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvDeliveryModel;

  @NonNull
  public final TextView tvGetName;

  @NonNull
  public final TextView tvGetAddress;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvDispatchType;

  @NonNull
  public final TextView tvRefundStatus;

  @NonNull
  public final TextView tvGetDistance;

  @NonNull
  public final TextView tvCustomerDistance;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvPayFee2;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvTipAddition;

  @NonNull
  public final TextView tvMealOut;

  @NonNull
  public final TextView tvAbnormalLabel;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvOutTime;

  /**
   * Declared as TextView, so any TextView subclass such as Button placed under R.id.btn1 satisfies
   * bind; the same holds for btnPutMeal.
   */
  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btnPutMeal;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvBoxStatus;

  @NonNull
  public final TextView tvAdditionTime;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ImageView ivSendTimeType;

  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final ImageView ivPhoto3;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llTopInfo;

  /**
   * Declared as LinearLayout, as are btnNavigateEnd and btnCancelPutMeal, so the views under these
   * ids must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout btnNavigateStart;

  @NonNull
  public final LinearLayout btnNavigateEnd;

  @NonNull
  public final LinearLayout llGetDistance;

  /**
   * Declared as plain View, like noCustomerDistanceView, noCustomerAddressView, viewNameBottom and
   * viewNameTop, so any view class under these ids is accepted; only its presence is checked.
   */
  @NonNull
  public final View noGetDistanceView;

  @NonNull
  public final LinearLayout llCustomerDistance;

  @NonNull
  public final View noCustomerDistanceView;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llCustomerAddress;

  @NonNull
  public final View noCustomerAddressView;

  @NonNull
  public final View viewNameBottom;

  @NonNull
  public final View viewNameTop;

  @NonNull
  public final LinearLayout llNeedPay;

  @NonNull
  public final LinearLayout llPayAndNeedPay;

  @NonNull
  public final LinearLayout llBtn1;

  @NonNull
  public final LinearLayout llBtn2;

  @NonNull
  public final LinearLayout llOutTime;

  @NonNull
  public final LinearLayout llPutMeal;

  @NonNull
  public final LinearLayout llCupboardInfo;

  @NonNull
  public final LinearLayout btnCancelPutMeal;

  @NonNull
  public final LinearLayout llPhotos;

  /**
   * Typed as SwipeButtonView from com.evsatro.views; it is the last child bind looks up, so it is
   * checked only after all the others are found.
   */
  @NonNull
  public final SwipeButtonView mainSwipeBtn;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument unchanged. The
   * parameter order must match the argument order at the end of bind: many adjacent parameters
   * share a type, so a swap would still compile but would wire the wrong view to a field.
   */
  private ItemOrderCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSendTime, @NonNull TextView tvDeliveryModel, @NonNull TextView tvGetName, @NonNull TextView tvGetAddress, @NonNull TextView tvMark, @NonNull TextView tvFrom, @NonNull TextView tvDispatchType, @NonNull TextView tvRefundStatus, @NonNull TextView tvGetDistance, @NonNull TextView tvCustomerDistance, @NonNull TextView tvNote, @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerAddress, @NonNull TextView tvPayFee2, @NonNull TextView tvNeedPay, @NonNull TextView tvTipAddition, @NonNull TextView tvMealOut, @NonNull TextView tvAbnormalLabel, @NonNull TextView tvRefuse, @NonNull TextView tvOutTime, @NonNull TextView btn1, @NonNull TextView btnPutMeal, @NonNull TextView tvBoxName, @NonNull TextView tvBoxStatus, @NonNull TextView tvAdditionTime, @NonNull TextView tvNum, @NonNull ImageView ivSendTimeType, @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2, @NonNull ImageView ivPhoto3, @NonNull ImageView ivSelect, @NonNull LinearLayout llTopInfo, @NonNull LinearLayout btnNavigateStart, @NonNull LinearLayout btnNavigateEnd, @NonNull LinearLayout llGetDistance, @NonNull View noGetDistanceView, @NonNull LinearLayout llCustomerDistance, @NonNull View noCustomerDistanceView, @NonNull LinearLayout llNote, @NonNull LinearLayout llCustomerAddress, @NonNull View noCustomerAddressView, @NonNull View viewNameBottom, @NonNull View viewNameTop, @NonNull LinearLayout llNeedPay, @NonNull LinearLayout llPayAndNeedPay, @NonNull LinearLayout llBtn1, @NonNull LinearLayout llBtn2, @NonNull LinearLayout llOutTime, @NonNull LinearLayout llPutMeal, @NonNull LinearLayout llCupboardInfo, @NonNull LinearLayout btnCancelPutMeal, @NonNull LinearLayout llPhotos, @NonNull SwipeButtonView mainSwipeBtn) {
    this.rootView = rootView;
    this.tvSendTime = tvSendTime;
    this.tvDeliveryModel = tvDeliveryModel;
    this.tvGetName = tvGetName;
    this.tvGetAddress = tvGetAddress;
    this.tvMark = tvMark;
    this.tvFrom = tvFrom;
    this.tvDispatchType = tvDispatchType;
    this.tvRefundStatus = tvRefundStatus;
    this.tvGetDistance = tvGetDistance;
    this.tvCustomerDistance = tvCustomerDistance;
    this.tvNote = tvNote;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvPayFee2 = tvPayFee2;
    this.tvNeedPay = tvNeedPay;
    this.tvTipAddition = tvTipAddition;
    this.tvMealOut = tvMealOut;
    this.tvAbnormalLabel = tvAbnormalLabel;
    this.tvRefuse = tvRefuse;
    this.tvOutTime = tvOutTime;
    this.btn1 = btn1;
    this.btnPutMeal = btnPutMeal;
    this.tvBoxName = tvBoxName;
    this.tvBoxStatus = tvBoxStatus;
    this.tvAdditionTime = tvAdditionTime;
    this.tvNum = tvNum;
    this.ivSendTimeType = ivSendTimeType;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivSelect = ivSelect;
    this.llTopInfo = llTopInfo;
    this.btnNavigateStart = btnNavigateStart;
    this.btnNavigateEnd = btnNavigateEnd;
    this.llGetDistance = llGetDistance;
    this.noGetDistanceView = noGetDistanceView;
    this.llCustomerDistance = llCustomerDistance;
    this.noCustomerDistanceView = noCustomerDistanceView;
    this.llNote = llNote;
    this.llCustomerAddress = llCustomerAddress;
    this.noCustomerAddressView = noCustomerAddressView;
    this.viewNameBottom = viewNameBottom;
    this.viewNameTop = viewNameTop;
    this.llNeedPay = llNeedPay;
    this.llPayAndNeedPay = llPayAndNeedPay;
    this.llBtn1 = llBtn1;
    this.llBtn2 = llBtn2;
    this.llOutTime = llOutTime;
    this.llPutMeal = llPutMeal;
    this.llCupboardInfo = llCupboardInfo;
    this.btnCancelPutMeal = btnCancelPutMeal;
    this.llPhotos = llPhotos;
    this.mainSwipeBtn = mainSwipeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static ItemOrderCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // parameters; they are only applied once some container adds the root.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the parent.addView call would
   * otherwise throw a NullPointerException.
   */
  @NonNull
  public static ItemOrderCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root instead
    // of parent, which bind needs. Passing parent still lets the inflater build layout parameters
    // for that root.
    View root = inflater.inflate(R.layout.item_order_common, parent, false);
    if (attachToParent) {
      // Attachment happens here, after inflation, so the returned binding wraps the same root
      // either way.
      parent.addView(root);
    }
    // bind runs before the caller receives anything, so a layout that lacks any required id fails
    // during inflate itself.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is the root of a layout that contains
   * every id looked up below. Success returns a new binding; any missing id throws.
   */
  @NonNull
  public static ItemOrderCommonBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and identifies the
    // child that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception code
    // after it. The label shares its name with the String declared after the block, which Java
    // allows because labels and variables live in separate namespaces.
    missingId: {
      // Each step sets id before its lookup, so if several ids are missing, the exception reports
      // the first one in this order, starting with R.id.tv_send_time.
      id = R.id.tv_send_time;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when rootView is not a ViewGroup, which makes this first check fail.
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_delivery_model;
      TextView tvDeliveryModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryModel == null) {
        break missingId;
      }

      id = R.id.tv_get_name;
      TextView tvGetName = ViewBindings.findChildViewById(rootView, id);
      if (tvGetName == null) {
        break missingId;
      }

      id = R.id.tv_get_address;
      TextView tvGetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAddress == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_dispatch_type;
      TextView tvDispatchType = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchType == null) {
        break missingId;
      }

      id = R.id.tv_refund_status;
      TextView tvRefundStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundStatus == null) {
        break missingId;
      }

      id = R.id.tv_get_distance;
      TextView tvGetDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDistance == null) {
        break missingId;
      }

      id = R.id.tv_customer_distance;
      TextView tvCustomerDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerDistance == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_pay_fee2;
      TextView tvPayFee2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFee2 == null) {
        break missingId;
      }

      id = R.id.tv_need_pay;
      TextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tv_tip_addition;
      TextView tvTipAddition = ViewBindings.findChildViewById(rootView, id);
      if (tvTipAddition == null) {
        break missingId;
      }

      id = R.id.tv_meal_out;
      TextView tvMealOut = ViewBindings.findChildViewById(rootView, id);
      if (tvMealOut == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_label;
      TextView tvAbnormalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalLabel == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_out_time;
      TextView tvOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTime == null) {
        break missingId;
      }

      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_put_meal;
      TextView btnPutMeal = ViewBindings.findChildViewById(rootView, id);
      if (btnPutMeal == null) {
        break missingId;
      }

      id = R.id.tv_box_name;
      TextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.tv_box_status;
      TextView tvBoxStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxStatus == null) {
        break missingId;
      }

      id = R.id.tv_addition_time;
      TextView tvAdditionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionTime == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.iv_send_time_type;
      ImageView ivSendTimeType = ViewBindings.findChildViewById(rootView, id);
      if (ivSendTimeType == null) {
        break missingId;
      }

      id = R.id.iv_photo1;
      ImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_photo2;
      ImageView ivPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_photo3;
      ImageView ivPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto3 == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_top_info;
      LinearLayout llTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTopInfo == null) {
        break missingId;
      }

      id = R.id.btn_navigate_start;
      LinearLayout btnNavigateStart = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigateStart == null) {
        break missingId;
      }

      id = R.id.btn_navigate_end;
      LinearLayout btnNavigateEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigateEnd == null) {
        break missingId;
      }

      id = R.id.ll_get_distance;
      LinearLayout llGetDistance = ViewBindings.findChildViewById(rootView, id);
      if (llGetDistance == null) {
        break missingId;
      }

      id = R.id.no_get_distance_view;
      View noGetDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (noGetDistanceView == null) {
        break missingId;
      }

      id = R.id.ll_customer_distance;
      LinearLayout llCustomerDistance = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerDistance == null) {
        break missingId;
      }

      id = R.id.no_customer_distance_view;
      View noCustomerDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (noCustomerDistanceView == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_customer_address;
      LinearLayout llCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerAddress == null) {
        break missingId;
      }

      id = R.id.no_customer_address_view;
      View noCustomerAddressView = ViewBindings.findChildViewById(rootView, id);
      if (noCustomerAddressView == null) {
        break missingId;
      }

      id = R.id.view_name_bottom;
      View viewNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewNameBottom == null) {
        break missingId;
      }

      id = R.id.view_name_top;
      View viewNameTop = ViewBindings.findChildViewById(rootView, id);
      if (viewNameTop == null) {
        break missingId;
      }

      id = R.id.ll_need_pay;
      LinearLayout llNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (llNeedPay == null) {
        break missingId;
      }

      id = R.id.ll_pay_and_need_pay;
      LinearLayout llPayAndNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (llPayAndNeedPay == null) {
        break missingId;
      }

      id = R.id.ll_btn1;
      LinearLayout llBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (llBtn1 == null) {
        break missingId;
      }

      id = R.id.ll_btn2;
      LinearLayout llBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (llBtn2 == null) {
        break missingId;
      }

      id = R.id.ll_out_time;
      LinearLayout llOutTime = ViewBindings.findChildViewById(rootView, id);
      if (llOutTime == null) {
        break missingId;
      }

      id = R.id.ll_put_meal;
      LinearLayout llPutMeal = ViewBindings.findChildViewById(rootView, id);
      if (llPutMeal == null) {
        break missingId;
      }

      id = R.id.ll_cupboard_info;
      LinearLayout llCupboardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCupboardInfo == null) {
        break missingId;
      }

      id = R.id.btn_cancel_put_meal;
      LinearLayout btnCancelPutMeal = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPutMeal == null) {
        break missingId;
      }

      id = R.id.ll_photos;
      LinearLayout llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every earlier lookup found a view of the
      // declared type.
      id = R.id.main_swipe_btn;
      SwipeButtonView mainSwipeBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainSwipeBtn == null) {
        break missingId;
      }

      // The (LinearLayout) cast is checked only now, after all children are found, so a root of
      // another class that still holds every id fails here with a ClassCastException rather than
      // with the missing-id exception.
      return new ItemOrderCommonBinding((LinearLayout) rootView, tvSendTime, tvDeliveryModel, tvGetName, tvGetAddress, tvMark, tvFrom, tvDispatchType, tvRefundStatus, tvGetDistance, tvCustomerDistance, tvNote, tvCustomerName, tvCustomerAddress, tvPayFee2, tvNeedPay, tvTipAddition, tvMealOut, tvAbnormalLabel, tvRefuse, tvOutTime, btn1, btnPutMeal, tvBoxName, tvBoxStatus, tvAdditionTime, tvNum, ivSendTimeType, ivPhoto1, ivPhoto2, ivPhoto3, ivSelect, llTopInfo, btnNavigateStart, btnNavigateEnd, llGetDistance, noGetDistanceView, llCustomerDistance, noCustomerDistanceView, llNote, llCustomerAddress, noCustomerAddressView, viewNameBottom, viewNameTop, llNeedPay, llPayAndNeedPay, llBtn1, llBtn2, llOutTime, llPutMeal, llCupboardInfo, btnCancelPutMeal, llPhotos, mainSwipeBtn);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_mark ends the message
    // with the package name followed by :id/tv_mark.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers need no throws clause and the
    // failure surfaces at the inflate or bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
