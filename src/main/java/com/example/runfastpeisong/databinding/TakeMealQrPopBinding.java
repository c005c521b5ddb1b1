/*
 * Binds the take_meal_qr_pop layout, a LinearLayout with two ImageViews (iv_close and ivQr) and a
 * TextView tv_title, to final fields. inflate creates the tree and passes it to bind. bind finds
 * the three children in that order and returns a binding, or throws a NullPointerException naming
 * the first missing id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class TakeMealQrPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvTitle;

  private TakeMealQrPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivQr, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQr = ivQr;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakeMealQrPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakeMealQrPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.take_meal_qr_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakeMealQrPopBinding bind(@NonNull View rootView) {
    int id;
    // The ids mix naming styles (iv_close, ivQr, tv_title), and each must match the layout's id
    // exactly. If only ivQr is absent, id becomes R.id.ivQr and tv_title is never searched.
    missingId: {
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      ImageView ivQr = ViewBindings.findChildViewById(rootView, R.id.ivQr);
      if (ivQr == null) {
        id = R.id.ivQr;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new TakeMealQrPopBinding((LinearLayout) rootView, ivClose, ivQr, tvTitle);
    }
    // The id's full resource name replaces the bare integer in the message, for example text
    // ending in id/ivQr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
