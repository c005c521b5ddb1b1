/*
 * Binds the rewrad_proress_time_item layout, a LinearLayout root with a RewardProgressBarNew and
 * two TextViews, tvCurrentCount and tvTime. inflate creates the tree and calls bind. bind reuses
 * the root as itemRoot, looks up the other three children by id, and throws a NullPointerException
 * naming the first one that is missing.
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
import com.evsatro.views.RewardProgressBarNew;

public final class RewradProressTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * itemRoot and rootView refer to the same LinearLayout object, since bind passes the cast root
   * for both constructor arguments.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final RewardProgressBarNew progressBar;

  @NonNull
  public final TextView tvCurrentCount;

  @NonNull
  public final TextView tvTime;

  private RewradProressTimeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRoot, @NonNull RewardProgressBarNew progressBar,
      @NonNull TextView tvCurrentCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.progressBar = progressBar;
    this.tvCurrentCount = tvCurrentCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewradProressTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewradProressTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rewrad_proress_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewradProressTimeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the item root.
      LinearLayout itemRoot = (LinearLayout) rootView;

      // The root cast above runs before any lookup, so a root that is not a LinearLayout fails
      // with ClassCastException even when a child is also missing.
      RewardProgressBarNew progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      TextView tvCurrentCount = ViewBindings.findChildViewById(rootView, R.id.tvCurrentCount);
      if (tvCurrentCount == null) {
        id = R.id.tvCurrentCount;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }

      // The root is cast a second time here for the rootView argument, and both casts yield the
      // same reference held in itemRoot.
      return new RewradProressTimeItemBinding((LinearLayout) rootView, itemRoot, progressBar,
          tvCurrentCount, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
