/*
 * Binds the warning_item_two layout, a LinearLayout root, to one object with a final field for
 * each of seventeen views found beneath it by ID. The inflate overloads inflate the layout,
 * optionally add it to a parent, and pass it to bind. bind checks every view in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find, so a returned binding never
 * holds a null field.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class WarningItemTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnItemDealRight;

  @NonNull
  public final ConstraintLayout cardConstraintLayout;

  /**
   * Typed as ImageView, which has no checked state of its own, so any checked look has to be set
   * through its image.
   */
  @NonNull
  public final ImageView checkbox;

  /**
   * divider and divider1 are plain Views, so only base View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView iconQu;

  @NonNull
  public final ImageView iconSong;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TextView tvArrivedTime;

  @NonNull
  public final TextView tvPlaceEnd;

  @NonNull
  public final TextView tvPlaceStart;

  @NonNull
  public final TextView tvRepealStatus;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTimeOutType;

  /**
   * Despite the tv prefix this is an ImageView, so it takes image calls, not setText.
   */
  @NonNull
  public final ImageView tvTimeStatus;

  /**
   * The constructor is private so instances come only from bind, after every view has passed its
   * null check.
   */
  private WarningItemTwoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnItemDealRight, @NonNull ConstraintLayout cardConstraintLayout,
      @NonNull ImageView checkbox, @NonNull View divider, @NonNull View divider1,
      @NonNull ImageView iconQu, @NonNull ImageView iconSong, @NonNull LinearLayout llTwo,
      @NonNull TextView tvArrivedTime, @NonNull TextView tvPlaceEnd,
      @NonNull TextView tvPlaceStart, @NonNull TextView tvRepealStatus,
      @NonNull TextView tvSerialNumber, @NonNull TextView tvSource, @NonNull TextView tvState,
      @NonNull TextView tvTimeOutType, @NonNull ImageView tvTimeStatus) {
    this.rootView = rootView;
    this.btnItemDealRight = btnItemDealRight;
    this.cardConstraintLayout = cardConstraintLayout;
    this.checkbox = checkbox;
    this.divider = divider;
    this.divider1 = divider1;
    this.iconQu = iconQu;
    this.iconSong = iconSong;
    this.llTwo = llTwo;
    this.tvArrivedTime = tvArrivedTime;
    this.tvPlaceEnd = tvPlaceEnd;
    this.tvPlaceStart = tvPlaceStart;
    this.tvRepealStatus = tvRepealStatus;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSource = tvSource;
    this.tvState = tvState;
    this.tvTimeOutType = tvTimeOutType;
    this.tvTimeStatus = tvTimeStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws; false here keeps parent
    // to layout params only.
    View root = inflater.inflate(R.layout.warning_item_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningItemTwoBinding bind(@NonNull View rootView) {
    // Any lookup that finds nothing breaks out to report the missing ID.
    int id;
    // Lookups run in field order and stop at the first failure; if both divider1 and tvState are
    // absent, divider1 is checked first, so the message names divider1 and tvState is never looked
    // up.
    missingId: {
      id = R.id.btnItemDealRight;
      // The local's type casts the found view, so a view of another class under this ID throws
      // ClassCastException rather than reaching the null check.
      AppCompatButton btnItemDealRight = ViewBindings.findChildViewById(rootView, id);
      if (btnItemDealRight == null) {
        break missingId;
      }

      id = R.id.cardConstraintLayout;
      ConstraintLayout cardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as View, so any widget carrying this ID is accepted, unlike the typed lookups
      // around it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.icon_qu;
      ImageView iconQu = ViewBindings.findChildViewById(rootView, id);
      if (iconQu == null) {
        break missingId;
      }

      id = R.id.icon_song;
      ImageView iconSong = ViewBindings.findChildViewById(rootView, id);
      if (iconSong == null) {
        break missingId;
      }

      id = R.id.llTwo;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.tv_arrived_time;
      TextView tvArrivedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivedTime == null) {
        break missingId;
      }

      id = R.id.tv_place_end;
      TextView tvPlaceEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceEnd == null) {
        break missingId;
      }

      id = R.id.tv_place_start;
      TextView tvPlaceStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceStart == null) {
        break missingId;
      }

      id = R.id.tvRepealStatus;
      TextView tvRepealStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRepealStatus == null) {
        break missingId;
      }

      id = R.id.tv_serialNumber;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTimeOutType;
      TextView tvTimeOutType = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOutType == null) {
        break missingId;
      }

      id = R.id.tv_time_status;
      ImageView tvTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new WarningItemTwoBinding((LinearLayout) rootView, btnItemDealRight,
          cardConstraintLayout, checkbox, divider, divider1, iconQu, iconSong, llTwo, tvArrivedTime,
          tvPlaceEnd, tvPlaceStart, tvRepealStatus, tvSerialNumber, tvSource, tvState, tvTimeOutType,
          tvTimeStatus);
    }
    // Reached only by a break; the numeric ID is turned into its resource name so the message
    // shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
