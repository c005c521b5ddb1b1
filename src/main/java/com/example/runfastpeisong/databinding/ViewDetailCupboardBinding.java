/*
 * Binds the view_detail_cupboard layout, a LinearLayout root holding five OrderDetailCommonView
 * children, to final fields named after their ids. The inflate overloads inflate the tree and call
 * bind, which looks up llBoxAddress, llBoxName, llBoxNumber, llTakeTime and llUserBoxCode in that
 * order. The binding is constructed only when all five are found. The first missing child stops
 * the search and becomes the id named in the thrown NullPointerException.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.orderDetail.OrderDetailCommonView;

public final class ViewDetailCupboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderDetailCommonView llBoxAddress;

  @NonNull
  public final OrderDetailCommonView llBoxName;

  @NonNull
  public final OrderDetailCommonView llBoxNumber;

  @NonNull
  public final OrderDetailCommonView llTakeTime;

  @NonNull
  public final OrderDetailCommonView llUserBoxCode;

  private ViewDetailCupboardBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailCommonView llBoxAddress, @NonNull OrderDetailCommonView llBoxName,
      @NonNull OrderDetailCommonView llBoxNumber, @NonNull OrderDetailCommonView llTakeTime,
      @NonNull OrderDetailCommonView llUserBoxCode) {
    this.rootView = rootView;
    this.llBoxAddress = llBoxAddress;
    this.llBoxName = llBoxName;
    this.llBoxNumber = llBoxNumber;
    this.llTakeTime = llTakeTime;
    this.llUserBoxCode = llUserBoxCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailCupboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailCupboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below attaches only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_detail_cupboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailCupboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each result is typed by the assignment. A view with one of these ids that is not an
      // OrderDetailCommonView throws ClassCastException here instead of being treated as missing.
      OrderDetailCommonView llBoxAddress = ViewBindings.findChildViewById(rootView, R.id.llBoxAddress);
      if (llBoxAddress == null) {
        id = R.id.llBoxAddress;
        break missingId;
      }

      OrderDetailCommonView llBoxName = ViewBindings.findChildViewById(rootView, R.id.llBoxName);
      if (llBoxName == null) {
        id = R.id.llBoxName;
        break missingId;
      }

      OrderDetailCommonView llBoxNumber = ViewBindings.findChildViewById(rootView, R.id.llBoxNumber);
      if (llBoxNumber == null) {
        id = R.id.llBoxNumber;
        break missingId;
      }

      OrderDetailCommonView llTakeTime = ViewBindings.findChildViewById(rootView, R.id.llTakeTime);
      if (llTakeTime == null) {
        id = R.id.llTakeTime;
        break missingId;
      }

      OrderDetailCommonView llUserBoxCode = ViewBindings.findChildViewById(rootView, R.id.llUserBoxCode);
      if (llUserBoxCode == null) {
        id = R.id.llUserBoxCode;
        break missingId;
      }

      // Reached only after all five lookups return non-null. The LinearLayout cast fails for a
      // root of another type.
      return new ViewDetailCupboardBinding((LinearLayout) rootView, llBoxAddress, llBoxName,
          llBoxNumber, llTakeTime, llUserBoxCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
