/*
 * Gives typed access to the nine required views of view_detail_bottom under its LinearLayout root:
 * three TextViews whose ids start with btn, three LinearLayouts and three more TextViews. bind is
 * the only way to get an instance, and both inflate overloads end there after building the tree.
 * The lookups run in field order, and the first absent one ends binding with a
 * NullPointerException naming that id. A later missing view is therefore reported only once every
 * earlier one exists.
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

public final class ViewDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancelPutMeal;

  @NonNull
  public final TextView btnMain;

  @NonNull
  public final TextView btnPutMeal;

  @NonNull
  public final LinearLayout llCupboardInfo;

  @NonNull
  public final LinearLayout llIssue;

  @NonNull
  public final LinearLayout llRelation;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvBoxStatus;

  @NonNull
  public final TextView tvRefuse;

  private ViewDetailBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancelPutMeal, @NonNull TextView btnMain, @NonNull TextView btnPutMeal, @NonNull LinearLayout llCupboardInfo, @NonNull LinearLayout llIssue, @NonNull LinearLayout llRelation, @NonNull TextView tvBoxName, @NonNull TextView tvBoxStatus, @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.btnCancelPutMeal = btnCancelPutMeal;
    this.btnMain = btnMain;
    this.btnPutMeal = btnPutMeal;
    this.llCupboardInfo = llCupboardInfo;
    this.llIssue = llIssue;
    this.llRelation = llRelation;
    this.tvBoxName = tvBoxName;
    this.tvBoxStatus = tvBoxStatus;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so inflate returns the layout root rather than
    // parent, which is what bind later casts to LinearLayout.
    View root = inflater.inflate(R.layout.view_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailBottomBinding bind(@NonNull View rootView) {
    // Example: if llIssue is absent, the four lookups before it succeed and id is R.id.llIssue at
    // the break. The message then names llIssue, and llRelation and the rest are never searched.
    int id;
    missingId: {
      id = R.id.btnCancelPutMeal;
      TextView btnCancelPutMeal = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPutMeal == null) {
        break missingId;
      }

      id = R.id.btnMain;
      TextView btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btnPutMeal;
      TextView btnPutMeal = ViewBindings.findChildViewById(rootView, id);
      if (btnPutMeal == null) {
        break missingId;
      }

      id = R.id.llCupboardInfo;
      LinearLayout llCupboardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCupboardInfo == null) {
        break missingId;
      }

      id = R.id.llIssue;
      LinearLayout llIssue = ViewBindings.findChildViewById(rootView, id);
      if (llIssue == null) {
        break missingId;
      }

      id = R.id.llRelation;
      LinearLayout llRelation = ViewBindings.findChildViewById(rootView, id);
      if (llRelation == null) {
        break missingId;
      }

      id = R.id.tvBoxName;
      TextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.tvBoxStatus;
      TextView tvBoxStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxStatus == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two arguments of the same type here would still compile but bind the wrong views.
      return new ViewDetailBottomBinding((LinearLayout) rootView, btnCancelPutMeal, btnMain, btnPutMeal, llCupboardInfo, llIssue, llRelation, tvBoxName, tvBoxStatus, tvRefuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
