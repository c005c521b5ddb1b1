/*
 * Declares the data-binding entry points for the item_calendar_view layout. It exposes no child
 * views or variables, only the root held by ViewDataBinding. Every inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with the same layout id. Overloads that take no
 * component fill in DataBindingUtil's default component. The cast on each result relies on that
 * layout id being mapped to this type.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.runfastpeisong.R;

public abstract class ItemCalendarViewBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields a subclass watches; it goes straight to
   * ViewDataBinding.
   */
  protected ItemCalendarViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCalendarViewBinding>inflateInternal(inflater, R.layout.item_calendar_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back unattached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ItemCalendarViewBinding>inflateInternal(inflater, R.layout.item_calendar_view, null, false, component);
  }

  public static ItemCalendarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalendarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The data-binding mapper picks the class from the layout id passed here, and the cast assumes
    // it yields this type.
    return (ItemCalendarViewBinding)bind(component, view, R.layout.item_calendar_view);
  }
}
