/*
 * Binds and unbinds the one RecyclerView field of YearsDialogPagerAdapter. The constructor finds
 * the required view by id in the given source view and stores it in the adapter. unbind clears the
 * field, and it can run only once per binding.
 */
package com.syvefen.ethio_calander.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;

public class YearsDialogPagerAdapter_ViewBinding implements Unbinder {
  private YearsDialogPagerAdapter target;

  @UiThread
  public YearsDialogPagerAdapter_ViewBinding(YearsDialogPagerAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if no view with this id exists in source or if the view is not
    // a RecyclerView.
    target.recyclerYearsDialogMonths = Utils.findRequiredViewAsType(source, R.id.recycler_years_dialog_months, "field 'recyclerYearsDialogMonths'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearsDialogPagerAdapter target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerYearsDialogMonths = null;
  }
}
