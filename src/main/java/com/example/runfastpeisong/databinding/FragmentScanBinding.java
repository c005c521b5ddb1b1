/*
 * Holds direct references to the scan view and the lighter toggle inside the fragment_scan layout,
 * so callers can reach them without repeated lookups. Callers get an instance through inflate. It
 * inflates the layout, optionally adds it to a parent, then hands the root to bind. bind looks up
 * each required child by id and returns the holder only when both exist; otherwise it throws. The
 * root must be a FrameLayout, because bind casts it.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evsatro.views.ScanQrView;
import com.example.runfastpeisong.R;

public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScanQrView scanView;

  @NonNull
  public final CheckedTextView tvLighter;

  private FragmentScanBinding(@NonNull FrameLayout rootView, @NonNull ScanQrView scanView, @NonNull CheckedTextView tvLighter) {
    this.rootView = rootView;
    this.scanView = scanView;
    this.tvLighter = tvLighter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through addView below.
    // With attachToParent true, a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets either failed lookup jump straight to the error path while id still
    // holds the id that was missing.
    missingId: {
      id = R.id.scan_view;
      ScanQrView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tv_lighter;
      CheckedTextView tvLighter = ViewBindings.findChildViewById(rootView, id);
      if (tvLighter == null) {
        break missingId;
      }

      return new FragmentScanBinding((FrameLayout) rootView, scanView, tvLighter);
    }
    // id names the first missing view. For example, if scan_view is found but tv_lighter is not,
    // id is R.id.tv_lighter at the break and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
