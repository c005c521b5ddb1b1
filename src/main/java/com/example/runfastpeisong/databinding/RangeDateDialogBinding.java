/*
 * Binds the range_date_dialog layout, whose root is a LinearLayoutCompat, to a CalendarPickerView,
 * cancel and confirm TextViews, and a plain View view_empty. inflate builds the tree and delegates
 * to bind. bind finds the four children in order and returns the binding, or throws naming the
 * first id that could not be found.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.rangedatepicker.CalendarPickerView;

public final class RangeDateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CalendarPickerView picker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View viewEmpty;

  private RangeDateDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CalendarPickerView picker, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.picker = picker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.range_date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeDateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The generic findChildViewById takes its type from the assignment. A view with id picker of
      // another type therefore fails with ClassCastException here rather than reaching the null
      // check.
      CalendarPickerView picker = ViewBindings.findChildViewById(rootView, R.id.picker);
      if (picker == null) {
        id = R.id.picker;
        break missingId;
      }

      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        id = R.id.tv_cancel;
        break missingId;
      }

      TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        id = R.id.tv_confirm;
        break missingId;
      }

      View viewEmpty = ViewBindings.findChildViewById(rootView, R.id.view_empty);
      if (viewEmpty == null) {
        id = R.id.view_empty;
        break missingId;
      }

      // This cast to LinearLayoutCompat matches the root type declared by getRoot, and it runs
      // only after all four children were found.
      return new RangeDateDialogBinding((LinearLayoutCompat) rootView, picker, tvCancel, tvConfirm,
          viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
