/*
 * Holds typed references to the views of the activity_change_phone_number layout: a button,
 * several SeniorEditText fields with their LinearLayout containers, an image, a text view and a
 * nested head-bar binding. inflate creates the tree and always ends in bind. bind resolves each ID
 * in a fixed order and passes the results to the private constructor. The first ID that resolves
 * to null stops the lookup and becomes the subject of the NullPointerException that bind throws.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.SeniorEditText;

public final class ActivityChangePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final SeniorEditText editTextPhone;

  @NonNull
  public final SeniorEditText etCode;

  @NonNull
  public final SeniorEditText etNewPhone;

  @NonNull
  public final SeniorEditText etNewPhone2;

  @NonNull
  public final SeniorEditText etPasswd;

  /**
   * Built from the view with ID hand by LayoutHeadBarBinding.bind, so the head bar's own children
   * are reached through this object.
   */
  @NonNull
  public final LayoutHeadBarBinding hand;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout llEditCode;

  @NonNull
  public final LinearLayout llEditTextNewPhone;

  @NonNull
  public final LinearLayout llEditTextNewPhone2;

  @NonNull
  public final LinearLayout llEditTextPassword;

  @NonNull
  public final LinearLayout llEditTextPhone;

  @NonNull
  public final TextView tvForget;

  /**
   * Private, so instances only come from bind, after every argument has been checked. Arguments
   * are positional, and several share a type. Swapping two SeniorEditText or two LinearLayout
   * arguments would still compile but would store the wrong views.
   */
  private ActivityChangePhoneNumberBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOk,
      @NonNull SeniorEditText editTextPhone, @NonNull SeniorEditText etCode,
      @NonNull SeniorEditText etNewPhone, @NonNull SeniorEditText etNewPhone2,
      @NonNull SeniorEditText etPasswd, @NonNull LayoutHeadBarBinding hand,
      @NonNull ImageView ivCode, @NonNull LinearLayout llEditCode,
      @NonNull LinearLayout llEditTextNewPhone, @NonNull LinearLayout llEditTextNewPhone2,
      @NonNull LinearLayout llEditTextPassword, @NonNull LinearLayout llEditTextPhone,
      @NonNull TextView tvForget) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.editTextPhone = editTextPhone;
    this.etCode = etCode;
    this.etNewPhone = etNewPhone;
    this.etNewPhone2 = etNewPhone2;
    this.etPasswd = etPasswd;
    this.hand = hand;
    this.ivCode = ivCode;
    this.llEditCode = llEditCode;
    this.llEditTextNewPhone = llEditTextNewPhone;
    this.llEditTextNewPhone2 = llEditTextNewPhone2;
    this.llEditTextPassword = llEditTextPassword;
    this.llEditTextPhone = llEditTextPhone;
    this.tvForget = tvForget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only through addView below. Passing
    // true for attachToParent with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.activity_change_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding bind(@NonNull View rootView) {
    // id records the ID currently being looked up, so it still names the missing view when control
    // leaves the block.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // reaching the throw below.
    missingId: {
      id = R.id.btOk;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      SeniorEditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.etCode;
      SeniorEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etNewPhone;
      SeniorEditText etNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (etNewPhone == null) {
        break missingId;
      }

      id = R.id.etNewPhone2;
      SeniorEditText etNewPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPhone2 == null) {
        break missingId;
      }

      id = R.id.etPasswd;
      SeniorEditText etPasswd = ViewBindings.findChildViewById(rootView, id);
      if (etPasswd == null) {
        break missingId;
      }

      id = R.id.hand;
      View hand = ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception from it propagates out
      // before ivCode and later IDs are checked.
      LayoutHeadBarBinding binding_hand = LayoutHeadBarBinding.bind(hand);

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.llEditCode;
      LinearLayout llEditCode = ViewBindings.findChildViewById(rootView, id);
      if (llEditCode == null) {
        break missingId;
      }

      id = R.id.llEditTextNewPhone;
      LinearLayout llEditTextNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (llEditTextNewPhone == null) {
        break missingId;
      }

      id = R.id.llEditTextNewPhone2;
      LinearLayout llEditTextNewPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (llEditTextNewPhone2 == null) {
        break missingId;
      }

      id = R.id.llEditTextPassword;
      LinearLayout llEditTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (llEditTextPassword == null) {
        break missingId;
      }

      id = R.id.llEditTextPhone;
      LinearLayout llEditTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (llEditTextPhone == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      // The root view passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityChangePhoneNumberBinding((ConstraintLayout) rootView, btOk, editTextPhone,
          etCode, etNewPhone, etNewPhone2, etPasswd, binding_hand, ivCode, llEditCode,
          llEditTextNewPhone, llEditTextNewPhone2, llEditTextPassword, llEditTextPhone, tvForget);
    }
    // For example, if etNewPhone2 is missing, id is R.id.etNewPhone2 and the message ends with
    // com.example.runfastpeisong:id/etNewPhone2. Only the first missing ID in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
