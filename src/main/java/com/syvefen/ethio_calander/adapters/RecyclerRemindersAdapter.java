/*
 * Shows a list of reminders in a RecyclerView; each row holds a description, a date and a switch
 * for the reminder's alarm. Binding builds the reminder time from its stored Ethiopic calendar
 * fields and compares it with the current moment. Past rows are dimmed, their switch is locked
 * off, and their alarm flag is cleared. For other rows, the switch writes the flag to the Room
 * database and sets or cancels the alarm through AlarmUtil. A long press starts a contextual
 * action mode on the hosting CalenderDetailActivity; its edit item opens a dialog and then reloads
 * that day's reminders, and its delete item removes the row in the background. Only one action
 * mode exists at a time, tracked in actionMode.
 */
package com.syvefen.ethio_calander.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvefen.ethio_calander.CalenderDetailActivity;
import com.syvefen.ethio_calander.R;
import com.syvefen.ethio_calander.dialogs.ReminderEditDialog;
import com.syvefen.ethio_calander.models.Reminder;
import com.syvefen.ethio_calander.utils.AlarmUtil;
import com.syvefen.ethio_calander.utils.roomDb.ReminderDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.chrono.EthiopicChronology;

public class RecyclerRemindersAdapter extends RecyclerView.Adapter<RecyclerRemindersAdapter.RecyclerViewHolder> {

    /**
     * The adapter's own copy of the caller's list; removals change only this copy, and it is
     * replaced wholesale after an edit.
     */
    private List<Reminder> reminderList;
    private Context context;
    private Activity activity;
    public static final String TAG = "REMINDERS_RECYCLER_TAG";
    /**
     * The open contextual action mode, or null; while it is set, further long presses are ignored.
     */
    private ActionMode actionMode;
    private ReminderDatabase reminderDatabase;
    private Reminder reminder;
    /**
     * Holds only the time of the row bound most recently; each onBindViewHolder overwrites it.
     */
    private DateTime dateTime;
    private AlarmUtil alarmUtil;

