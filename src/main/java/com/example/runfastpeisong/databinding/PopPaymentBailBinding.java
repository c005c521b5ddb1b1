/*
 * Binds the pop_payment_bail layout: a LinearLayout root with an agreement ConstraintLayout, an
 * ImageView and five TextViews. The inflate overloads inflate the tree detached, add it to parent
 * when asked and pass it to bind. bind resolves all seven ids in declaration order: clAgreement,
 * ivAgree, tvAgreement, tvCancel, tvConfirm, tvConfirmAgree, tvContent. The first id not found
 * ends the lookup in a NullPointerException naming it, so no instance is built with any view
 * missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.runfastpeisong.R;

public final class PopPaymentBailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view with R.id.clAgreement must be one. The generic lookup
   * in bind gives it this type.
   */
  @NonNull
  public final ConstraintLayout clAgreement;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConfirmAgree;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so instances come only from bind, once all seven views are found.
   */
  private PopPaymentBailBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clAgreement, @NonNull ImageView ivAgree, @NonNull TextView tvAgreement, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvConfirmAgree, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clAgreement = clAgreement;
    this.ivAgree = ivAgree;
    this.tvAgreement = tvAgreement;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvConfirmAgree = tvConfirmAgree;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPaymentBailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPaymentBailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, not parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.pop_payment_bail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPaymentBailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break leaves id at the missing view. For example, if
    // tvConfirmAgree is absent, the five earlier views were found and tvContent is never looked
    // up.
    missingId: {
      id = R.id.clAgreement;
      // findChildViewById returns the found view as the declared type, so a view of another class
      // under this id would fail at assignment.
      ConstraintLayout clAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clAgreement == null) {
        break missingId;
      }

      id = R.id.ivAgree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvConfirmAgree;
      TextView tvConfirmAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmAgree == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, matching the getRoot return type.
      return new PopPaymentBailBinding((LinearLayout) rootView, clAgreement, ivAgree, tvAgreement, tvCancel, tvConfirm, tvConfirmAgree, tvContent);
    }
    // Turns the missing numeric id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
