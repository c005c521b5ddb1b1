/*
 * Holds the views of the activity_working_schedule layout: a SchedulingView, twelve TextViews and
 * a head bar kept as a nested LayoutHeadBarBinding. inflate builds the layout and passes its root
 * to bind. bind finds each of the fourteen ids in the order the fields are declared and fills the
 * public final fields through the private constructor. A missing id stops the lookups at once and
 * throws a NullPointerException with that id's resource name.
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
import com.evsatro.views.SchedulingView;
import com.example.runfastpeisong.R;

public final class ActivityWorkingScheduleBinding implements ViewBinding {
  /**
   * The root as passed to bind; the cast there requires the layout's top element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SchedulingView schedulingView;

  @NonNull
  public final TextView tvAllDayOrder;

  @NonNull
  public final TextView tvAllDayTime;

  @NonNull
  public final TextView tvAttendanceOnline;

  @NonNull
  public final TextView tvAttendanceOrder;

  @NonNull
  public final TextView tvAttendanceTime;

  @NonNull
  public final TextView tvLateTime;

  @NonNull
  public final TextView tvOnlineTips;

  @NonNull
  public final TextView tvOrderTips;

  @NonNull
  public final TextView tvScheduling;

  @NonNull
  public final TextView tvSchedulingTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeTips;

  /**
   * Typed as LayoutHeadBarBinding rather than a view; bind builds it from the view with id vHead.
   */
  @NonNull
  public final LayoutHeadBarBinding vHead;

  /**
   * Arguments follow the field order. The constructor is private, so bind is the only place an
   * instance is made, and every field is non-null when bind returns.
   */
  private ActivityWorkingScheduleBinding(@NonNull LinearLayout rootView, @NonNull SchedulingView schedulingView, @NonNull TextView tvAllDayOrder, @NonNull TextView tvAllDayTime, @NonNull TextView tvAttendanceOnline, @NonNull TextView tvAttendanceOrder, @NonNull TextView tvAttendanceTime, @NonNull TextView tvLateTime, @NonNull TextView tvOnlineTips, @NonNull TextView tvOrderTips, @NonNull TextView tvScheduling, @NonNull TextView tvSchedulingTime, @NonNull TextView tvStatus, @NonNull TextView tvTimeTips, @NonNull LayoutHeadBarBinding vHead) {
    this.rootView = rootView;
    this.schedulingView = schedulingView;
    this.tvAllDayOrder = tvAllDayOrder;
    this.tvAllDayTime = tvAllDayTime;
    this.tvAttendanceOnline = tvAttendanceOnline;
    this.tvAttendanceOrder = tvAttendanceOrder;
    this.tvAttendanceTime = tvAttendanceTime;
    this.tvLateTime = tvLateTime;
    this.tvOnlineTips = tvOnlineTips;
    this.tvOrderTips = tvOrderTips;
    this.tvScheduling = tvScheduling;
    this.tvSchedulingTime = tvSchedulingTime;
    this.tvStatus = tvStatus;
    this.tvTimeTips = tvTimeTips;
    this.vHead = vHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the return value is the inflated root, not parent. The addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_working_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkingScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so when one returns null the break leaves id on that
    // view. For example, if tvLateTime is absent, the six lookups before it succeed and the
    // message names tvLateTime.
    missingId: {
      id = R.id.schedulingView;
      // The result is cast to SchedulingView on assignment, so a view with this id but of another
      // type throws ClassCastException rather than reaching the null check.
      SchedulingView schedulingView = ViewBindings.findChildViewById(rootView, id);
      if (schedulingView == null) {
        break missingId;
      }

      id = R.id.tvAllDayOrder;
      TextView tvAllDayOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDayOrder == null) {
        break missingId;
      }

      id = R.id.tvAllDayTime;
      TextView tvAllDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDayTime == null) {
        break missingId;
      }

      id = R.id.tvAttendanceOnline;
      TextView tvAttendanceOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceOnline == null) {
        break missingId;
      }

      id = R.id.tvAttendanceOrder;
      TextView tvAttendanceOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceOrder == null) {
        break missingId;
      }

      id = R.id.tvAttendanceTime;
      TextView tvAttendanceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceTime == null) {
        break missingId;
      }

      id = R.id.tvLateTime;
      TextView tvLateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLateTime == null) {
        break missingId;
      }

      id = R.id.tvOnlineTips;
      TextView tvOnlineTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTips == null) {
        break missingId;
      }

      id = R.id.tvOrderTips;
      TextView tvOrderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTips == null) {
        break missingId;
      }

      id = R.id.tvScheduling;
      TextView tvScheduling = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduling == null) {
        break missingId;
      }

      id = R.id.tvSchedulingTime;
      TextView tvSchedulingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimeTips;
      TextView tvTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTips == null) {
        break missingId;
      }

      id = R.id.vHead;
      // Kept as a plain View since only the binding made from it is stored. It is the last lookup,
      // so a missing head bar is reported only after the thirteen other views were found.
      View vHead = ViewBindings.findChildViewById(rootView, id);
      if (vHead == null) {
        break missingId;
      }
      LayoutHeadBarBinding binding_vHead = LayoutHeadBarBinding.bind(vHead);

      return new ActivityWorkingScheduleBinding((LinearLayout) rootView, schedulingView, tvAllDayOrder, tvAllDayTime, tvAttendanceOnline, tvAttendanceOrder, tvAttendanceTime, tvLateTime, tvOnlineTips, tvOrderTips, tvScheduling, tvSchedulingTime, tvStatus, tvTimeTips, binding_vHead);
    }
    // Converts the failing id to its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
