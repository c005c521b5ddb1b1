/*
 * Binds the activity_delivery_order_time_display_activity layout, a LinearLayout root holding back
 * and save buttons, an image, a title and a RadioGroup with two radio buttons. Snake_case ids map
 * to camelCase fields, so rb_delivery_duration becomes rbDeliveryDuration. inflate creates the
 * tree and calls bind. bind resolves all seven children by id or throws a NullPointerException
 * naming the first one missing. No field aliases the root and there is no nested header binding;
 * the root is reached through getRoot().
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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

public final class ActivityDeliveryOrderTimeDisplayActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView imageView;

  /**
   * Found by its own id lookup; bind does not check that it sits inside rgSetting.
   */
  @NonNull
  public final RadioButton rbDeliveryDuration;

  @NonNull
  public final RadioButton rbDeliveryTime;

  /**
   * Holds the group; the checked button must be read from it or from the two radio fields.
   */
  @NonNull
  public final RadioGroup rgSetting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs instances, after every lookup has succeeded.
   */
  private ActivityDeliveryOrderTimeDisplayActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnSave, @NonNull ImageView imageView,
      @NonNull RadioButton rbDeliveryDuration, @NonNull RadioButton rbDeliveryTime,
      @NonNull RadioGroup rgSetting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.imageView = imageView;
    this.rbDeliveryDuration = rbDeliveryDuration;
    this.rbDeliveryTime = rbDeliveryTime;
    this.rgSetting = rgSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryOrderTimeDisplayActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryOrderTimeDisplayActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated LinearLayout and not parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_delivery_order_time_display_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryOrderTimeDisplayActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // Order of lookups is btn_back, btn_save, image_view, rb_delivery_duration, rb_delivery_time,
    // rg_setting, tv_title. With image_view and tv_title both missing, image_view is reported.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rb_delivery_duration;
      RadioButton rbDeliveryDuration = ViewBindings.findChildViewById(rootView, id);
      if (rbDeliveryDuration == null) {
        break missingId;
      }

      id = R.id.rb_delivery_time;
      RadioButton rbDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (rbDeliveryTime == null) {
        break missingId;
      }

      id = R.id.rg_setting;
      RadioGroup rgSetting = ViewBindings.findChildViewById(rootView, id);
      if (rgSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityDeliveryOrderTimeDisplayActivityBinding((LinearLayout) rootView, btnBack,
          btnSave, imageView, rbDeliveryDuration, rbDeliveryTime, rgSetting, tvTitle);
    }
    // Builds the message from the failing id's package:id/name string, such as
    // <package>:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
