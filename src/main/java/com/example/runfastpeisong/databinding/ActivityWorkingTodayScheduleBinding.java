/*
 * Holds the views of the activity_working_today_schedule layout: two LinearLayout groups, nineteen
 * TextViews and a head bar kept as a nested LayoutHeadBarBinding. inflate creates the layout and
 * hands its root to bind. bind looks up the twenty-two ids one after another in declaration order,
 * wraps the vHead view, and passes everything to the private constructor. The first id it cannot
 * find aborts the lookups and becomes the resource name in a NullPointerException, so a returned
 * object always has every field set.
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
import com.example.runfastpeisong.R;

public final class ActivityWorkingTodayScheduleBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast to LinearLayout in bind, so the layout must have a LinearLayout
   * at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like the text views and held as a LinearLayout; a view with this id of another
   * class would make bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout textViewGroup;

  /**
   * The second group view; like textViewGroup it is required, so both ids must stay in the layout.
   */
  @NonNull
  public final LinearLayout textViewGroup2;

  @NonNull
  public final TextView tvAllDayTimeTips;

  @NonNull
  public final TextView tvAttendanceOnline;

  @NonNull
  public final TextView tvAttendanceOrder;

  @NonNull
  public final TextView tvAttendanceTime;

  @NonNull
  public final TextView tvCurrentNoWorking;

  @NonNull
  public final TextView tvCurrentWorkingDay;

  @NonNull
  public final TextView tvCurrentWorkingName;

  @NonNull
  public final TextView tvCurrentWorkingTime;

  @NonNull
  public final TextView tvLateTime;

  @NonNull
  public final TextView tvNextDay;

  @NonNull
  public final TextView tvNextNoWorking;

  @NonNull
  public final TextView tvNextWorkingDay;

  @NonNull
  public final TextView tvNextWorkingName;

  @NonNull
  public final TextView tvNextWorkingTime;

  @NonNull
  public final TextView tvOnlineTime;

  @NonNull
  public final TextView tvOnlineTips;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderTips;

  @NonNull
  public final TextView tvTodayDay;

  /**
   * Not a view: this is the LayoutHeadBarBinding that bind builds from the view carrying the vHead
   * id.
   */
  @NonNull
  public final LayoutHeadBarBinding vHead;

  /**
   * The order of these twenty-three arguments must match the call at the end of bind. Many share
   * the TextView type, so a swap would still compile but put views in the wrong fields.
   */
  private ActivityWorkingTodayScheduleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout textViewGroup, @NonNull LinearLayout textViewGroup2, @NonNull TextView tvAllDayTimeTips, @NonNull TextView tvAttendanceOnline, @NonNull TextView tvAttendanceOrder, @NonNull TextView tvAttendanceTime, @NonNull TextView tvCurrentNoWorking, @NonNull TextView tvCurrentWorkingDay, @NonNull TextView tvCurrentWorkingName, @NonNull TextView tvCurrentWorkingTime, @NonNull TextView tvLateTime, @NonNull TextView tvNextDay, @NonNull TextView tvNextNoWorking, @NonNull TextView tvNextWorkingDay, @NonNull TextView tvNextWorkingName, @NonNull TextView tvNextWorkingTime, @NonNull TextView tvOnlineTime, @NonNull TextView tvOnlineTips, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderTips, @NonNull TextView tvTodayDay, @NonNull LayoutHeadBarBinding vHead) {
    this.rootView = rootView;
    this.textViewGroup = textViewGroup;
    this.textViewGroup2 = textViewGroup2;
    this.tvAllDayTimeTips = tvAllDayTimeTips;
    this.tvAttendanceOnline = tvAttendanceOnline;
    this.tvAttendanceOrder = tvAttendanceOrder;
    this.tvAttendanceTime = tvAttendanceTime;
    this.tvCurrentNoWorking = tvCurrentNoWorking;
    this.tvCurrentWorkingDay = tvCurrentWorkingDay;
    this.tvCurrentWorkingName = tvCurrentWorkingName;
    this.tvCurrentWorkingTime = tvCurrentWorkingTime;
    this.tvLateTime = tvLateTime;
    this.tvNextDay = tvNextDay;
    this.tvNextNoWorking = tvNextNoWorking;
    this.tvNextWorkingDay = tvNextWorkingDay;
    this.tvNextWorkingName = tvNextWorkingName;
    this.tvNextWorkingTime = tvNextWorkingTime;
    this.tvOnlineTime = tvOnlineTime;
    this.tvOnlineTips = tvOnlineTips;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderTips = tvOrderTips;
    this.tvTodayDay = tvTodayDay;
    this.vHead = vHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkingTodayScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkingTodayScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's root instead of parent, which is what bind
    // expects. attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_working_today_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkingTodayScheduleBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path with id still set to the
    // missing view. For example, without tvNextDay the eleven lookups before it succeed and the
    // message names tvNextDay.
    missingId: {
      id = R.id.textViewGroup;
      // The search runs by id under rootView and returns null when nothing matches, which triggers
      // the break.
      LinearLayout textViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroup == null) {
        break missingId;
      }

      id = R.id.textViewGroup2;
      LinearLayout textViewGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroup2 == null) {
        break missingId;
      }

      id = R.id.tvAllDayTimeTips;
      TextView tvAllDayTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDayTimeTips == null) {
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

      // Each of the four tvCurrent views has a tvNext counterpart looked up further down. All of
      // them are required, so dropping either one from the layout makes bind throw.
      id = R.id.tvCurrentNoWorking;
      TextView tvCurrentNoWorking = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNoWorking == null) {
        break missingId;
      }

      id = R.id.tvCurrentWorkingDay;
      TextView tvCurrentWorkingDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWorkingDay == null) {
        break missingId;
      }

      id = R.id.tvCurrentWorkingName;
      TextView tvCurrentWorkingName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWorkingName == null) {
        break missingId;
      }

      id = R.id.tvCurrentWorkingTime;
      TextView tvCurrentWorkingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWorkingTime == null) {
        break missingId;
      }

      id = R.id.tvLateTime;
      TextView tvLateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLateTime == null) {
        break missingId;
      }

      id = R.id.tvNextDay;
      TextView tvNextDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDay == null) {
        break missingId;
      }

      id = R.id.tvNextNoWorking;
      TextView tvNextNoWorking = ViewBindings.findChildViewById(rootView, id);
      if (tvNextNoWorking == null) {
        break missingId;
      }

      id = R.id.tvNextWorkingDay;
      TextView tvNextWorkingDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNextWorkingDay == null) {
        break missingId;
      }

      id = R.id.tvNextWorkingName;
      TextView tvNextWorkingName = ViewBindings.findChildViewById(rootView, id);
      if (tvNextWorkingName == null) {
        break missingId;
      }

      id = R.id.tvNextWorkingTime;
      TextView tvNextWorkingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextWorkingTime == null) {
        break missingId;
      }

      id = R.id.tvOnlineTime;
      TextView tvOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTime == null) {
        break missingId;
      }

      id = R.id.tvOnlineTips;
      TextView tvOnlineTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTips == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderTips;
      TextView tvOrderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTips == null) {
        break missingId;
      }

      id = R.id.tvTodayDay;
      TextView tvTodayDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDay == null) {
        break missingId;
      }

      id = R.id.vHead;
      // Searched as a plain View because only the LayoutHeadBarBinding made from it is kept. Being
      // last, it is checked only after the twenty-one other lookups have passed.
      View vHead = ViewBindings.findChildViewById(rootView, id);
      if (vHead == null) {
        break missingId;
      }
      LayoutHeadBarBinding binding_vHead = LayoutHeadBarBinding.bind(vHead);

      // The root is cast here rather than checked, so a root that is not a LinearLayout fails with
      // ClassCastException after all lookups succeed.
      return new ActivityWorkingTodayScheduleBinding((LinearLayout) rootView, textViewGroup, textViewGroup2, tvAllDayTimeTips, tvAttendanceOnline, tvAttendanceOrder, tvAttendanceTime, tvCurrentNoWorking, tvCurrentWorkingDay, tvCurrentWorkingName, tvCurrentWorkingTime, tvLateTime, tvNextDay, tvNextNoWorking, tvNextWorkingDay, tvNextWorkingName, tvNextWorkingTime, tvOnlineTime, tvOnlineTips, tvOrderNum, tvOrderTips, tvTodayDay, binding_vHead);
    }
    // Resolves the failing id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as a NullPointerException, so callers that want to catch a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
