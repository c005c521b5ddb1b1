/*
 * Binds activity_insurance_claims_guide, whose root must be a LinearLayout, to a head-bar include
 * wrapped in its own LayoutHeadBarBinding and a RecyclerView. inflate creates and optionally
 * attaches the tree, then bind resolves the ids in order or throws for the first absent one.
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

/**
 * Instances come only from bind, reached directly or through inflate, as the constructor is
 * private.
 */
public final class ActivityInsuranceClaimsGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeadBarBinding include;

  @NonNull
  public final RecyclerView rv;

  private ActivityInsuranceClaimsGuideBinding(@NonNull LinearLayout rootView, @NonNull LayoutHeadBarBinding include, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.include = include;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceClaimsGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceClaimsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the caller must add the returned root to a parent itself.
    View root = inflater.inflate(R.layout.activity_insurance_claims_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceClaimsGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      LayoutHeadBarBinding binding_include = LayoutHeadBarBinding.bind(include);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityInsuranceClaimsGuideBinding((LinearLayout) rootView, binding_include, rv);
    }
    // If rv is absent, id still holds R.id.rv and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
