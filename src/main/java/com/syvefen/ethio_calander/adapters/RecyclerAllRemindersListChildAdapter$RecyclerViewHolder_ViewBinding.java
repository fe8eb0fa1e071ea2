/*
 * Connects a reminder row holder to its views. The constructor finds the description and date text
 * views and the alarm switch by id and stores them on the holder, and unbind nulls them. Each
 * lookup throws if the view is missing or has another type.
 */
package com.syvefen.ethio_calander.adapters;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;

public class RecyclerAllRemindersListChildAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private RecyclerAllRemindersListChildAdapter.RecyclerViewHolder target;

  @UiThread
  public RecyclerAllRemindersListChildAdapter$RecyclerViewHolder_ViewBinding(
      RecyclerAllRemindersListChildAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.switchReminder = Utils.findRequiredViewAsType(source, R.id.switch_reminder, "field 'switchReminder'", Switch.class);
  }

  @Override
  public void unbind() {
    RecyclerAllRemindersListChildAdapter.RecyclerViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.txtDate = null;
    target.switchReminder = null;
  }
}
