/*
 * Binds the sort_manage_activity layout, a LinearLayout root with a header container ll_header and
 * a RecyclerView rv_sort_manage. inflate builds the tree and calls bind. bind resolves the header
 * view, wraps it in a nested LayoutHeadBarBinding, then resolves the recycler and returns the
 * combined binding, or throws naming the missing id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class SortManageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding produced by LayoutHeadBarBinding.bind from the ll_header view, not
   * the view itself.
   */
  @NonNull
  public final LayoutHeadBarBinding llHeader;

  @NonNull
  public final RecyclerView rvSortManage;

  private SortManageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeadBarBinding llHeader, @NonNull RecyclerView rvSortManage) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.rvSortManage = rvSortManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sort_manage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortManageActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View llHeader = ViewBindings.findChildViewById(rootView, R.id.ll_header);
      if (llHeader == null) {
        id = R.id.ll_header;
        break missingId;
      }
      // The nested bind runs before rv_sort_manage is looked up. It therefore runs even when that
      // later lookup fails and this method then throws for rv_sort_manage.
      LayoutHeadBarBinding binding_llHeader = LayoutHeadBarBinding.bind(llHeader);

      RecyclerView rvSortManage = ViewBindings.findChildViewById(rootView, R.id.rv_sort_manage);
      if (rvSortManage == null) {
        id = R.id.rv_sort_manage;
        break missingId;
      }

      return new SortManageActivityBinding((LinearLayout) rootView, binding_llHeader,
          rvSortManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
