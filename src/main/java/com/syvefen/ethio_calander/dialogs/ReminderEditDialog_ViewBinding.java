/*
 * Binds and unbinds the four view fields of ReminderEditDialog. The constructor finds each
 * required view by id in the source view, with its type checked. unbind sets all four fields to
 * null, and a second call throws.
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

public class ReminderEditDialog_ViewBinding implements Unbinder {
  private ReminderEditDialog target;

  @UiThread
  public ReminderEditDialog_ViewBinding(ReminderEditDialog target, View source) {
    this.target = target;

    // The time picker and description field use the same ids as the add dialog. Their layouts
    // still differ in the button and header ids.
    target.timePickerReminder = Utils.findRequiredViewAsType(source, R.id.time_picker_reminder, "field 'timePickerReminder'", TimePicker.class);
    target.btnEditReminder = Utils.findRequiredViewAsType(source, R.id.btn_edit_reminder, "field 'btnEditReminder'", Button.class);
    target.editTextReminderDesc = Utils.findRequiredViewAsType(source, R.id.edit_text_reminder_desc, "field 'editTextReminderDesc'", EditText.class);
    target.txtReminderEditHeader = Utils.findRequiredViewAsType(source, R.id.txt_reminder_edit_header, "field 'txtReminderEditHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderEditDialog target = this.target;
    // Once target is null, any later call throws. Bindings can therefore be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timePickerReminder = null;
    target.btnEditReminder = null;
    target.editTextReminderDesc = null;
    target.txtReminderEditHeader = null;
  }
}
