/*
 * Wraps an inflated fragment_courier_activies layout, keeping typed references to its FrameLayout
 * root and four child views so callers need not look them up by id again. Both inflate overloads
 * end in bind, which looks up each child in a fixed order. It then either builds the instance or
 * throws an exception naming the first view it could not find. All fields are final and set once
 * in the private constructor, so one binding stays tied to one view tree.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class FragmentCourierActiviesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvCourierAcList;

  @NonNull
  public final TextView tvNoDataTip;

  private FragmentCourierActiviesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView rvCourierAcList, @NonNull TextView tvNoDataTip) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.refresh = refresh;
    this.rvCourierAcList = rvCourierAcList;
    this.tvNoDataTip = tvNoDataTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourierActiviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourierActiviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false so the inflater can build layout
    // params for the root. Attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_courier_activies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourierActiviesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if llNoData is found but refresh is not, the break fires while id still holds
    // R.id.refresh. The message then ends with that id's resource name, in package:type/entry
    // form.
    missingId: {
      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvCourierAcList;
      RecyclerView rvCourierAcList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourierAcList == null) {
        break missingId;
      }

      id = R.id.tvNoDataTip;
      TextView tvNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout, even
      // when all four children were found.
      return new FragmentCourierActiviesBinding((FrameLayout) rootView, llNoData, refresh,
          rvCourierAcList, tvNoDataTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
