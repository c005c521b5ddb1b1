/*
 * Gives typed access to the push setting screen's LinearLayout root, its three buttons and its two
 * status text views. inflate builds the tree from R.layout.activity_push_setting and hands it to
 * bind. bind finds each child by id and returns a fully populated binding or throws, naming the
 * first missing id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityPushSettingBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIntoSetting;

  @NonNull
  public final Button btnReconnect;

  @NonNull
  public final Button btnResetAlias;

  @NonNull
  public final TextView tvAliasState;

  @NonNull
  public final TextView tvConnectionState;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so none of the five
   * view fields is null.
   */
  private ActivityPushSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnIntoSetting, @NonNull Button btnReconnect, @NonNull Button btnResetAlias,
      @NonNull TextView tvAliasState, @NonNull TextView tvConnectionState) {
    this.rootView = rootView;
    this.btnIntoSetting = btnIntoSetting;
    this.btnReconnect = btnReconnect;
    this.btnResetAlias = btnResetAlias;
    this.tvAliasState = tvAliasState;
    this.tvConnectionState = tvConnectionState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added by hand below, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup leaves this block early with id set to the view that was not found; later
    // lookups are then skipped.
    missingId: {
      id = R.id.btn_into_setting;
      Button btnIntoSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnIntoSetting == null) {
        break missingId;
      }

      id = R.id.btn_reconnect;
      Button btnReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnect == null) {
        break missingId;
      }

      id = R.id.btn_reset_alias;
      Button btnResetAlias = ViewBindings.findChildViewById(rootView, id);
      if (btnResetAlias == null) {
        break missingId;
      }

      id = R.id.tv_alias_state;
      TextView tvAliasState = ViewBindings.findChildViewById(rootView, id);
      if (tvAliasState == null) {
        break missingId;
      }

      id = R.id.tv_connection_state;
      TextView tvConnectionState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionState == null) {
        break missingId;
      }

      // Runs only if all five views were found.
      return new ActivityPushSettingBinding((LinearLayout) rootView, btnIntoSetting, btnReconnect,
          btnResetAlias, tvAliasState, tvConnectionState);
    }
    // Converts the failing id, e.g. R.id.btn_reconnect, into its resource name so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
