/*
 * Binds the view_notice_img layout, a ConstraintLayout root with two ImageViews, to an object with
 * a direct field for each. Both inflate overloads end in bind, which looks up the icon and then
 * the picture by ID and throws a NullPointerException naming the first one it cannot find.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ViewNoticeImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctImgs;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPicture;

  private ViewNoticeImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctImgs, @NonNull ImageView ivIcon, @NonNull ImageView ivPicture) {
    this.rootView = rootView;
    this.ctImgs = ctImgs;
    this.ivIcon = ivIcon;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoticeImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoticeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_notice_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoticeImgBinding bind(@NonNull View rootView) {
    // Any lookup that finds nothing breaks out to report the missing ID.
    int id;
    missingId: {
      // ctImgs is the root view itself rather than a looked-up child, so ctImgs and getRoot()
      // return the same ConstraintLayout object.
      ConstraintLayout ctImgs = (ConstraintLayout) rootView;

      // If ivIcon is missing, id still holds R.id.ivIcon at the break, so the message names it and
      // ivPicture is never searched for.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      return new ViewNoticeImgBinding((ConstraintLayout) rootView, ctImgs, ivIcon, ivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
