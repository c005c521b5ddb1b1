/*
 * Binds the pop_permission_notify layout: a LinearLayout root with an icon ImageView and two
 * TextViews. inflate creates the tree detached, attaches it to parent when asked and calls bind.
 * bind looks up iv_icon, tv_content and tv_title in that order. A missing view ends in a
 * NullPointerException that names its id, so a returned instance always holds all three views.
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

public final class PopPermissionNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor, reachable only from bind after every lookup has succeeded.
   */
  private PopPermissionNotifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPermissionNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is inflated unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPermissionNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself, which bind then searches.
    View root = inflater.inflate(R.layout.pop_permission_notify, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPermissionNotifyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the view not found. If tv_content is
    // missing, for example, iv_icon was found and tv_title is not checked.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root of the layout to be a LinearLayout.
      return new PopPermissionNotifyBinding((LinearLayout) rootView, ivIcon, tvContent, tvTitle);
    }
    // getResourceName converts the id to readable text for the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
