/*
 * A dialog that edits an existing reminder. The reminder is serialized into the arguments Bundle
 * and read back in onCreate. onViewCreated fills the header, time picker and description from it.
 * The edit button writes the picker time and the new text back into that same object. A background
 * task then passes it to the DAO's editReminder and schedules its alarm again, and the dialog
 * calls the optional callback and closes.
 */
package com.syvefen.ethio_calander.dialogs;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.room.Room;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvefen.ethio_calander.R;
import com.syvefen.ethio_calander.models.Reminder;
import com.syvefen.ethio_calander.utils.AlarmUtil;
import com.syvefen.ethio_calander.utils.DateUtil;
import com.syvefen.ethio_calander.utils.roomDb.ReminderDatabase;

public class ReminderEditDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "REMINDER_DIALOG_TAG";
    @BindView(R.id.time_picker_reminder)
    TimePicker timePickerReminder;
    @BindView(R.id.btn_edit_reminder)
    Button btnEditReminder;
    @BindView(R.id.edit_text_reminder_desc)
    EditText editTextReminderDesc;
    @BindView(R.id.txt_reminder_edit_header)
    TextView txtReminderEditHeader;
    private Unbinder unbinder;
    private Reminder reminder;
    private ReminderDatabase reminderDatabase;
    /**
     * The callback of this instance. It is not part of the arguments Bundle, so a dialog that
     * the system restores has none and only saves.
     */
    private ReminderEditDialog.OnDismiss onDismiss;
    private AlarmUtil alarmUtil;

    public interface OnDismiss {
        void onDialogDismiss();
    }

    /**
     * The whole Reminder, id included, is put into the arguments, so the edit works on the stored
     * row's data even after the dialog is recreated.
     */
    public static ReminderEditDialog newInstance(Reminder reminder, ReminderEditDialog.OnDismiss onDismiss) {
        ReminderEditDialog reminderDialog = new ReminderEditDialog();
        Bundle args = new Bundle();
        args.putSerializable("reminder", reminder);
        reminderDialog.setArguments(args);
        reminderDialog.onDismiss = onDismiss;
        return reminderDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each dialog instance builds its own Room handle to the "Reminders" database.
        reminderDatabase = Room.databaseBuilder(getContext(), ReminderDatabase.class, "Reminders").build();
        reminder = (Reminder) getArguments().getSerializable("reminder");
        alarmUtil = AlarmUtil.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_reminder_edit, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(ReminderEditDialog.this, view);
        // Asks for the soft keyboard to be shown when the dialog window opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        btnEditReminder.setOnClickListener(this::onClick);
        txtReminderEditHeader.setText(getContext().getString(R.string.edit_reminder_for) + " " +
                DateUtil.getInstance(getContext()).getMonthNameAm(reminder.getDateMonth()) + " " +
                reminder.getDateDay());
        // The picker and text field start from the stored hour, minute and description, so
        // pressing the button with no changes saves the same values.
        timePickerReminder.setCurrentHour(reminder.getHour());
        timePickerReminder.setCurrentMinute(reminder.getMinute());
        editTextReminderDesc.setText(reminder.getDescription());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_edit_reminder:
                editReminder();
                break;
            default:
                break;
        }
    }

    /**
     * This changes the reminder object from the arguments in place, and that object, with the id
     * it came with, goes to editReminder and setAlarm.
     */
    private void editReminder() {
        Log.d(TAG, "editReminder: 0");
        // All three parts test for empty text, so only a blank field is refused. Unlike the add
        // dialog, spaces are not stripped and the time is not compared with now.
        if (!editTextReminderDesc.getText().toString().isEmpty() &&
                editTextReminderDesc.getText().toString() != null &&
                editTextReminderDesc.getText().toString().length() > 0) {
            Log.d(TAG, "editReminder: 1");
            reminder.setHour(timePickerReminder.getCurrentHour());
            reminder.setMinute(timePickerReminder.getCurrentMinute());
            // The alarm flag is set to true again on every save, and setAlarm reschedules using
            // the updated hour and minute.
            reminder.setAlarmSet(true);
            reminder.setDescription(editTextReminderDesc.getText().toString());
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    reminderDatabase.reminderDao().editReminder(reminder);
                    alarmUtil.setAlarm(reminder);
                    return null;
                }
            }.execute();
            // The callback fires as soon as the background task is queued, before the update has
            // finished.
            if (onDismiss != null) {
                onDismiss.onDialogDismiss();
            }
            dismiss();
        } else {
            Toast.makeText(getContext(), R.string.desc_empty, Toast.LENGTH_LONG).show();
        }
    }

}
