/*
 * Wraps the activity_change_address layout in a typed holder of its views. inflate builds the view
 * tree and passes it to bind. bind looks up each required child by ID, wraps the head bar in its
 * own binding, and hands everything to the private constructor. If any child is missing, bind
 * throws a NullPointerException naming the first missing ID, so a holder never exists with a null
 * field.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityChangeAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangeCustomerAddress;

  @NonNull
  public final Button btnChangeGetAddress;

  @NonNull
  public final Button btnEditException;

  @NonNull
  public final Button btnMealReport;

  @NonNull
  public final CardView cvMealReport;

  /**
   * Holds the nested binding built from the view with ID head, not the raw view, so callers reach
   * the head bar's children through it.
   */
  @NonNull
  public final LayoutHeadBarBinding head;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityChangeAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangeCustomerAddress, @NonNull Button btnChangeGetAddress,
      @NonNull Button btnEditException, @NonNull Button btnMealReport,
      @NonNull CardView cvMealReport, @NonNull LayoutHeadBarBinding head) {
    this.rootView = rootView;
    this.btnChangeCustomerAddress = btnChangeCustomerAddress;
    this.btnChangeGetAddress = btnChangeGetAddress;
    this.btnEditException = btnEditException;
    this.btnMealReport = btnMealReport;
    this.cvMealReport = cvMealReport;
    this.head = head;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and is not added to any
   * view group.
   */
  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that only the addView below attaches the root; the parent is still
    // passed so it can supply the root's layout params. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_change_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAddressBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Any null lookup breaks out of this labeled block and skips the return, which lands on the
    // throw after the block.
    missingId: {
      id = R.id.btn_change_customer_address;
      Button btnChangeCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCustomerAddress == null) {
        break missingId;
      }

      id = R.id.btn_change_get_address;
      Button btnChangeGetAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeGetAddress == null) {
        break missingId;
      }

      id = R.id.btn_edit_exception;
      Button btnEditException = ViewBindings.findChildViewById(rootView, id);
      if (btnEditException == null) {
        break missingId;
      }

      id = R.id.btnMealReport;
      Button btnMealReport = ViewBindings.findChildViewById(rootView, id);
      if (btnMealReport == null) {
        break missingId;
      }

      id = R.id.cvMealReport;
      CardView cvMealReport = ViewBindings.findChildViewById(rootView, id);
      if (cvMealReport == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged.
      LayoutHeadBarBinding binding_head = LayoutHeadBarBinding.bind(head);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityChangeAddressBinding((LinearLayout) rootView, btnChangeCustomerAddress,
          btnChangeGetAddress, btnEditException, btnMealReport, cvMealReport, binding_head);
    }
    // For example, if btn_edit_exception is absent, id still equals R.id.btn_edit_exception. The
    // message then ends with its full resource name,
    // com.example.runfastpeisong:id/btn_edit_exception. Later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
