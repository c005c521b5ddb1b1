/*
 * Binds the activity_scan_code layout under a LinearLayout root. Seven child views are looked up
 * directly, while the rlHeader element is wrapped in its own LayoutHeadBarBinding, so its inner
 * views are reached through that nested object. inflate creates the tree and passes it to bind,
 * which checks ids in field order and throws a NullPointerException naming the first one absent.
 * ivAvatar is typed as a CircleImageView from the de.hdodenhof library, so a view of any other
 * class at that id fails with ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityScanCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivInsuranceStatus;

  @NonNull
  public final ImageView ivScanCode;

  @NonNull
  public final LinearLayout llPersonalInfo;

  /**
   * A nested binding rather than a view; the header's own child views are reached as fields of
   * this object.
   */
  @NonNull
  public final LayoutHeadBarBinding rlHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSaveCode;

  @NonNull
  public final TextView tvTel;

  private ActivityScanCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivInsuranceStatus,
      @NonNull ImageView ivScanCode, @NonNull LinearLayout llPersonalInfo,
      @NonNull LayoutHeadBarBinding rlHeader, @NonNull TextView tvName,
      @NonNull TextView tvSaveCode, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivInsuranceStatus = ivInsuranceStatus;
    this.ivScanCode = ivScanCode;
    this.llPersonalInfo = llPersonalInfo;
    this.rlHeader = rlHeader;
    this.tvName = tvName;
    this.tvSaveCode = tvSaveCode;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; attaching to parent is done
    // below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_insurance_status;
      ImageView ivInsuranceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivInsuranceStatus == null) {
        break missingId;
      }

      id = R.id.ivScanCode;
      ImageView ivScanCode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCode == null) {
        break missingId;
      }

      id = R.id.ll_personal_info;
      LinearLayout llPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalInfo == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      // Looked up as a plain View because only its presence is checked here; its contents are
      // handled by LayoutHeadBarBinding.
      View rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }
      // Whatever LayoutHeadBarBinding.bind throws propagates out of this method, and it runs
      // before tv_name, tvSaveCode and tv_tel are looked up.
      LayoutHeadBarBinding binding_rlHeader = LayoutHeadBarBinding.bind(rlHeader);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSaveCode;
      TextView tvSaveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCode == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the root is not a LinearLayout; this
      // line is reached only after every lookup above succeeded.
      return new ActivityScanCodeBinding((LinearLayout) rootView, ivAvatar, ivInsuranceStatus,
          ivScanCode, llPersonalInfo, binding_rlHeader, tvName, tvSaveCode, tvTel);
    }
    // The message names the resource of the id that failed; for example a missing tvSaveCode
    // yields one ending in :id/tvSaveCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
