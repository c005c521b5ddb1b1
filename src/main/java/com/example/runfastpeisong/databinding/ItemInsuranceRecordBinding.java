/*
 * Exposes seven TextViews of the item_insurance_record layout as public final fields that a
 * subclass fills through the protected constructor. The static inflate and bind overloads all
 * resolve to ViewDataBinding calls with this layout id. When the caller omits a component, they
 * substitute DataBindingUtil's default one. No variables or observables are declared, so these
 * fields are the type's whole view interface.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.runfastpeisong.R;

public abstract class ItemInsuranceRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvApplicant;

  @NonNull
  public final TextView tvApplicantReal;

  @NonNull
  public final TextView tvInsuranceDetail;

  @NonNull
  public final TextView tvInsuranceNo;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * The seven TextView parameters are in name order, tvApplicant through tvTitle, and all share
   * one type. A misordered argument compiles but binds the wrong view.
   */
  protected ItemInsuranceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvApplicant, TextView tvApplicantReal, TextView tvInsuranceDetail, TextView tvInsuranceNo, TextView tvTimeEnd, TextView tvTimeStart, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvApplicant = tvApplicant;
    this.tvApplicantReal = tvApplicantReal;
    this.tvInsuranceDetail = tvInsuranceDetail;
    this.tvInsuranceNo = tvInsuranceNo;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemInsuranceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root is used for layout parameters and becomes the
    // parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInsuranceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so a binding from this path always wraps an item_insurance_record
    // tree.
    return ViewDataBinding.<ItemInsuranceRecordBinding>inflateInternal(inflater, R.layout.item_insurance_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInsuranceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInsuranceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back unattached, so placing it in a hierarchy is up to the caller.
    return ViewDataBinding.<ItemInsuranceRecordBinding>inflateInternal(inflater, R.layout.item_insurance_record, null, false, component);
  }

  public static ItemInsuranceRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInsuranceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast expects a view inflated from
    // item_insurance_record.
    return (ItemInsuranceRecordBinding)bind(component, view, R.layout.item_insurance_record);
  }
}
