/*
 * Binds the pop_return_meal_report layout to public final fields. Its LinearLayout root holds a
 * confirm TextView, a reason EditText, a MyGridView, a cancel TextView, a title TextView and a
 * plain View v_line. The static inflate overloads build the view tree and pass its root to bind.
 * bind looks each child up by id and constructs the binding only when all six are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.MyGridView;

public final class PopReturnMealReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final MyGridView gvPic;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private PopReturnMealReportBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull EditText etReason, @NonNull MyGridView gvPic, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etReason = etReason;
    this.gvPic = gvPic;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReturnMealReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReturnMealReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only shapes the root's layout
    // parameters. The returned binding wraps the inflated root, not the parent.
    View root = inflater.inflate(R.layout.pop_return_meal_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReturnMealReportBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in the order btn_confirm, et_reason, gv_pic, tv_cancel, tv_title, v_line. If
    // btn_confirm exists but et_reason does not, id is set to R.id.et_reason, the block is left,
    // and the remaining four ids are not searched.
    missingId: {
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (btnConfirm == null) {
        id = R.id.btn_confirm;
        break missingId;
      }

      EditText etReason = ViewBindings.findChildViewById(rootView, R.id.et_reason);
      if (etReason == null) {
        id = R.id.et_reason;
        break missingId;
      }

      MyGridView gvPic = ViewBindings.findChildViewById(rootView, R.id.gv_pic);
      if (gvPic == null) {
        id = R.id.gv_pic;
        break missingId;
      }

      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        id = R.id.tv_cancel;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      View vLine = ViewBindings.findChildViewById(rootView, R.id.v_line);
      if (vLine == null) {
        id = R.id.v_line;
        break missingId;
      }

      return new PopReturnMealReportBinding((LinearLayout) rootView, btnConfirm, etReason, gvPic,
          tvCancel, tvTitle, vLine);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows text
    // ending in id/et_reason rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
