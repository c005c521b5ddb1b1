/*
 * Binds view_tag_single_select, a merge layout whose children go straight into a caller's
 * ViewGroup. The binding's root is therefore that ViewGroup, typed as View rather than
 * LinearLayout. inflate adds the children to parent and binds parent. bind then finds the single
 * RecyclerView or throws with its resource name.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ViewTagSingleSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvTagSingleSelect;

  private ViewTagSingleSelectBinding(@NonNull View rootView,
      @NonNull RecyclerView rvTagSingleSelect) {
    this.rootView = rootView;
    this.rvTagSingleSelect = rvTagSingleSelect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout's root is a merge tag, so the parent is required and becomes the root. */
  @NonNull
  public static ViewTagSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    inflater.inflate(R.layout.view_tag_single_select, parent);
    // parent is bound as the root, so rv_tag_single_select is searched for among all of parent's
    // children, including any it held before this inflate.
    return bind(parent);
  }

  @NonNull
  public static ViewTagSingleSelectBinding bind(@NonNull View rootView) {
    int id = R.id.rv_tag_single_select;
    RecyclerView rvTagSingleSelect = ViewBindings.findChildViewById(rootView, id);
    if (rvTagSingleSelect == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewTagSingleSelectBinding(rootView, rvTagSingleSelect);
  }
}
