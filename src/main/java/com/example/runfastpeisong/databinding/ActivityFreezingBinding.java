/*
 * Binds the activity_freezing layout, a LinearLayout root holding an unfreeze button, a call
 * container, a header bar included under id rlHeader, and five text views. Either inflate overload
 * ends in bind. bind looks up each child by id, wraps the header in a nested LayoutHeadBarBinding
 * and passes everything to the private constructor. If any id is absent, bind throws a
 * NullPointerException naming the first missing one, so fields are never null.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityFreezingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUnfreeze;

  @NonNull
  public final LinearLayout llCall;

  /**
   * Holds the nested binding built from the view with id rlHeader, not that view itself.
   */
  @NonNull
  public final LayoutHeadBarBinding rlHeader;

  @NonNull
  public final TextView tvFreezeStatus;

  @NonNull
  public final TextView tvLogoutTips;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTels;

  @NonNull
  public final TextView tvThawTime;

  /**
   * Private; instances come only from bind, which has found every argument.
   */
  private ActivityFreezingBinding(@NonNull LinearLayout rootView, @NonNull Button btnUnfreeze,
      @NonNull LinearLayout llCall, @NonNull LayoutHeadBarBinding rlHeader,
      @NonNull TextView tvFreezeStatus, @NonNull TextView tvLogoutTips, @NonNull TextView tvReason,
      @NonNull TextView tvTels, @NonNull TextView tvThawTime) {
    this.rootView = rootView;
    this.btnUnfreeze = btnUnfreeze;
    this.llCall = llCall;
    this.rlHeader = rlHeader;
    this.tvFreezeStatus = tvFreezeStatus;
    this.tvLogoutTips = tvLogoutTips;
    this.tvReason = tvReason;
    this.tvTels = tvTels;
    this.tvThawTime = tvThawTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreezingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreezingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the layout's own LinearLayout; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_freezing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreezingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // Lookups follow field order, from btnUnfreeze through tvThawTime. With tvReason and
    // tvThawTime both missing, tvReason is reported.
    missingId: {
      id = R.id.btnUnfreeze;
      Button btnUnfreeze = ViewBindings.findChildViewById(rootView, id);
      if (btnUnfreeze == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      View rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }
      // The found header view goes to LayoutHeadBarBinding.bind, whose result is stored as
      // rlHeader.
      LayoutHeadBarBinding binding_rlHeader = LayoutHeadBarBinding.bind(rlHeader);

      id = R.id.tvFreezeStatus;
      TextView tvFreezeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeStatus == null) {
        break missingId;
      }

      id = R.id.tvLogoutTips;
      TextView tvLogoutTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutTips == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvTels;
      TextView tvTels = ViewBindings.findChildViewById(rootView, id);
      if (tvTels == null) {
        break missingId;
      }

      id = R.id.tvThawTime;
      TextView tvThawTime = ViewBindings.findChildViewById(rootView, id);
      if (tvThawTime == null) {
        break missingId;
      }

      // No main alias exists here. The root is cast to LinearLayout for getRoot(), and this throws
      // ClassCastException if it is another type.
      return new ActivityFreezingBinding((LinearLayout) rootView, btnUnfreeze, llCall,
          binding_rlHeader, tvFreezeStatus, tvLogoutTips, tvReason, tvTels, tvThawTime);
    }
    // The failing id's package:id/name string, such as <package>:id/tvTels, becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
