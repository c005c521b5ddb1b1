/*
 * Binds the fragment_save_meal_scan layout: a ConstraintLayout root holding ivFlashLight, a
 * CameraX PreviewView, tvTip and a ScanQrView. Callers either use an inflate overload or call bind
 * on an existing view. Every path ends in bind, which resolves the four children in field order
 * and either returns a fully filled instance or throws. Because the references are final, a
 * binding cannot be re-pointed at another view tree; re-inflating means making a new binding.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.ScanQrView;

public final class FragmentSaveMealScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlashLight;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvTip;

  /**
   * Its type comes from an external views library. bind only checks that a view with
   * R.id.zXingView exists and that its type fits this field.
   */
  @NonNull
  public final ScanQrView zXingView;

  private FragmentSaveMealScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFlashLight, @NonNull PreviewView previewView, @NonNull TextView tvTip,
      @NonNull ScanQrView zXingView) {
    this.rootView = rootView;
    this.ivFlashLight = ivFlashLight;
    this.previewView = previewView;
    this.tvTip = tvTip;
    this.zXingView = zXingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveMealScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveMealScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params but never attaches it here; the addView below
    // does that only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_save_meal_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveMealScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go ivFlashLight, previewView, tvTip, zXingView. If both tvTip and zXingView were
    // missing, only tvTip would be reported, because the block is left at the first failure.
    missingId: {
      id = R.id.ivFlashLight;
      ImageView ivFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashLight == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.zXingView;
      ScanQrView zXingView = ViewBindings.findChildViewById(rootView, id);
      if (zXingView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind was handed a view of
      // another type.
      return new FragmentSaveMealScanBinding((ConstraintLayout) rootView, ivFlashLight,
          previewView, tvTip, zXingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
