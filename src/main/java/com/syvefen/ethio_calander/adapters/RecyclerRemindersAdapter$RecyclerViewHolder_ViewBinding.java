/*
 * Connects the reminder row holder's three view fields to the views with matching ids in the row
 * layout, and later clears them. The constructor fills the fields from source, and unbind nulls
 * its own target first and then the fields, so each binding can be cleared exactly once.
 */
package com.syvefen.ethio_calander.adapters;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;

public class RecyclerRemindersAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private RecyclerRemindersAdapter.RecyclerViewHolder target;

  @UiThread
  public RecyclerRemindersAdapter$RecyclerViewHolder_ViewBinding(
      RecyclerRemindersAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view is not of the
    // given class; the quoted text names the field in that message.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.switchReminder = Utils.findRequiredViewAsType(source, R.id.switch_reminder, "field 'switchReminder'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerRemindersAdapter.RecyclerViewHolder target = this.target;
    // A second unbind throws here instead of passing silently, since the first call left target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.txtDate = null;
    target.switchReminder = null;
  }
}
