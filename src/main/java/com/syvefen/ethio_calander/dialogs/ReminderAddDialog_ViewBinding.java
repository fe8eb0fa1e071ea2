/*
 * Binds and unbinds the four view fields of ReminderAddDialog. The constructor looks up each
 * required view by id in the source view, checks its type and assigns it to the dialog. unbind
 * sets all four fields to null, and a second call throws.
 */
package com.syvefen.ethio_calander.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;

public class ReminderAddDialog_ViewBinding implements Unbinder {
  private ReminderAddDialog target;

  @UiThread
  public ReminderAddDialog_ViewBinding(ReminderAddDialog target, View source) {
    this.target = target;

    // Each lookup fails right away if its id is missing from the layout or if the view is of
    // another type. This way a layout mismatch shows up when binding, not at first use.
    target.timePickerReminder = Utils.findRequiredViewAsType(source, R.id.time_picker_reminder, "field 'timePickerReminder'", TimePicker.class);
    target.btnAddReminder = Utils.findRequiredViewAsType(source, R.id.btn_add_reminder, "field 'btnAddReminder'", Button.class);
    target.editTextReminderDesc = Utils.findRequiredViewAsType(source, R.id.edit_text_reminder_desc, "field 'editTextReminderDesc'", EditText.class);
    target.txtReminderAddHeader = Utils.findRequiredViewAsType(source, R.id.txt_reminder_add_header, "field 'txtReminderAddHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderAddDialog target = this.target;
    // target is cleared before the fields are set to null. Because of that, a later call sees null
    // and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timePickerReminder = null;
    target.btnAddReminder = null;
    target.editTextReminderDesc = null;
    target.txtReminderAddHeader = null;
  }
}
