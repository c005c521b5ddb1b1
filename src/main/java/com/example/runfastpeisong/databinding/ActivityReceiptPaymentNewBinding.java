/*
 * Gives typed access to the receipt and payment screen: a back button, a RecyclerView, a
 * single-select tag view and two text views under a LinearLayout root. inflate creates the tree
 * from R.layout.activity_receipt_payment_new and passes it to bind. bind resolves each child by
 * id, returning a binding only when all five are present, otherwise throwing with the name of the
 * first missing one.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.selectView.TagSingleSelectView;

public final class ActivityReceiptPaymentNewBinding implements ViewBinding {
  /**
   * Holds the same view bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TagSingleSelectView tagSingleSelectView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind, so each field refers to a view confirmed present in the layout.
   */
  private ActivityReceiptPaymentNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull RecyclerView recyclerView,
      @NonNull TagSingleSelectView tagSingleSelectView, @NonNull TextView tvDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.recyclerView = recyclerView;
    this.tagSingleSelectView = tagSingleSelectView;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptPaymentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptPaymentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching is done by addView below, and a true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_receipt_payment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptPaymentNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups are tried in this order; the first null one breaks out with id naming it, so the
    // constructor below never sees a null view.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tag_single_select_view;
      TagSingleSelectView tagSingleSelectView = ViewBindings.findChildViewById(rootView, id);
      if (tagSingleSelectView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five lookups succeeded at this point.
      return new ActivityReceiptPaymentNewBinding((LinearLayout) rootView, btnBack, recyclerView,
          tagSingleSelectView, tvDate, tvTitle);
    }
    // Reports the missing view by its resource name, such as one ending in id/tv_date, instead of
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
