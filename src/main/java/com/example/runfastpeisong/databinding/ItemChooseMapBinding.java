/*
 * Binds the item_choose_map layout: a LinearLayout root holding addressName and four TextViews
 * named tvBaidu, tvCancel, tvGaoDe and tvTenXun. Each inflate overload inflates the layout and
 * delegates to bind. bind resolves all five children by id and returns the binding, or throws
 * naming the first one missing. Nothing here sets text or listeners; the binding only exposes the
 * views to its caller.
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

public final class ItemChooseMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This id, R.id.addressName, is also looked up by HeatMapActivityBinding. Each binding searches
   * only under its own root, so the two lookups do not interfere.
   */
  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView tvBaidu;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGaoDe;

  @NonNull
  public final TextView tvTenXun;

  private ItemChooseMapBinding(@NonNull LinearLayout rootView, @NonNull TextView addressName,
      @NonNull TextView tvBaidu, @NonNull TextView tvCancel, @NonNull TextView tvGaoDe,
      @NonNull TextView tvTenXun) {
    this.rootView = rootView;
    this.addressName = addressName;
    this.tvBaidu = tvBaidu;
    this.tvCancel = tvCancel;
    this.tvGaoDe = tvGaoDe;
    this.tvTenXun = tvTenXun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. Adding it to the parent happens only through
    // the addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go addressName, tvBaidu, tvCancel, tvGaoDe, tvTenXun. For example, a layout lacking
    // tvGaoDe fails there with id equal to R.id.tvGaoDe, even if tvTenXun is also missing.
    missingId: {
      id = R.id.addressName;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.tvBaidu;
      TextView tvBaidu = ViewBindings.findChildViewById(rootView, id);
      if (tvBaidu == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvGaoDe;
      TextView tvGaoDe = ViewBindings.findChildViewById(rootView, id);
      if (tvGaoDe == null) {
        break missingId;
      }

      id = R.id.tvTenXun;
      TextView tvTenXun = ViewBindings.findChildViewById(rootView, id);
      if (tvTenXun == null) {
        break missingId;
      }

      // All five children were found. The cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new ItemChooseMapBinding((LinearLayout) rootView, addressName, tvBaidu, tvCancel,
          tvGaoDe, tvTenXun);
    }
    // Maps the failing numeric id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
