/*
 * Gives typed access to the views of the activity_search_order layout. Either inflate overload
 * inflates that layout and passes its root to bind. bind can also wrap a tree that is already
 * inflated: it looks up six child views by id and hands them, with the root, to the private
 * constructor. An instance holds only final references, so its one job after creation is to return
 * the LinearLayout root through getRoot and expose the six views as fields.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivitySearchOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is set once from bind, which rejects the binding unless the
   * view was found, so the field is non-null for the life of the binding.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final LinearLayout llNoOrder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchIVBack;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  private ActivitySearchOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull LinearLayout llNoOrder,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchIVBack,
      @NonNull TextView tvType1, @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llNoOrder = llNoOrder;
    this.recyclerView = recyclerView;
    this.searchIVBack = searchIVBack;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root: no parent supplies layout parameters and the view is added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching through the inflater would make it return the parent instead of the layout root,
    // so attachment is always refused here and done by hand below; with attachToParent true the
    // parent must therefore be non-null.
    View root = inflater.inflate(R.layout.activity_search_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first id, in this order, that
    // was not found. For example, if et_search is present but ll_no_order is absent, the block
    // exits at the second lookup and the message below names ll_no_order.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_no_order;
      LinearLayout llNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (llNoOrder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchIVBack;
      ImageView searchIVBack = ViewBindings.findChildViewById(rootView, id);
      if (searchIVBack == null) {
        break missingId;
      }

      id = R.id.tv_type_1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type_2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySearchOrderBinding((LinearLayout) rootView, etSearch, llNoOrder,
          recyclerView, searchIVBack, tvType1, tvType2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
