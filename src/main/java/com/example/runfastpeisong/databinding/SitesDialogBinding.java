/*
 * Binds the sites_dialog layout. inflate creates the tree, bind resolves the back and confirm
 * texts and the SelectLabelsView by id, and the private constructor keeps them for callers. Every
 * lookup is required, so a layout lacking any of the three fails inside bind rather than later at
 * first use.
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
import com.evsatro.views.SelectLabelsView;
import com.example.runfastpeisong.R;

public final class SitesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final SelectLabelsView siteLabels;

  private SitesDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBack, @NonNull TextView tvConfirm, @NonNull SelectLabelsView siteLabels) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvConfirm = tvConfirm;
    this.siteLabels = siteLabels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SitesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no LayoutParams to build, so the root's layout attributes
    // are not applied until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SitesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sites_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SitesDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.site_labels;
      SelectLabelsView siteLabels = ViewBindings.findChildViewById(rootView, id);
      if (siteLabels == null) {
        break missingId;
      }

      return new SitesDialogBinding((LinearLayout) rootView, tvBack, tvConfirm, siteLabels);
    }
    // getResourceName gives the full package:type/name form, so a missing site_labels shows up as
    // ending in :id/site_labels in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
