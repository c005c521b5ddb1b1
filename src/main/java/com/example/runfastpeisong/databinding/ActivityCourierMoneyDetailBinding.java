/*
 * Binds the activity_courier_money_detail layout to a RecyclerView, a SwipeRefreshLayout and an
 * included header bar, under a LinearLayout root that is also exposed as main. inflate creates the
 * tree detached unless asked to attach it, then calls bind. bind resolves each child by id and
 * throws on the first one missing.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityCourierMoneyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView detailRecyclerView;

  /**
   * The nested binding built from the included view with id head.
   */
  @NonNull
  public final LayoutHeadBarBinding head;

  /**
   * The same object as the root returned by getRoot().
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private ActivityCourierMoneyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView detailRecyclerView, @NonNull LayoutHeadBarBinding head,
      @NonNull LinearLayout main, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.detailRecyclerView = detailRecyclerView;
    this.head = head;
    this.main = main;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourierMoneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourierMoneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own LinearLayout; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_courier_money_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourierMoneyDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // Checked in order detailRecyclerView, head, refresh; the first one absent is the one
    // reported.
    missingId: {
      id = R.id.detailRecyclerView;
      RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      LayoutHeadBarBinding binding_head = LayoutHeadBarBinding.bind(head);

      // The root doubles as main; this cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new ActivityCourierMoneyDetailBinding((LinearLayout) rootView, detailRecyclerView,
          binding_head, main, refresh);
    }
    // The resource name of the failing id, such as <package>:id/refresh, is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
