/*
 * Provides the static inflate and bind entry points for the item_common_view_menu_pop layout
 * without exposing any child view or variable. Calls without a component argument look up
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * pass the layout id to ViewDataBinding's inflateInternal or bind. Because the result is typed by
 * the layout id alone, callers must pass views that came from this layout.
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

public abstract class ItemCommonViewMenuPopBinding extends ViewDataBinding {
  /**
   * The field count passed through tells ViewDataBinding how many observable fields the subclass
   * will register.
   */
  protected ItemCommonViewMenuPopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCommonViewMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is only a source of layout parameters unless attachToRoot is true, in which case the
    // new view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonViewMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonViewMenuPopBinding>inflateInternal(inflater, R.layout.item_common_view_menu_pop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonViewMenuPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonViewMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<ItemCommonViewMenuPopBinding>inflateInternal(inflater, R.layout.item_common_view_menu_pop, null, false, component);
  }

  public static ItemCommonViewMenuPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonViewMenuPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class through the data-binding mapper, and the cast assumes
    // that class is this one.
    return (ItemCommonViewMenuPopBinding)bind(component, view, R.layout.item_common_view_menu_pop);
  }
}