    public RecyclerRemindersAdapter(List<Reminder> reminderList, Context context, Activity activity) {
        this.context = context;
        this.reminderList = new ArrayList<>();
        this.reminderList.addAll(reminderList);
        this.context = context;
        this.activity = activity;
        // A Room database opened under the name "Reminders"; every query and update in this
        // adapter runs inside an AsyncTask off the main thread.
        reminderDatabase = Room.databaseBuilder(context, ReminderDatabase.class, "Reminders").build();
        alarmUtil = AlarmUtil.getInstance(context);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_reminder, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder recyclerViewHolder, final int pos) {
        // The stored year, month and day are fields in the Ethiopic calendar, so the instant is
        // built in EthiopicChronology and then converted to a Gregorian Date for display.
        dateTime = new DateTime(reminderList.get(pos).getDateYear(),
                reminderList.get(pos).getDateMonth(),
                reminderList.get(pos).getDateDay(),
                reminderList.get(pos).getHour(),
                reminderList.get(pos).getMinute(),
                EthiopicChronology.getInstance());
        Date updateDate = dateTime.toGregorianCalendar().getTime();

        final DateTime todaysDate = new DateTime(EthiopicChronology.getInstance());
        // A negative result means the reminder lies before now; for example, a reminder at 9:00
        // checked at 10:00 the same day takes the past branch below.
        final int compare = DateTimeComparator.getInstance().compare(dateTime, todaysDate);

        recyclerViewHolder.txtDescription.setText(reminderList.get(pos).getDescription());
        // Formats the Gregorian date in the default locale, giving text such as "Tue, Mar 5, 9:30
        // AM".
        String date = new SimpleDateFormat("EEE, MMM d, h:mm a").format(updateDate);
        recyclerViewHolder.txtDate.setText(date);

        // A recycled holder keeps the previous row's listener and past-row state until they are
        // reset here, so setChecked below cannot reach the earlier reminder.
        recyclerViewHolder.switchReminder.setOnCheckedChangeListener(null);
        recyclerViewHolder.switchReminder.setClickable(true);
        recyclerViewHolder.switchReminder.setOnTouchListener(null);
        recyclerViewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));

        //switch button action (turning toggle on/off)
        if (compare < 0) { //date & time is before today
            recyclerViewHolder.switchReminder.setChecked(false);
            recyclerViewHolder.switchReminder.setClickable(false);
            // Writes alarmSet=false for every past reminder each time its row is bound; the
            // in-memory Reminder is not changed.
            updateReminderSetAlarm(reminderList.get(pos).getId(), false);
            // Returning true consumes every touch, so the switch can never be toggled by hand; the
            // user sees a toast instead.
            recyclerViewHolder.switchReminder.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Toast.makeText(context, "Time Passes, Can't Set Alarm For Reminder ", Toast.LENGTH_LONG).show();
                    return true;
                }
            });
            recyclerViewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhiteDim2));
        } else if (reminderList.get(pos).isAlarmSet()) {
            recyclerViewHolder.switchReminder.setChecked(true);
        } else {
            recyclerViewHolder.switchReminder.setChecked(false);
        }

        // Forces the switch off again if a click on a past row gets through despite the touch
        // lock.
        recyclerViewHolder.switchReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (compare < 0) { //date & time is before today
                    Toast.makeText(context, "Time Passes, Can't Set Alarm For Reminder ", Toast.LENGTH_LONG).show();
                    recyclerViewHolder.switchReminder.setChecked(false);
                }
            }
        });
        // Attached only after the setChecked calls above, so binding a row never triggers database
        // writes or alarm changes. The flag is updated asynchronously, while the alarm is set or
        // cancelled at once.
        recyclerViewHolder.switchReminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (compare < 0) { //date & time is before today
                    recyclerViewHolder.switchReminder.setChecked(false);
                } else {
                    if (isChecked) {
                        updateReminderSetAlarm(reminderList.get(pos).getId(), isChecked);
                        alarmUtil.setAlarm(reminderList.get(pos));
                    } else {
                        updateReminderSetAlarm(reminderList.get(pos).getId(), isChecked);
                        alarmUtil.cancelAlarm(reminderList.get(pos));
                    }
                }
            }
        });

        setUpContextualMenu(recyclerViewHolder, pos);
    }

    /**
     * Builds one action-mode callback per bound row, capturing that row's holder and position. The
     * long-click listener starts the mode with this callback.
     */
    private void setUpContextualMenu(final RecyclerView.ViewHolder viewHolder, final int pos) {
        // This row's time, as dateTime holds only the row bound last.
        final DateTime rowDateTime = dateTime;
        final androidx.appcompat.view.ActionMode.Callback modeCallBack = new androidx.appcompat.view.ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
                MenuInflater inflater = mode.getMenuInflater();
                inflater.inflate(R.menu.reminder_action_mode, menu);
                mode.setTitle(R.string.pick_option);
                // Highlights the chosen row while the mode is open; onDestroyActionMode restores
                // the background.
                viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDim));
                return true;
            }

            @Override
            public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
                // Returning false tells the framework the menu was not changed here.
                return false;
            }

            @Override
            public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
                // Both edit and delete finish the mode, which runs onDestroyActionMode and so
                // clears actionMode.
                if (item.getItemId() == R.id.reminder_edit) {
                    editReminder(pos);
                    mode.finish();
                    return true;
                } else if (item.getItemId() == R.id.reminder_delete) {
                    deleteReminder(pos);
                    mode.finish();
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
                // Chooses between the dimmed and the plain background, based on whether this row's
                // time is already past.
                if (rowDateTime.isBeforeNow()) {
                    viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhiteDim2));
                } else {
                    viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                }
                // Clearing the field lets the next long press start a new mode.
                actionMode = null;
            }
        };

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (actionMode != null) {
                    // Returning false leaves the long press unconsumed while another mode is open.
                    return false;
                }
                // The host activity must be a CalenderDetailActivity, or this cast throws
                // ClassCastException.
                actionMode = ((CalenderDetailActivity) activity).startSupportActionMode(modeCallBack);
                return true;
            }
        });
    }

    private void editReminder(int pos) {
        showEditDialog(pos);
    }

    /**
     * Opens ReminderEditDialog for the reminder. When the dialog is dismissed, the adapter redraws
     * at once, then fetches all reminders for that reminder's year, month and day from the
     * database. It replaces the list with the result, so afterwards the list holds exactly that
     * day's reminders.
     */
    private void showEditDialog(final int pos) {

        ReminderEditDialog dialog = ReminderEditDialog.newInstance(reminderList.get(pos), new ReminderEditDialog.OnDismiss() {
            @Override
            public void onDialogDismiss() {
                notifyDataSetChanged();
                @SuppressLint("StaticFieldLeak") AsyncTask<List<Reminder>, List<Reminder>, List<Reminder>> reminders = new AsyncTask<List<Reminder>, List<Reminder>, List<Reminder>>() {

                    @Override
                    protected List<Reminder> doInBackground(List<Reminder>... lists) {
                        return reminderDatabase.reminderDao().getRemindersBydate(
                                reminderList.get(pos).getDateYear(),
                                reminderList.get(pos).getDateMonth(),
                                reminderList.get(pos).getDateDay());
                    }

                    @Override
                    protected void onPostExecute(List<Reminder> lists) {
                        super.onPostExecute(lists);
                        reminderList = lists;
                        notifyDataSetChanged();
                    }
                }.execute();
            }
        });
        // The context must be an AppCompatActivity to supply its support fragment manager.
        dialog.show(((AppCompatActivity) context).
                getSupportFragmentManager(),
                "fragment_reminder_edit");
    }

    /**
     * Deletes the reminder by id on a background thread. Once that finishes, on the main thread,
     * it cancels the reminder's alarm and removes the reminder from the list.
     */
    private void deleteReminder(final int pos) {
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Void> reminders = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                reminderDatabase.reminderDao().deleteReminder(reminderList.get(pos).getId());
                Log.d(TAG, "doInBackground: deleteReminder " + reminderList.get(pos).getId());
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The alarm is cancelled before the remove, while the reminder is still at pos.
                alarmUtil.cancelAlarm(reminderList.get(pos));
                reminderList.remove(pos);
                // notifyItemRemoved animates the row away. notifyItemRangeChanged rebinds the items
                // that have moved up, so their listeners take their new positions.
                notifyItemRemoved(pos);
                notifyItemRangeChanged(pos, reminderList.size() - pos);
            }
        }.execute();
    }

    /**
     * Lets the host close an open mode; finish runs onDestroyActionMode, which resets actionMode
     * to null.
     */
    public void removeActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * Writes the alarm flag for the given id on a background thread and returns at once; the list
     * in memory is left as it is.
     */
    public void updateReminderSetAlarm(final long id, final boolean isSet) {
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Void> reminder1 = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                reminderDatabase.reminderDao().updateAlarmSet(isSet, id);
                return null;
            }
        };
        reminder1.execute();
    }

    @Override
    public int getItemCount() {
        return reminderList.size();
    }

    /*
     **
     * View Holder: Map values from views to the model per item position
     **
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_description)
        TextView txtDescription;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.switch_reminder)
        Switch switchReminder;
        /**
         * Refers to the same view as the base class's itemView; the adapter uses it for
         * backgrounds and listeners.
         */
        public View itemView;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // ButterKnife fills the three annotated fields through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

    }
}
