/*
 * Binds the reminder fragment's list, add button and empty-state layout fields to views in an
 * inflated layout, and clears them again. The constructor looks up each view by id through
 * ButterKnife and casts it to the field's type. unbind nulls those fields and drops the stored
 * target, so each binding can be released once.
 */
package com.syvefen.ethio_calander.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvefen.ethio_calander.R;

public class RemainderFragment_ViewBinding implements Unbinder {
  private RemainderFragment target;

  /**
   * Fills every bound field at once from source, which must already hold views with all three ids.
   */
  public RemainderFragment_ViewBinding(RemainderFragment target, View source) {
    this.target = target;

    target.recyclerReminders = Utils.findRequiredViewAsType(source, R.id.recycler_reminders, "field 'recyclerReminders'", RecyclerView.class);
    target.floatingBtnAddReminder = Utils.findRequiredViewAsType(source, R.id.floating_btn_add_reminder, "field 'floatingBtnAddReminder'", FloatingActionButton.class);
    target.emptyHolder = Utils.findRequiredViewAsType(source, R.id.empty_holder, "field 'emptyHolder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RemainderFragment target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerReminders = null;
    target.floatingBtnAddReminder = null;
    target.emptyHolder = null;
  }
}
