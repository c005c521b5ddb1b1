/*
 * Looks up the delete button and the picture view inside the item_upload_pic_two layout and keeps
 * them, with the SquareLayout root, in one immutable holder. Both inflate overloads end in bind,
 * which resolves each child by id and refuses to build a holder if either child is absent.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.RCLayout.RCImageView;
import com.evsatro.views.SquareLayout;

public final class ItemUploadPicTwoBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final RCImageView ivPic;

  private ItemUploadPicTwoBinding(@NonNull SquareLayout rootView,
      @NonNull LinearLayout btnDelete, @NonNull RCImageView ivPic) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadPicTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadPicTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters and the layout
    // root itself is returned. Attaching is done by hand below, which requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_upload_pic_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadPicTwoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_delete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RCImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SquareLayout; any other root type throws
      // ClassCastException here.
      return new ItemUploadPicTwoBinding((SquareLayout) rootView, btnDelete, ivPic);
    }
    // Converts the numeric id of the first missing child into its resource name so the message is
    // readable. For example, if the delete button was not found, the name ends in id/btn_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
