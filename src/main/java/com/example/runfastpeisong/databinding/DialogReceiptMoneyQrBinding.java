/*
 * Holds the twelve views of the dialog_receipt_money_qr layout under a LinearLayout root, with no
 * head bar. The views are the LinearLayouts llWxpay and llAlipay, each followed by a TextView and
 * a plain View, then a price TextView, the ImageView ivQr, two tip TextViews and two TextViews
 * named as buttons. inflate creates the layout and passes its root to bind. bind looks up every id
 * in turn and fills the public final fields, or throws a NullPointerException naming the first id
 * not found.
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

public final class DialogReceiptMoneyQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWxpay;

  @NonNull
  public final TextView tvWxpay;

  /**
   * Typed only as View, so any view class with this id passes bind; the same holds for lineAlipay.
   */
  @NonNull
  public final View lineWxpay;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final View lineAlipay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvQrTip;

  @NonNull
  public final TextView tvPayTips;

  /**
   * Declared as TextView, so the element with id btn_repay may be a TextView or any subclass such
   * as Button; btnBack follows the same rule.
   */
  @NonNull
  public final TextView btnRepay;

  @NonNull
  public final TextView btnBack;

  /**
   * Arguments follow the field order, and bind must pass them in the same order. Several share the
   * TextView or View type, so a swap would compile unnoticed.
   */
  private DialogReceiptMoneyQrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWxpay, @NonNull TextView tvWxpay, @NonNull View lineWxpay, @NonNull LinearLayout llAlipay, @NonNull TextView tvAlipay, @NonNull View lineAlipay, @NonNull TextView tvPrice, @NonNull ImageView ivQr, @NonNull TextView tvQrTip, @NonNull TextView tvPayTips, @NonNull TextView btnRepay, @NonNull TextView btnBack) {
    this.rootView = rootView;
    this.llWxpay = llWxpay;
    this.tvWxpay = tvWxpay;
    this.lineWxpay = lineWxpay;
    this.llAlipay = llAlipay;
    this.tvAlipay = tvAlipay;
    this.lineAlipay = lineAlipay;
    this.tvPrice = tvPrice;
    this.ivQr = ivQr;
    this.tvQrTip = tvQrTip;
    this.tvPayTips = tvPayTips;
    this.btnRepay = btnRepay;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiptMoneyQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiptMoneyQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the new root; the addView below attaches it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_receipt_money_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiptMoneyQrBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if iv_qr is absent, the seven lookups before it
    // succeed and the break leaves id on iv_qr, which the message then names.
    missingId: {
      id = R.id.ll_wxpay;
      LinearLayout llWxpay = ViewBindings.findChildViewById(rootView, id);
      if (llWxpay == null) {
        break missingId;
      }

      id = R.id.tv_wxpay;
      TextView tvWxpay = ViewBindings.findChildViewById(rootView, id);
      if (tvWxpay == null) {
        break missingId;
      }

      id = R.id.line_wxpay;
      View lineWxpay = ViewBindings.findChildViewById(rootView, id);
      if (lineWxpay == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.line_alipay;
      View lineAlipay = ViewBindings.findChildViewById(rootView, id);
      if (lineAlipay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      // The assignment casts to ImageView, so a view with this id that is not an ImageView throws
      // ClassCastException instead of reaching the null check.
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_qr_tip;
      TextView tvQrTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQrTip == null) {
        break missingId;
      }

      id = R.id.tv_pay_tips;
      TextView tvPayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTips == null) {
        break missingId;
      }

      id = R.id.btn_repay;
      TextView btnRepay = ViewBindings.findChildViewById(rootView, id);
      if (btnRepay == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; the cast requires the layout's
      // top element to be a LinearLayout.
      return new DialogReceiptMoneyQrBinding((LinearLayout) rootView, llWxpay, tvWxpay, lineWxpay, llAlipay, tvAlipay, lineAlipay, tvPrice, ivQr, tvQrTip, tvPayTips, btnRepay, btnBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
