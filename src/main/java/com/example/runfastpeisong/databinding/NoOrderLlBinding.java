/*
 * Wraps the no_order_ll layout, whose root LinearLayout is itself the only view exposed, so
 * rootView and llNoOrder reference the same object.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.runfastpeisong.R;

public final class NoOrderLlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoOrder;

  private NoOrderLlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoOrder) {
    this.rootView = rootView;
    this.llNoOrder = llNoOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoOrderLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoOrderLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_order_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoOrderLlBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null view is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; the root is cast directly, and a root that is not a LinearLayout
    // throws ClassCastException.
    LinearLayout llNoOrder = (LinearLayout) rootView;

    return new NoOrderLlBinding((LinearLayout) rootView, llNoOrder);
  }
}
