/*
 * Holds the online_check_pop layout, whose typed view is just its LinearLayout root. All inflate
 * paths lead to bind, which checks the view for null and wraps it.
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

public final class OnlineCheckPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OnlineCheckPopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineCheckPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineCheckPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, and parent contributes only layout
    // parameters.
    View root = inflater.inflate(R.layout.online_check_pop, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineCheckPopBinding bind(@NonNull View rootView) {
    // Guards callers that pass null despite @NonNull, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a LinearLayout causes a ClassCastException.
    return new OnlineCheckPopBinding((LinearLayout) rootView);
  }
}
