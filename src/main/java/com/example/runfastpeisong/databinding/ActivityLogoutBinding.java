/*
 * Binds the views of the activity_logout layout to typed fields so callers need not look them up
 * again. Callers either call inflate, which builds the view tree from the layout and hands it to
 * bind, or call bind on a tree they already hold. bind resolves nine required child ids and either
 * returns a binding holding all of them or throws a NullPointerException naming the first absent
 * id, so a returned binding never has a null field.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * Instances come only from bind, because the constructor is private; every view field is final and
 * set once.
 */
public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llLogouting;

  @NonNull
  public final RecyclerView rvLogoutPremise;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLogoutTips;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTels;

  private ActivityLogoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llLogouting, @NonNull RecyclerView rvLogoutPremise,
      @NonNull TextView tvAgreement, @NonNull TextView tvLogoutTips, @NonNull TextView tvTel,
      @NonNull TextView tvTels) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.llCall = llCall;
    this.llLogout = llLogout;
    this.llLogouting = llLogouting;
    this.rvLogoutPremise = rvLogoutPremise;
    this.tvAgreement = tvAgreement;
    this.tvLogoutTips = tvLogoutTips;
    this.tvTel = tvTel;
    this.tvTels = tvTels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no parent-derived layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the returned View is the layout root, not the parent, and any attach happens
    // by hand below. With attachToParent true the parent must be non-null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llLogouting;
      LinearLayout llLogouting = ViewBindings.findChildViewById(rootView, id);
      if (llLogouting == null) {
        break missingId;
      }

      id = R.id.rvLogoutPremise;
      RecyclerView rvLogoutPremise = ViewBindings.findChildViewById(rootView, id);
      if (rvLogoutPremise == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvLogoutTips;
      TextView tvLogoutTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutTips == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tvTels;
      TextView tvTels = ViewBindings.findChildViewById(rootView, id);
      if (tvTels == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityLogoutBinding((LinearLayout) rootView, btnLogout, llCall, llLogout,
          llLogouting, rvLogoutPremise, tvAgreement, tvLogoutTips, tvTel, tvTels);
    }
    // Reached only by a break, so id still holds the failed lookup's value; getResourceName gives
    // the package:type/entry form, for example a name ending in id/tv_tel when tv_tel and tvTels
    // are both absent, because tv_tel is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
