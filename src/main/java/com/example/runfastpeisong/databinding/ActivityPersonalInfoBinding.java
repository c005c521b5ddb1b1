/*
 * Gives typed access to the views of the personal info screen, whose root is a LinearLayout. Both
 * inflate methods build the tree from R.layout.activity_personal_info and pass it to bind. bind
 * looks up each required child by id and either returns a binding with every field set or throws,
 * naming the first id it could not find. The instance keeps no other state, and its fields never
 * change after construction.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to LinearLayout, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once by the constructor and is non-null, because bind
   * throws before constructing if any lookup returns null.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cardFileInfo;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvCommonAddress;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvIsBinding;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTest;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, which ensures
   * every lookup check has passed.
   */
  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull CardView cardFileInfo, @NonNull EditText etNickName, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivSex, @NonNull TextView tvCommonAddress, @NonNull TextView tvFileInfo,
      @NonNull TextView tvIsBinding, @NonNull TextView tvSex, @NonNull TextView tvTel,
      @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cardFileInfo = cardFileInfo;
    this.etNickName = etNickName;
    this.ivAvatar = ivAvatar;
    this.ivSex = ivSex;
    this.tvCommonAddress = tvCommonAddress;
    this.tvFileInfo = tvFileInfo;
    this.tvIsBinding = tvIsBinding;
    this.tvSex = tvSex;
    this.tvTel = tvTel;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams generated from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets LayoutParams generated by it, and adds the view
    // separately; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that lookup's id,
    // skipping the return; because the lookups run in this fixed order, only the first missing
    // view in this order is reported.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_file_info;
      CardView cardFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardFileInfo == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_common_address;
      TextView tvCommonAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonAddress == null) {
        break missingId;
      }

      id = R.id.tv_file_info;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_is_binding;
      TextView tvIsBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvIsBinding == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, btnSave, cardFileInfo,
          etNickName, ivAvatar, ivSex, tvCommonAddress, tvFileInfo, tvIsBinding, tvSex, tvTel,
          tvTest);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/tv_tel, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
