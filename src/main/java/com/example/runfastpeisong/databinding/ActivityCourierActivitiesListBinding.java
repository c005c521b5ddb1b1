/*
 * Binds the activity_courier_activities_list layout, whose root is a ConstraintLayout, to five
 * typed fields: a back button, a tab container, a ViewPager, a SlidingTabLayout and a money-detail
 * text view. Either inflate overload ends in bind. bind finds each child by id and throws a
 * NullPointerException naming the first one missing, so every field is set whenever an instance
 * exists.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.runfastpeisong.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * No public field aliases the root here; it is reachable only through getRoot().
 */
public final class ActivityCourierActivitiesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final ViewPager pager;

  /**
   * This class does not connect tabLayout to pager; it only holds both references.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvMoneyDetail;

  private ActivityCourierActivitiesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LinearLayout llTabLayout, @NonNull ViewPager pager,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvMoneyDetail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llTabLayout = llTabLayout;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.tvMoneyDetail = tvMoneyDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourierActivitiesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the tree is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourierActivitiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ConstraintLayout itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.activity_courier_activities_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourierActivitiesListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // Lookups run in field order, so with both pager and tvMoneyDetail missing, the error names
    // pager.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.llTabLayout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvMoneyDetail;
      TextView tvMoneyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityCourierActivitiesListBinding((ConstraintLayout) rootView, btnBack,
          llTabLayout, pager, tabLayout, tvMoneyDetail);
    }
    // Converts the failing id to its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
