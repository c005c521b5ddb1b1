/*
 * Binds the floating_icon_layout layout: a ConstraintLayout root holding a CardView and an
 * ImageView. The inflate overloads produce that root and pass it to bind. bind looks up iconImg,
 * takes the root itself as llFloatRoot, then looks up tvQuitFloat before building an immutable
 * binding.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class FloatingIconLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView iconImg;

  /**
   * The same object as rootView; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout llFloatRoot;

  @NonNull
  public final ImageView tvQuitFloat;

  private FloatingIconLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView iconImg, @NonNull ConstraintLayout llFloatRoot,
      @NonNull ImageView tvQuitFloat) {
    this.rootView = rootView;
    this.iconImg = iconImg;
    this.llFloatRoot = llFloatRoot;
    this.tvQuitFloat = tvQuitFloat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; the parent only provides layout parameters
    // and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.floating_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingIconLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Set id before each lookup so that a break reports the first missing view; if iconImg and
    // tvQuitFloat are both absent, the message names iconImg.
    missingId: {
      id = R.id.iconImg;
      CardView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      // The root is cast, not searched, and only after iconImg was found. A missing iconImg
      // therefore exits before this point, while a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout llFloatRoot = (ConstraintLayout) rootView;

      id = R.id.tvQuitFloat;
      ImageView tvQuitFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitFloat == null) {
        break missingId;
      }

      return new FloatingIconLayoutBinding((ConstraintLayout) rootView, iconImg, llFloatRoot,
          tvQuitFloat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
