/*
 * Binds the dialog_request_unfreeze layout, whose LinearLayout root holds an EditText, a
 * MyGridView and three TextViews. The inflate overloads inflate the layout and hand the root to
 * bind. bind locates the five children by id and passes them to the private constructor, so a
 * binding exists only when all five are present. The finished object exposes them as final fields
 * and returns the root through getRoot.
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
import com.evsatro.views.MyGridView;

public final class DialogRequestUnfreezeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final MyGridView gvPic;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private DialogRequestUnfreezeBinding(@NonNull LinearLayout rootView, @NonNull EditText etReason,
      @NonNull MyGridView gvPic, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.gvPic = gvPic;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestUnfreezeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent for layout parameters and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestUnfreezeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the dialog root instead of the parent, which bind
    // needs. Attachment is done explicitly below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_request_unfreeze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestUnfreezeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups runs from et_reason through gv_pic, tv_tips and tv_title to tv_update.
    // Because id is set before each one, a break reports the earliest absent view; for example, if
    // gv_pic and tv_update are both missing, the message names gv_pic.
    missingId: {
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.gv_pic;
      MyGridView gvPic = ViewBindings.findChildViewById(rootView, id);
      if (gvPic == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogRequestUnfreezeBinding((LinearLayout) rootView, etReason, gvPic, tvTips,
          tvTitle, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
