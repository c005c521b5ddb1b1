/*
 * Binds the new_history_order_activity screen. It has a LinearLayout root with date, order-status
 * and order-type selectors, a selection bar and spacer, a RecyclerView, a SwipeRefreshLayout, a
 * header and an empty-order panel. Two children, ll_no_order and rl_head, are wrapped in their own
 * NoOrderLlBinding and LayoutHeadBarBinding instead of being stored as raw views. inflate always
 * routes through bind, which resolves all fifteen children by id in field order and builds the
 * holder only when each one is present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class NewHistoryOrderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final ImageView ivOrderType;

  @NonNull
  public final LinearLayout llDate;

  /**
   * This is a nested binding rather than a view; its getRoot() is the ll_no_order child itself.
   */
  @NonNull
  public final NoOrderLlBinding llNoOrder;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llOrderType;

  @NonNull
  public final LinearLayout llSelection;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View llSelectionSpace;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Nested binding for the header, built by LayoutHeadBarBinding.bind from the rl_head child.
   */
  @NonNull
  public final LayoutHeadBarBinding rlHead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderType;

  private NewHistoryOrderActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDate, @NonNull ImageView ivOrderStatus, @NonNull ImageView ivOrderType,
      @NonNull LinearLayout llDate, @NonNull NoOrderLlBinding llNoOrder,
      @NonNull LinearLayout llOrderStatus, @NonNull LinearLayout llOrderType,
      @NonNull LinearLayout llSelection, @NonNull View llSelectionSpace,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LayoutHeadBarBinding rlHead, @NonNull TextView tvDate,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderType) {
    this.rootView = rootView;
    this.ivDate = ivDate;
    this.ivOrderStatus = ivOrderStatus;
    this.ivOrderType = ivOrderType;
    this.llDate = llDate;
    this.llNoOrder = llNoOrder;
    this.llOrderStatus = llOrderStatus;
    this.llOrderType = llOrderType;
    this.llSelection = llSelection;
    this.llSelectionSpace = llSelectionSpace;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlHead = rlHead;
    this.tvDate = tvDate;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderType = tvOrderType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHistoryOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHistoryOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens below only when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.new_history_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHistoryOrderActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivDate;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivOrderStatus;
      ImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.ivOrderType;
      ImageView ivOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderType == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_no_order;
      // Fetched as a plain View because it is handed to NoOrderLlBinding.bind, which casts it to
      // LinearLayout. A different view type with this id throws ClassCastException there.
      View llNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (llNoOrder == null) {
        break missingId;
      }
      // The nested binding is created as soon as the view is found and before the remaining
      // lookups. A failure inside it therefore surfaces before later ids are checked.
      NoOrderLlBinding binding_llNoOrder = NoOrderLlBinding.bind(llNoOrder);

      id = R.id.llOrderStatus;
      LinearLayout llOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatus == null) {
        break missingId;
      }

      id = R.id.llOrderType;
      LinearLayout llOrderType = ViewBindings.findChildViewById(rootView, id);
      if (llOrderType == null) {
        break missingId;
      }

      id = R.id.llSelection;
      LinearLayout llSelection = ViewBindings.findChildViewById(rootView, id);
      if (llSelection == null) {
        break missingId;
      }

      id = R.id.llSelectionSpace;
      View llSelectionSpace = ViewBindings.findChildViewById(rootView, id);
      if (llSelectionSpace == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_head;
      // As with ll_no_order, the raw view is kept only long enough to build the header binding
      // below.
      View rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }
      // Any exception from LayoutHeadBarBinding.bind propagates directly rather than through the
      // missing-id path.
      LayoutHeadBarBinding binding_rlHead = LayoutHeadBarBinding.bind(rlHead);

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The nested bindings are passed in place of
      // their raw views, and the root must be a LinearLayout.
      return new NewHistoryOrderActivityBinding((LinearLayout) rootView, ivDate, ivOrderStatus,
          ivOrderType, llDate, binding_llNoOrder, llOrderStatus, llOrderType, llSelection,
          llSelectionSpace, recyclerView, refreshLayout, binding_rlHead, tvDate, tvOrderStatus,
          tvOrderType);
    }
    // For instance, a missing recycler_view leaves id at R.id.recycler_view, so refresh_layout and
    // the later ids are never searched and the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
