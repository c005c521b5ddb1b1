/*
 * Turns the activity_setting_merchant_site layout into an object holding an ImageView, two
 * RadioButtons, a RadioGroup, a description TextView and a head bar. inflate builds the layout and
 * passes its root to bind. bind looks up the six children by id, wraps the rl_head view in a
 * LayoutHeadBarBinding and returns them as public final fields. If any id is absent, bind throws a
 * NullPointerException carrying that id's resource name.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/** Holds the views of R.layout.activity_setting_merchant_site. */
public final class ActivitySettingMerchantSiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rgRoot;

  /**
   * Typed as the nested LayoutHeadBarBinding; bind builds it from the view with id rl_head.
   */
  @NonNull
  public final LayoutHeadBarBinding rlHead;

  @NonNull
  public final TextView tvDesc;

  private ActivitySettingMerchantSiteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioGroup rgRoot, @NonNull LayoutHeadBarBinding rlHead, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rgRoot = rgRoot;
    this.rlHead = rlHead;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingMerchantSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingMerchantSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root. The manual addView then attaches
    // it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_merchant_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingMerchantSiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rg_root;
      RadioGroup rgRoot = ViewBindings.findChildViewById(rootView, id);
      if (rgRoot == null) {
        break missingId;
      }

      id = R.id.rl_head;
      // Looked up as a plain View because only the binding built from it is kept. The lookup must
      // succeed before LayoutHeadBarBinding.bind is called on it.
      View rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }
      LayoutHeadBarBinding binding_rlHead = LayoutHeadBarBinding.bind(rlHead);

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ActivitySettingMerchantSiteBinding((LinearLayout) rootView, imageView, rb1, rb2,
          rgRoot, binding_rlHead, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
