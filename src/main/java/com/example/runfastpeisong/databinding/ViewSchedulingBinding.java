/*
 * Gives typed access to the view_scheduling layout: a CalendarView, three ImageViews and one
 * TextView under a LinearLayout root. inflate produces the tree, bind resolves the five children
 * in order, and the private constructor stores them. A missing child stops binding with a
 * NullPointerException that carries its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evsatro.views.CalendarView;
import com.example.runfastpeisong.R;

public final class ViewSchedulingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CalendarView here is the class imported from com.evsatro.views, not
   * android.widget.CalendarView, so the layout must declare that class for this id.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivLastMonth;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivSignQuestion;

  @NonNull
  public final TextView tvCurrentMonth;

  private ViewSchedulingBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendarView, @NonNull ImageView ivLastMonth, @NonNull ImageView ivNextMonth, @NonNull ImageView ivSignQuestion, @NonNull TextView tvCurrentMonth) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivLastMonth = ivLastMonth;
    this.ivNextMonth = ivNextMonth;
    this.ivSignQuestion = ivSignQuestion;
    this.tvCurrentMonth = tvCurrentMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attachment is used here. The returned root is detached, and its layout_
    // attributes are not applied until it is given a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSchedulingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: with calendarView and ivLastMonth present but ivNextMonth absent, id is
      // R.id.ivNextMonth at the break. The exception names ivNextMonth, and ivSignQuestion and
      // tvCurrentMonth are never looked up.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ivLastMonth;
      ImageView ivLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivLastMonth == null) {
        break missingId;
      }

      id = R.id.ivNextMonth;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.ivSignQuestion;
      ImageView ivSignQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivSignQuestion == null) {
        break missingId;
      }

      id = R.id.tvCurrentMonth;
      TextView tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      return new ViewSchedulingBinding((LinearLayout) rootView, calendarView, ivLastMonth, ivNextMonth, ivSignQuestion, tvCurrentMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
