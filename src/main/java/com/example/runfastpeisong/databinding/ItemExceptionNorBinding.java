/*
 * Exposes thirteen views of the item_exception_nor layout as public final fields: six LinearLayout
 * containers and seven TextViews. The protected constructor receives them in a fixed order and
 * only stores them. The static inflate and bind overloads forward to ViewDataBinding with the
 * layout id. When the caller gives no component, they use DataBindingUtil's default component. A
 * subclass supplies the views, so its arguments must follow the constructor's parameter order.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.runfastpeisong.R;

public abstract class ItemExceptionNorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llChangeCustomerAddress;

  @NonNull
  public final LinearLayout llChangeDistance;

  @NonNull
  public final LinearLayout llChangeGetAddress;

  @NonNull
  public final LinearLayout llChangePayFee;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llExceptionUpload;

  @NonNull
  public final TextView tvChangeDistance;

  @NonNull
  public final TextView tvChangePayFee;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLookImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters are sorted by name, LinearLayouts first and then TextViews. Swapping two arguments
   * of the same type would still compile but bind the wrong views.
   */
  protected ItemExceptionNorBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llChangeCustomerAddress, LinearLayout llChangeDistance, LinearLayout llChangeGetAddress, LinearLayout llChangePayFee, LinearLayout llDescription, LinearLayout llExceptionUpload, TextView tvChangeDistance, TextView tvChangePayFee, TextView tvDescription, TextView tvLookImg, TextView tvName, TextView tvTel, TextView tvTime) {
    // _localFieldCount passes through unchanged; the views arrive already found and are not looked
    // up again here.
    super(_bindingComponent, _root, _localFieldCount);
    this.llChangeCustomerAddress = llChangeCustomerAddress;
    this.llChangeDistance = llChangeDistance;
    this.llChangeGetAddress = llChangeGetAddress;
    this.llChangePayFee = llChangePayFee;
    this.llDescription = llDescription;
    this.llExceptionUpload = llExceptionUpload;
    this.tvChangeDistance = tvChangeDistance;
    this.tvChangePayFee = tvChangePayFee;
    this.tvDescription = tvDescription;
    this.tvLookImg = tvLookImg;
    this.tvName = tvName;
    this.tvTel = tvTel;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemExceptionNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false yields a detached view that the caller must add itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExceptionNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All overloads reach this call or the one below, with the same layout id.
    return ViewDataBinding.<ItemExceptionNorBinding>inflateInternal(inflater, R.layout.item_exception_nor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExceptionNorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExceptionNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and false.
    return ViewDataBinding.<ItemExceptionNorBinding>inflateInternal(inflater, R.layout.item_exception_nor, null, false, component);
  }

  public static ItemExceptionNorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExceptionNorBinding bind(@NonNull View view, @Nullable Object component) {
    // The data-binding mapper picks the class from the layout id, and the cast assumes it is this
    // type.
    return (ItemExceptionNorBinding)bind(component, view, R.layout.item_exception_nor);
  }
}
