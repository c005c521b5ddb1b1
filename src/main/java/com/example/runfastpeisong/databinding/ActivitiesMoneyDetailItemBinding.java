/*
 * Holds typed references to the LinearLayout root and four TextViews of the
 * activities_money_detail_item layout. inflate builds the view tree, optionally adds it to a
 * parent, and hands it to bind. bind looks up each child by id in a fixed order, and the first id
 * that is not found ends the search with a NullPointerException naming that resource.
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

public final class ActivitiesMoneyDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActiveTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRewardTime;

  /**
   * The constructor is private, so instances come only from bind, after all four children have
   * been found.
   */
  private ActivitiesMoneyDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActiveTime, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvRewardTime) {
    this.rootView = rootView;
    this.tvActiveTime = tvActiveTime;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvRewardTime = tvRewardTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesMoneyDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesMoneyDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the returned root is the layout itself
    // rather than the parent; attaching happens afterwards through addView. Passing true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activities_money_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesMoneyDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error path, with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.tvActiveTime;
      TextView tvActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTime == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRewardTime;
      TextView tvRewardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivitiesMoneyDetailItemBinding((LinearLayout) rootView, tvActiveTime, tvMoney,
          tvName, tvRewardTime);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
