/*
 * Turns an inflated put_error_dialog tree into typed references so callers reach its views without
 * findViewById. inflate builds the tree and hands its root to bind. bind resolves tvPhone,
 * tvPassword, tvNegative and tvPositive by id in that order and stops at the first one that is
 * absent. The private constructor only stores what bind found, and getRoot hands back the
 * LinearLayout root.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/** Binds R.layout.put_error_dialog: the cupboard account and password fields and two buttons. */
public final class PutErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final EditText tvPassword;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  private PutErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText tvPhone,
      @NonNull EditText tvPassword, @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.tvPhone = tvPhone;
    this.tvPassword = tvPassword;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PutErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, while a
    // non-null parent still supplies LayoutParams for the root's layout attributes. With
    // attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.put_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PutErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the view that was not found, and
    // the lookups after it never run.
    missingId: {
      id = R.id.tvPhone;
      EditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      EditText tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PutErrorDialogBinding((LinearLayout) rootView, tvPhone, tvPassword, tvNegative,
          tvPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
