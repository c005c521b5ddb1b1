/*
 * Binds one item_mine_center_item row, exposing its RelativeLayout root with two TextViews,
 * tvRedMsg and tvTitle. Each inflate overload inflates the layout and calls bind. bind looks both
 * views up by id and either returns the binding or throws naming the missing one.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ItemMineCenterItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to RelativeLayout, so the root element must
   * be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRedMsg;

  @NonNull
  public final TextView tvTitle;

  private ItemMineCenterItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvRedMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvRedMsg = tvRedMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by the addView below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCenterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // tvRedMsg is checked before tvTitle. If both are missing, the message names only tvRedMsg,
    // since the block is left at the first null.
    missingId: {
      id = R.id.tvRedMsg;
      TextView tvRedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRedMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout, even when
      // both children exist.
      return new ItemMineCenterItemBinding((RelativeLayout) rootView, tvRedMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
