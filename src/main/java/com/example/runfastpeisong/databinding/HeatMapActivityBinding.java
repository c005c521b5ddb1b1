/*
 * Binds the heat_map_activity layout, exposing a LinearLayout root and eleven child views. These
 * include a MapView inside the clMapView container, four ImageViews, three LinearLayouts and two
 * TextViews. Both inflate overloads inflate the layout and pass it to bind. bind resolves each
 * child by its resource id in a fixed order and either builds the binding through the private
 * constructor or throws. The constructor only stores the references, so any setup of the map or
 * listeners is left to whoever holds the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.example.runfastpeisong.R;

public final class HeatMapActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the passed view to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final ConstraintLayout clMapView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSub;

  /**
   * This holds only a reference. The binding calls none of the MapView's methods, so any lifecycle
   * or setup calls on it are up to the binding's owner.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvNavigation;

  private HeatMapActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView addressName,
      @NonNull ConstraintLayout clMapView, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivSub, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llSub, @NonNull MapView mapView,
      @NonNull TextView tvNavigation) {
    this.rootView = rootView;
    this.addressName = addressName;
    this.clMapView = clMapView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.ivSub = ivSub;
    this.llAdd = llAdd;
    this.llBottom = llBottom;
    this.llSub = llSub;
    this.mapView = mapView;
    this.tvNavigation = tvNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeatMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeatMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root without attaching it.
    // The attach below is optional, but it calls addView on parent, which fails if parent is null.
    View root = inflater.inflate(R.layout.heat_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeatMapActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eleven lookups run in the order the fields are declared. Example: if the first five are
    // found but iv_sub is missing, id equals R.id.iv_sub when the break fires, and only that id is
    // reported.
    missingId: {
      id = R.id.addressName;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      // Resource ids here use underscores while the fields use camelCase, so renaming an id in the
      // layout also renames the matching field.
      id = R.id.cl_map_view;
      ConstraintLayout clMapView = ViewBindings.findChildViewById(rootView, id);
      if (clMapView == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_sub;
      LinearLayout llSub = ViewBindings.findChildViewById(rootView, id);
      if (llSub == null) {
        break missingId;
      }

      // The found view is assigned straight to a MapView variable, so a view with this id must be
      // of that type for the assignment to succeed.
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_navigation;
      TextView tvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigation == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast can still throw
      // ClassCastException if rootView is not a LinearLayout.
      return new HeatMapActivityBinding((LinearLayout) rootView, addressName, clMapView, ivAdd,
          ivBack, ivRefresh, ivSub, llAdd, llBottom, llSub, mapView, tvNavigation);
    }
    // Turns the numeric id of the missing view into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
