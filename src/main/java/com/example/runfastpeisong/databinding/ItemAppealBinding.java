/*
 * Binds one appeal row from the item_appeal layout. It exposes the LinearLayout root, the inner
 * llContent container and five TextViews: time, category description, money, status and status
 * description. An inflate overload or a direct bind call produces the instance. bind looks up each
 * child in turn and throws at the first one it cannot find, so a binding is built only when all
 * six views are present. The overload taking a parent suits inflating rows inside a container,
 * such as a RecyclerView adapter, while leaving the attach decision to the caller.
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

public final class ItemAppealBinding implements ViewBinding {
  /**
   * Returned by getRoot, which is the view a caller would place in its container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * llContent is itself a LinearLayout, separate from the root, which is also a LinearLayout; the
   * two are distinct views found by different means.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAppealTime;

  @NonNull
  public final TextView tvCategoryDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDesc;

  private ItemAppealBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView tvAppealTime, @NonNull TextView tvCategoryDesc, @NonNull TextView tvMoney,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusDesc) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvAppealTime = tvAppealTime;
    this.tvCategoryDesc = tvCategoryDesc;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
    this.tvStatusDesc = tvStatusDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows the parent for layout
    // params. This lets a list adapter pass its parent with attachToParent false and let the list
    // attach the row itself.
    View root = inflater.inflate(R.layout.item_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups in order. Example: if ll_content through tv_money resolve but tv_status does
    // not, the break leaves id at R.id.tv_status, and the two remaining views are never looked up.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_appeal_time;
      TextView tvAppealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealTime == null) {
        break missingId;
      }

      id = R.id.tv_category_desc;
      TextView tvCategoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryDesc == null) {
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

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      // Reached only with all six children non-null; the cast to LinearLayout throws
      // ClassCastException if bind got a different root type.
      return new ItemAppealBinding((LinearLayout) rootView, llContent, tvAppealTime,
          tvCategoryDesc, tvMoney, tvStatus, tvStatusDesc);
    }
    // The thrown NullPointerException names the missing view by resource name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
