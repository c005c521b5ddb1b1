/*
 * Binds the layout_map_select layout: a LinearLayout root holding four TextViews. inflate creates
 * the view tree detached, adds it to parent only on request and passes it to bind. bind resolves
 * the ids in the order tv_amap, tv_bmap, tv_cancel, tv_tmap. A missing id ends with a
 * NullPointerException naming it, so no instance is returned with a null field.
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

public final class LayoutMapSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmap;

  @NonNull
  public final TextView tvBmap;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTmap;

  /**
   * Private, so the only way to obtain an instance is bind, once all four views exist.
   */
  private LayoutMapSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmap,
      @NonNull TextView tvBmap, @NonNull TextView tvCancel, @NonNull TextView tvTmap) {
    this.rootView = rootView;
    this.tvAmap = tvAmap;
    this.tvBmap = tvBmap;
    this.tvCancel = tvCancel;
    this.tvTmap = tvTmap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps the layout parameters it can get without one and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.layout_map_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the id that was not found. If
    // tv_cancel is missing, for example, the message names tv_cancel, and the lookup for tv_tmap
    // never runs.
    missingId: {
      id = R.id.tv_amap;
      TextView tvAmap = ViewBindings.findChildViewById(rootView, id);
      if (tvAmap == null) {
        break missingId;
      }

      id = R.id.tv_bmap;
      TextView tvBmap = ViewBindings.findChildViewById(rootView, id);
      if (tvBmap == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_tmap;
      TextView tvTmap = ViewBindings.findChildViewById(rootView, id);
      if (tvTmap == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout, as getRoot declares.
      return new LayoutMapSelectBinding((LinearLayout) rootView, tvAmap, tvBmap, tvCancel, tvTmap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into readable text for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
