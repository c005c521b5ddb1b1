/*
 * Binds activity_insurance_record2 to typed fields, exposing the no-record include through
 * LayoutNoRecordBinding. bind checks the six views in declaration order and builds the binding
 * only when all are present; otherwise it throws, naming the first id it could not find.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.runfastpeisong.R;

/**
 * Holds references only; it neither inflates nor changes views after construction.
 */
public final class ActivityInsuranceRecord2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView btnCalendar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * An include, exposed through its own binding rather than as a plain View.
   */
  @NonNull
  public final LayoutNoRecordBinding viewNoRecord;

  private ActivityInsuranceRecord2Binding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull ImageView btnCalendar, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvContent, @NonNull TextView tvTitle, @NonNull LayoutNoRecordBinding viewNoRecord) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCalendar = btnCalendar;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
    this.viewNoRecord = viewNoRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's own layout_ attributes and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand on the next lines, never by the inflater.
    View root = inflater.inflate(R.layout.activity_insurance_record2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceRecord2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches rootView's descendants; a null result means the id is absent
      // there.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCalendar;
      ImageView btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewNoRecord;
      // viewNoRecord is first found as a plain View, then wrapped; the wrap happens only after its
      // presence is confirmed.
      View viewNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewNoRecord == null) {
        break missingId;
      }
      LayoutNoRecordBinding binding_viewNoRecord = LayoutNoRecordBinding.bind(viewNoRecord);

      return new ActivityInsuranceRecord2Binding((LinearLayout) rootView, btnBack, btnCalendar, refreshLayout, rvContent, tvTitle, binding_viewNoRecord);
    }
    // For example, a layout lacking rvContent makes the message end with id/rvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
