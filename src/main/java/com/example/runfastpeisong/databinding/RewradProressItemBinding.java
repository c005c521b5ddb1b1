/*
 * Binds the rewrad_proress_item layout, a ConstraintLayout root holding an ImageView ivIcon, three
 * TextViews (tvCount, tvReward, tvZero) and three plain Views (vProgressBar, vProgressBarActive,
 * vSan). Both inflate overloads end in bind, which resolves the seven children by id and builds
 * the binding only when every one is present. The fields are final and set once in the private
 * constructor, so a binding instance keeps pointing at the same views for its lifetime.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class RewradProressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvZero;

  @NonNull
  public final View vProgressBar;

  @NonNull
  public final View vProgressBarActive;

  @NonNull
  public final View vSan;

  private RewradProressItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvCount, @NonNull TextView tvReward, @NonNull TextView tvZero,
      @NonNull View vProgressBar, @NonNull View vProgressBarActive, @NonNull View vSan) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvReward = tvReward;
    this.tvZero = tvZero;
    this.vProgressBar = vProgressBar;
    this.vProgressBarActive = vProgressBarActive;
    this.vSan = vSan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewradProressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewradProressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. With attachToParent true the root is added
    // through addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rewrad_proress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewradProressItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Seven lookups run in field order. For example, if ivIcon, tvCount and tvReward are found
      // but tvZero is not, id becomes R.id.tvZero and the three View lookups are skipped.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (ivIcon == null) {
        id = R.id.ivIcon;
        break missingId;
      }

      TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tvCount);
      if (tvCount == null) {
        id = R.id.tvCount;
        break missingId;
      }

      TextView tvReward = ViewBindings.findChildViewById(rootView, R.id.tvReward);
      if (tvReward == null) {
        id = R.id.tvReward;
        break missingId;
      }

      TextView tvZero = ViewBindings.findChildViewById(rootView, R.id.tvZero);
      if (tvZero == null) {
        id = R.id.tvZero;
        break missingId;
      }

      View vProgressBar = ViewBindings.findChildViewById(rootView, R.id.vProgressBar);
      if (vProgressBar == null) {
        id = R.id.vProgressBar;
        break missingId;
      }

      View vProgressBarActive = ViewBindings.findChildViewById(rootView, R.id.vProgressBarActive);
      if (vProgressBarActive == null) {
        id = R.id.vProgressBarActive;
        break missingId;
      }

      View vSan = ViewBindings.findChildViewById(rootView, R.id.vSan);
      if (vSan == null) {
        id = R.id.vSan;
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The ConstraintLayout cast throws
      // ClassCastException if the layout root is of another type.
      return new RewradProressItemBinding((ConstraintLayout) rootView, ivIcon, tvCount, tvReward,
          tvZero, vProgressBar, vProgressBarActive, vSan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
