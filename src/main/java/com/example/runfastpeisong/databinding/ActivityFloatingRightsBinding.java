/*
 * Binds the activity_floating_rights layout, a LinearLayout root holding an included header bar, a
 * SwitchCompat and a label. The root is also exposed as main. Either inflate overload ends in
 * bind. bind resolves the views by id and throws a NullPointerException naming the first one
 * missing.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityFloatingRightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested binding built from the included view with id head.
   */
  @NonNull
  public final LayoutHeadBarBinding head;

  @NonNull
  public final LinearLayout main;

  /**
   * An AppCompat switch; its checked state is read and set through this field.
   */
  @NonNull
  public final SwitchCompat rightsSwitch;

  @NonNull
  public final TextView tvLabel;

  private ActivityFloatingRightsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeadBarBinding head, @NonNull LinearLayout main,
      @NonNull SwitchCompat rightsSwitch, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.head = head;
    this.main = main;
    this.rightsSwitch = rightsSwitch;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatingRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatingRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root as the layout's LinearLayout; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_floating_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatingRightsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // Checks head, then rightsSwitch, then tvLabel. The main cast sits after the head lookup, so a
    // missing head is reported before any ClassCastException from the cast.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      LayoutHeadBarBinding binding_head = LayoutHeadBarBinding.bind(head);

      // The root itself becomes main without a lookup; a root of another type throws
      // ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rightsSwitch;
      SwitchCompat rightsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rightsSwitch == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ActivityFloatingRightsBinding((LinearLayout) rootView, binding_head, main,
          rightsSwitch, tvLabel);
    }
    // Turns the failing id into its package:id/name string, such as <package>:id/tvLabel, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
