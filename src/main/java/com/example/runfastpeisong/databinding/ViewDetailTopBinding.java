/*
 * Wraps the view_detail_top layout, a LinearLayout root holding 28 required children: two
 * ConstraintLayout Groups, eight ImageViews, three LinearLayouts, fourteen TextViews and one
 * BottomButtonView. Callers either inflate through one of the two inflate overloads or bind an
 * existing tree. Both paths end in bind, which finds each child by id in a fixed order and passes
 * all of them to the private constructor. The instance keeps no state beyond these final
 * references.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.orderDetail.BottomButtonView;

public final class ViewDetailTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Group is a ConstraintLayout helper view. It is found by id like any child, but changing its
   * visibility applies to the views it references rather than to itself.
   */
  @NonNull
  public final Group gNoEnd;

  @NonNull
  public final Group gNoStart;

  @NonNull
  public final ImageView ivDelivery;

  @NonNull
  public final ImageView ivDeliveryNav;

  @NonNull
  public final ImageView ivDeliveryPhone;

  @NonNull
  public final ImageView ivFetch;

  @NonNull
  public final ImageView ivFetchNav;

  @NonNull
  public final ImageView ivFetchPhone;

  @NonNull
  public final ImageView ivSendTimeType;

  @NonNull
  public final ImageView ivTypeImg;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final LinearLayout llNeedPay;

  @NonNull
  public final LinearLayout llPayAndNeedPay;

  @NonNull
  public final TextView tvAbnormalLabel;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryName;

  @NonNull
  public final TextView tvDispatchType;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFetchAddress;

  @NonNull
  public final TextView tvFetchName;

  @NonNull
  public final TextView tvMealOut;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvOrderNote;

  @NonNull
  public final TextView tvOutTime;

  @NonNull
  public final TextView tvPayFee2;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvTag;

  /**
   * vBottom is typed as BottomButtonView, so the generic lookup in bind is inferred as that type.
   * The layout must declare that class or a subclass for this id, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final BottomButtonView vBottom;

  private ViewDetailTopBinding(@NonNull LinearLayout rootView, @NonNull Group gNoEnd, @NonNull Group gNoStart, @NonNull ImageView ivDelivery, @NonNull ImageView ivDeliveryNav, @NonNull ImageView ivDeliveryPhone, @NonNull ImageView ivFetch, @NonNull ImageView ivFetchNav, @NonNull ImageView ivFetchPhone, @NonNull ImageView ivSendTimeType, @NonNull ImageView ivTypeImg, @NonNull LinearLayout llDelivery, @NonNull LinearLayout llNeedPay, @NonNull LinearLayout llPayAndNeedPay, @NonNull TextView tvAbnormalLabel, @NonNull TextView tvDeliveryAddress, @NonNull TextView tvDeliveryName, @NonNull TextView tvDispatchType, @NonNull TextView tvDistance, @NonNull TextView tvFetchAddress, @NonNull TextView tvFetchName, @NonNull TextView tvMealOut, @NonNull TextView tvNeedPay, @NonNull TextView tvOrderNote, @NonNull TextView tvOutTime, @NonNull TextView tvPayFee2, @NonNull TextView tvSendTime, @NonNull TextView tvTag, @NonNull BottomButtonView vBottom) {
    this.rootView = rootView;
    this.gNoEnd = gNoEnd;
    this.gNoStart = gNoStart;
    this.ivDelivery = ivDelivery;
    this.ivDeliveryNav = ivDeliveryNav;
    this.ivDeliveryPhone = ivDeliveryPhone;
    this.ivFetch = ivFetch;
    this.ivFetchNav = ivFetchNav;
    this.ivFetchPhone = ivFetchPhone;
    this.ivSendTimeType = ivSendTimeType;
    this.ivTypeImg = ivTypeImg;
    this.llDelivery = llDelivery;
    this.llNeedPay = llNeedPay;
    this.llPayAndNeedPay = llPayAndNeedPay;
    this.tvAbnormalLabel = tvAbnormalLabel;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryName = tvDeliveryName;
    this.tvDispatchType = tvDispatchType;
    this.tvDistance = tvDistance;
    this.tvFetchAddress = tvFetchAddress;
    this.tvFetchName = tvFetchName;
    this.tvMealOut = tvMealOut;
    this.tvNeedPay = tvNeedPay;
    this.tvOrderNote = tvOrderNote;
    this.tvOutTime = tvOutTime;
    this.tvPayFee2 = tvPayFee2;
    this.tvSendTime = tvSendTime;
    this.tvTag = tvTag;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind was given, typed as LinearLayout through a covariant override of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ViewDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the inflater drops the root's layout_ attributes because no
    // parent LayoutParams exist, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's LayoutParams from
    // parent. Attaching is then done by addView, so the returned view stays the inflated root that
    // bind needs. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailTopBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it still names the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in the constructor's order, from the Groups down to vBottom. The first null
      // ends binding, and every later id goes unchecked.
      id = R.id.gNoEnd;
      Group gNoEnd = ViewBindings.findChildViewById(rootView, id);
      if (gNoEnd == null) {
        break missingId;
      }

      id = R.id.gNoStart;
      Group gNoStart = ViewBindings.findChildViewById(rootView, id);
      if (gNoStart == null) {
        break missingId;
      }

      id = R.id.ivDelivery;
      ImageView ivDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.ivDeliveryNav;
      ImageView ivDeliveryNav = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryNav == null) {
        break missingId;
      }

      id = R.id.ivDeliveryPhone;
      ImageView ivDeliveryPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryPhone == null) {
        break missingId;
      }

      id = R.id.ivFetch;
      ImageView ivFetch = ViewBindings.findChildViewById(rootView, id);
      if (ivFetch == null) {
        break missingId;
      }

      id = R.id.ivFetchNav;
      ImageView ivFetchNav = ViewBindings.findChildViewById(rootView, id);
      if (ivFetchNav == null) {
        break missingId;
      }

      id = R.id.ivFetchPhone;
      ImageView ivFetchPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivFetchPhone == null) {
        break missingId;
      }

      id = R.id.ivSendTimeType;
      ImageView ivSendTimeType = ViewBindings.findChildViewById(rootView, id);
      if (ivSendTimeType == null) {
        break missingId;
      }

      id = R.id.ivTypeImg;
      ImageView ivTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeImg == null) {
        break missingId;
      }

      id = R.id.llDelivery;
      LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.llNeedPay;
      LinearLayout llNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (llNeedPay == null) {
        break missingId;
      }

      id = R.id.llPayAndNeedPay;
      LinearLayout llPayAndNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (llPayAndNeedPay == null) {
        break missingId;
      }

      id = R.id.tvAbnormalLabel;
      TextView tvAbnormalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalLabel == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAddress;
      TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tvDeliveryName;
      TextView tvDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryName == null) {
        break missingId;
      }

      id = R.id.tvDispatchType;
      TextView tvDispatchType = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchType == null) {
        break missingId;
      }

      // Example: a layout without tvDistance passes the seventeen lookups before this one. id then
      // equals R.id.tvDistance, and the thrown message ends in :id/tvDistance.
      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvFetchAddress;
      TextView tvFetchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFetchAddress == null) {
        break missingId;
      }

      id = R.id.tvFetchName;
      TextView tvFetchName = ViewBindings.findChildViewById(rootView, id);
      if (tvFetchName == null) {
        break missingId;
      }

      id = R.id.tvMealOut;
      TextView tvMealOut = ViewBindings.findChildViewById(rootView, id);
      if (tvMealOut == null) {
        break missingId;
      }

      id = R.id.tvNeedPay;
      TextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tvOrderNote;
      TextView tvOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNote == null) {
        break missingId;
      }

      id = R.id.tvOutTime;
      TextView tvOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTime == null) {
        break missingId;
      }

      id = R.id.tvPayFee2;
      TextView tvPayFee2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFee2 == null) {
        break missingId;
      }

      id = R.id.tvSendTime;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.vBottom;
      BottomButtonView vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root type throws
      // ClassCastException here, even after all 28 children were found.
      return new ViewDetailTopBinding((LinearLayout) rootView, gNoEnd, gNoStart, ivDelivery, ivDeliveryNav, ivDeliveryPhone, ivFetch, ivFetchNav, ivFetchPhone, ivSendTimeType, ivTypeImg, llDelivery, llNeedPay, llPayAndNeedPay, tvAbnormalLabel, tvDeliveryAddress, tvDeliveryName, tvDispatchType, tvDistance, tvFetchAddress, tvFetchName, tvMealOut, tvNeedPay, tvOrderNote, tvOutTime, tvPayFee2, tvSendTime, tvTag, vBottom);
    }
    // getResourceName turns the numeric id into package:id/name text. This line is reached only
    // through a break, so id is always one of the ids tried above.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of inflate or bind declare nothing. The layout
    // and this class have to change together.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
