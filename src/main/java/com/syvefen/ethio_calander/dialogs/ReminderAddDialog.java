/*
 * A dialog that creates a reminder for one Ethiopian date. The date travels in the arguments
 * Bundle and is read back in onCreate. onViewCreated binds the views and writes the header with
 * the month name and day. The add button checks the description and the chosen time, then builds a
 * Reminder from the picker. The Reminder is stored through Room on a background task, and that
 * same task schedules its alarm. The dialog calls the optional callback and closes without waiting
 * for that task.
 */
package com.syvefen.ethio_calander.dialogs;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.models.Reminder;
import com.syvefen.ethio_calander.utils.AlarmUtil;
import com.syvefen.ethio_calander.utils.DateUtil;
import com.syvefen.ethio_calander.utils.roomDb.ReminderDatabase;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.chrono.EthiopicChronology;

public class ReminderAddDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "REMINDER_DIALOG_TAG";
    @BindView(R.id.time_picker_reminder)
    TimePicker timePickerReminder;
    @BindView(R.id.btn_add_reminder)
    Button btnAddReminder;
    @BindView(R.id.edit_text_reminder_desc)
    EditText editTextReminderDesc;
    @BindView(R.id.txt_reminder_add_header)
    TextView txtReminderAddHeader;
    private Unbinder unbinder;
    private ReminderDatabase reminderDatabase;
    private EthiopianDate reminderDate;
    /**
     * The callback of this instance. It is not part of the arguments Bundle, so a dialog that
     * the system restores has none and only saves.
     */
    private ReminderAddDialog.OnDismiss onDismiss;

    private AlarmUtil alarmUtil;

    public interface OnDismiss {
        void onDialogDismiss();
    }

    /**
     * The date is serialized into the arguments, so it survives the dialog being recreated, while
     * the callback lives only in the field.
     */
    public static ReminderAddDialog newInstance(EthiopianDate date, ReminderAddDialog.OnDismiss onDismiss) {
        ReminderAddDialog reminderDialog = new ReminderAddDialog();
        Bundle args = new Bundle();
        args.putSerializable("date", date);
        reminderDialog.setArguments(args);
        reminderDialog.onDismiss = onDismiss;
        return reminderDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Room builds a database named "Reminders" for this dialog instance, and it is queried
        // only from the AsyncTask below.
        reminderDatabase = Room.databaseBuilder(getContext(), ReminderDatabase.class, "Reminders").build();
        // This throws if there are no arguments, so the dialog has to be made through newInstance.
        reminderDate = (EthiopianDate) getArguments().getSerializable("date");
        alarmUtil = AlarmUtil.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_reminder_add, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(ReminderAddDialog.this, view);
        btnAddReminder.setOnClickListener(this::onClick);
        // The header joins the localized prefix, the month name from DateUtil and the day, for
        // example prefix + " " + month name + " 12".
        txtReminderAddHeader.setText(getContext().getString(R.string.set_reminder_for) + " " +
                DateUtil.getInstance(getContext()).getMonthNameAm(reminderDate.getMonth()) + " " +
                reminderDate.getDay());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_reminder:
                addReminder();
                break;
            default:
                break;
        }
    }


    /**
     * The reminder is built on the UI thread from the view values, and only the insert and the
     * alarm run in the background.
     */
    private void addReminder() {
        if (isReminderValid()) {
            final Reminder reminder = new Reminder();
            reminder.setHour(timePickerReminder.getCurrentHour());
            reminder.setMinute(timePickerReminder.getCurrentMinute());
            reminder.setAlarmSet(true);
            reminder.setDescription(editTextReminderDesc.getText().toString());
            reminder.setDateYear(reminderDate.getYear());
            reminder.setDateMonth(reminderDate.getMonth());
            reminder.setDateDay(reminderDate.getDay());
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    // The row id returned by the insert is set on the reminder before setAlarm, so
                    // the alarm is scheduled with the stored id.
                    long id = reminderDatabase.reminderDao().insert(reminder);
                    reminder.setId(id);
                    alarmUtil.setAlarm(reminder);
                    return null;
                }
            }.execute();
            // The callback and dismiss run right after the task is queued, not after the insert
            // has finished.
            if (onDismiss != null) {
                onDismiss.onDialogDismiss();
            }
            dismiss();
        }
    }

    /**
     * Every check runs, and any failed check leaves valid false, so one click can show more than
     * one toast.
     */
    private boolean isReminderValid() {
        boolean valid = true;
        // Only space characters are removed, so a description of "   " counts as empty, but tabs
        // or line breaks do not.
        String reminderDesc = editTextReminderDesc.getText().toString().replace(" ", "");
        if (reminderDesc.isEmpty()) {
            Toast.makeText(getContext(), getContext().getString(R.string.desc_empty), Toast.LENGTH_SHORT).show();
            valid = false;
        }
        if (reminderDesc.length() < 1) {
            Toast.makeText(getContext(), getContext().getString(R.string.desc_empty), Toast.LENGTH_SHORT).show();
            valid = false;
        }
        // The reminder instant is built in the Ethiopic chronology from the stored year, month and
        // day and the picker's 0–23 hour and minute.
        DateTime reminderTime = new DateTime(reminderDate.getYear(), reminderDate.getMonth(), reminderDate.getDay(), timePickerReminder.getCurrentHour(), timePickerReminder.getCurrentMinute(), EthiopicChronology.getInstance());
        DateTime current = new DateTime(EthiopicChronology.getInstance());
        DateTimeComparator dateTimeComparator = DateTimeComparator.getInstance();

        // a reminder in the past is rejected
        if (dateTimeComparator.compare(reminderTime, current) < 0) {
            Toast.makeText(getContext(), getContext().getString(R.string.time_inaproperate), Toast.LENGTH_SHORT).show();
            valid = false;
        }
        return valid;
    }

}
