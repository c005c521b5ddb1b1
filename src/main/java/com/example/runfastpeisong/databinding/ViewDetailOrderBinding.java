/*
 * Wraps the inflated view_detail_order layout, a LinearLayout holding five OrderDetailCommonView
 * rows, in an object whose final fields point straight at those rows. Both inflate overloads end
 * in bind, and callers can also call bind on a view tree they already have. bind looks up each row
 * by ID in a fixed order and throws as soon as one is missing, so any binding it returns holds all
 * five rows.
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

public final class ViewDetailOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderDetailCommonView orderUserTel;

  @NonNull
  public final OrderDetailCommonView vOrderCreated;

  @NonNull
  public final OrderDetailCommonView vOrderSource;

  @NonNull
  public final OrderDetailCommonView vOrderThirdNo;

  @NonNull
  public final OrderDetailCommonView vTakeMeal;

  private ViewDetailOrderBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailCommonView orderUserTel, @NonNull OrderDetailCommonView vOrderCreated,
      @NonNull OrderDetailCommonView vOrderSource, @NonNull OrderDetailCommonView vOrderThirdNo,
      @NonNull OrderDetailCommonView vTakeMeal) {
    this.rootView = rootView;
    this.orderUserTel = orderUserTel;
    this.vOrderCreated = vOrderCreated;
    this.vOrderSource = vOrderSource;
    this.vOrderThirdNo = vOrderThirdNo;
    this.vTakeMeal = vTakeMeal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets parent supply layout params while the flag
    // alone decides attachment; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_detail_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailOrderBinding bind(@NonNull View rootView) {
    // Any lookup that finds nothing breaks out to report the missing ID.
    int id;
    // id is set just before each lookup, so an early exit leaves it holding the first missing ID;
    // if orderUserTel is found but v_order_created is not, the message names v_order_created.
    missingId: {
      id = R.id.orderUserTel;
      OrderDetailCommonView orderUserTel = ViewBindings.findChildViewById(rootView, id);
      if (orderUserTel == null) {
        break missingId;
      }

      id = R.id.v_order_created;
      OrderDetailCommonView vOrderCreated = ViewBindings.findChildViewById(rootView, id);
      if (vOrderCreated == null) {
        break missingId;
      }

      id = R.id.v_order_source;
      OrderDetailCommonView vOrderSource = ViewBindings.findChildViewById(rootView, id);
      if (vOrderSource == null) {
        break missingId;
      }

      id = R.id.v_order_third_no;
      OrderDetailCommonView vOrderThirdNo = ViewBindings.findChildViewById(rootView, id);
      if (vOrderThirdNo == null) {
        break missingId;
      }

      id = R.id.vTakeMeal;
      OrderDetailCommonView vTakeMeal = ViewBindings.findChildViewById(rootView, id);
      if (vTakeMeal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewDetailOrderBinding((LinearLayout) rootView, orderUserTel, vOrderCreated,
          vOrderSource, vOrderThirdNo, vTakeMeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
