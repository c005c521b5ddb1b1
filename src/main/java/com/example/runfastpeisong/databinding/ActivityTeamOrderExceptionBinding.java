/*
 * Holds the views of the activity_team_order_exception layout: a MyGridView, a RadioGroup and a
 * head bar kept as a nested LayoutHeadBarBinding. inflate builds the tree and passes its root to
 * bind. bind looks up the three ids in turn and returns them as public final fields, or throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.MyGridView;

public final class ActivityTeamOrderExceptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyGridView gvPic;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * A nested binding made from the view found under R.id.viewTop, not that view itself.
   */
  @NonNull
  public final LayoutHeadBarBinding viewTop;

  private ActivityTeamOrderExceptionBinding(@NonNull LinearLayout rootView, @NonNull MyGridView gvPic, @NonNull RadioGroup radioGroup, @NonNull LayoutHeadBarBinding viewTop) {
    this.rootView = rootView;
    this.gvPic = gvPic;
    this.radioGroup = radioGroup;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamOrderExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamOrderExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root, not parent. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_team_order_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamOrderExceptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gvPic;
      MyGridView gvPic = ViewBindings.findChildViewById(rootView, id);
      if (gvPic == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.viewTop;
      // The trailing underscore keeps the raw view apart from the binding named viewTop that is
      // built from it.
      View viewTop_ = ViewBindings.findChildViewById(rootView, id);
      if (viewTop_ == null) {
        break missingId;
      }
      LayoutHeadBarBinding viewTop = LayoutHeadBarBinding.bind(viewTop_);

      return new ActivityTeamOrderExceptionBinding((LinearLayout) rootView, gvPic, radioGroup, viewTop);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
