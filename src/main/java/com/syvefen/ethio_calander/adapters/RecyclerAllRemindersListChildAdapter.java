/*
 * Shows one date's reminders as rows, each with a description, a formatted time and an alarm
 * switch, and lets the user edit or delete them. Binding compares each reminder's
 * Ethiopic-calendar time with now. Past reminders get a dimmed, locked switch and their alarm flag
 * is cleared. Future ones follow the stored flag, and toggling the switch schedules or cancels the
 * alarm through AlarmUtil. Database writes and reloads run on AsyncTask threads against the
 * "Reminders" Room database. A long press opens a contextual action mode in the hosting activity;
 * actionMode keeps a second mode from starting while one is open, and removeActionMode lets the
 * owner close it.
 */
package com.syvefen.ethio_calander.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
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

import com.syvefen.ethio_calander.AllReminderListActivity;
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

public class RecyclerAllRemindersListChildAdapter extends RecyclerView.Adapter<RecyclerAllRemindersListChildAdapter.RecyclerViewHolder> {
    private Reminder reminder;
    public static final String TAG="REMINDERS_RECYCLER_TAG";
    private Context context;
    /**
     * A private copy of the list passed in, so removals here leave the caller's list untouched.
     * After an edit, it is replaced by the reload's query result.
     */
    private List<Reminder> reminderList;
    private ReminderDatabase reminderDatabase;
    private AlarmUtil alarmUtil;
    private Activity activity;
    /**
     * Time of the row bound most recently; each bind overwrites it.
     */
    private DateTime dateTime;
    /**
     * The open contextual mode, or null. It is set on a long press and cleared when the mode is
     * destroyed.
     */
    private  ActionMode actionMode;

    public RecyclerAllRemindersListChildAdapter(List<Reminder> reminderList, Context context, Activity activity) {
        this.context=context;
        this.reminderList=new ArrayList<>();
        this.reminderList.addAll(reminderList);
        this.context = context;
        this.activity=activity;

        this.reminderDatabase= Room.databaseBuilder(context, ReminderDatabase.class,"Reminders").build();
        this.alarmUtil= AlarmUtil.getInstance(context);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_reminder, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder viewHolder, final int position) {
         // The fields are read in Joda's Ethiopic chronology, where months run from 1 to 13. A
         // field out of range makes this constructor throw.
         dateTime=new DateTime(reminderList.get(position).getDateYear(),
                reminderList.get(position).getDateMonth(),
                reminderList.get(position).getDateDay(),
                reminderList.get(position).getHour(),
                reminderList.get(position).getMinute(),
                EthiopicChronology.getInstance());
        // Converted to a java.util.Date so SimpleDateFormat can print it using the default
        // locale's calendar and names.
        Date ethioDate=dateTime.toGregorianCalendar().getTime();



        // Now. The comparator below compares instants, so the chronology chosen here does not
        // change the result.
        DateTime todayDateTime=new DateTime(EthiopicChronology.getInstance());

        // Negative when the reminder time has already passed
        DateTimeComparator dateTimeComparator=DateTimeComparator.getInstance();
        final int compare = dateTimeComparator.compare(dateTime, todayDateTime);

        viewHolder.txtDescription.setText(reminderList.get(position).getDescription());

        // h:mm a gives a 12-hour time, so a reminder at 14:05 prints as 2:05 PM in an English
        // locale.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("EEE, MMM d, h:mm a");
        String formattedDate=simpleDateFormat.format(ethioDate);
        viewHolder.txtDate.setText(formattedDate);


        // A recycled holder keeps the previous row's listener and past-row state until they are
        // reset here, so setChecked below cannot reach the earlier reminder.
        viewHolder.switchReminder.setOnCheckedChangeListener(null);
        viewHolder.switchReminder.setClickable(true);
        viewHolder.switchReminder.setOnTouchListener(null);
        viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));

        // For a past reminder, the switch is shown off and made unclickable, and its alarm flag is
        // written false in the database each time this row is bound.
        if (compare < 0){
            viewHolder.switchReminder.setChecked(false);
            viewHolder.switchReminder.setClickable(false);
            updateReminderSetAlarm(reminderList.get(position).getId(), false);
            // Consumes every touch and shows a toast, so the switch cannot be toggled by hand.
            viewHolder.switchReminder.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Toast.makeText(context, "Time Passes, Can't Set Alarm For Reminder ", Toast.LENGTH_LONG).show();
                    return true;
                }
            });

            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhiteDim2));
        }else if (reminderList.get(position).isAlarmSet()){
            viewHolder.switchReminder.setChecked(true);
        }else{
            viewHolder.switchReminder.setChecked(false);
        }


        // On a past row, a click shows the toast and forces the switch off.
        viewHolder.switchReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (compare < 0){
                    Toast.makeText(context, "Time Passes, Can't Set Alarm For Reminder ", Toast.LENGTH_LONG).show();
                    viewHolder.switchReminder.setChecked(false);

                }
            }
        });

        // Attached after the initial setChecked, so only later changes reach it. Turning the
        // switch on saves the flag and schedules the alarm; turning it off saves the flag and
        // cancels the alarm.
        viewHolder.switchReminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // For a past reminder, any change is undone. Example: a change to true calls
                // setChecked(false), which fires this listener again with false. That call's
                // setChecked(false) changes nothing, so no further callback follows.
                if (compare < 0){
                    viewHolder.switchReminder.setChecked(false);
                }else {
                    if (isChecked){
                        // position is the one captured when this row was bound.
                        updateReminderSetAlarm(reminderList.get(position).getId(), isChecked);
                        alarmUtil.setAlarm(reminderList.get(position));
                    }else {
                        updateReminderSetAlarm(reminderList.get(position).getId(), isChecked);
                        alarmUtil.cancelAlarm(reminderList.get(position));
                    }
                }
            }
        });

        setUpContextualMenu(viewHolder, position);

    }

    /**
     * Writes the alarm-set flag for the reminder with this id on a background thread. Callers do
     * not wait, and the Reminder objects in reminderList keep their old flag until the list is
     * reloaded.
     */
    public void updateReminderSetAlarm(final long id, final boolean isSet){
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                reminderDatabase.reminderDao().updateAlarmSet(isSet, id);
                return null;
            }
        }.execute();
    }

    /**
     * A long press starts the contextual action mode for this row. Edit and delete act on the
     * position captured at bind time, which a deletion refreshes by rebinding the rows below it.
     */
    private void setUpContextualMenu(final RecyclerViewHolder viewHolder, final int position) {
        // This row's time, as dateTime holds only the row bound last.
        final DateTime rowDateTime = dateTime;
        // Inflates the edit/delete menu and tints the row while the mode is open.
        final androidx.appcompat.view.ActionMode.Callback modeCallBack = new androidx.appcompat.view.ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
                MenuInflater inflater=mode.getMenuInflater();
                inflater.inflate(R.menu.reminder_action_mode, menu);
                mode.setTitle(R.string.pick_option);
                viewHolder.itemView
                        .setBackgroundColor(context.getResources()
                                .getColor(R.color.colorPrimaryDim));
                return true;
            }

            @Override
            public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
                // Returning false reports that the menu needs no change after it is created.
                return false;
            }

            @Override
            public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
                if (item.getItemId()==R.id.reminder_edit){
                    editReminder(position);
                    // finish() ends the mode, which runs onDestroyActionMode and clears actionMode
                    // so the next long press can start a new one.
                    mode.finish();
                    return true;
                }else if (item.getItemId()==R.id.reminder_delete){
                    deleteReminder(position);
                    mode.finish();
                    return  true;
                }
                return false;
            }

            @Override
            public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
                // Restores a background like the one binding chose: dimmed if the row's time is
                // now in the past, white otherwise.
                if (rowDateTime.isBeforeNow()){
                    viewHolder.itemView
                            .setBackgroundColor(context.getResources()
                                    .getColor(R.color.colorWhiteDim2));
                }else {
                    viewHolder.itemView
                            .setBackgroundColor(context.getResources()
                                    .getColor(R.color.colorWhite));
                }
                actionMode = null;
            }
        };
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false while a mode is open leaves the long press unconsumed, so a
                // second mode is not started.
                if (actionMode != null) {
                    return false;
                }
                // The activity must be an AllReminderListActivity, or this cast throws
                // ClassCastException.
                actionMode = ((AllReminderListActivity)activity).startSupportActionMode(modeCallBack);
                return true;
            }
        });
    }

    private void editReminder(int position) {
        showEditDialog(position);
    }

    private void showEditDialog(final int position) {
        // The dialog receives the reminder at the captured position. On dismiss, the list is
        // redrawn at once and then reloaded from the database.
        ReminderEditDialog reminderEditDialog = ReminderEditDialog.newInstance(reminderList.get(position), new ReminderEditDialog.OnDismiss() {
            @Override
            public void onDialogDismiss() {
                notifyDataSetChanged();

                // Reload the reminders of the edited reminder's day
                new AsyncTask<List<Reminder>, List<Reminder>, List<Reminder>>() {
                    @Override
                    protected List<Reminder> doInBackground(List<Reminder>... lists) {
                        return reminderDatabase.reminderDao().getRemindersBydate(reminderList.get(position).getDateYear(),
                                reminderList.get(position).getDateMonth(), reminderList.get(position).getDateDay());
                    }

                    @Override
                    protected void onPostExecute(List<Reminder> reminders) {
                        super.onPostExecute(reminders);
                        // The query result replaces the private copy, so the list now holds every
                        // reminder stored for that day.
                        reminderList=reminders;
                        notifyDataSetChanged();
                    }
                }.execute();
            }
        });
        // The context must be an AppCompatActivity to supply the fragment manager; otherwise this
        // cast throws.
        reminderEditDialog.show(((AppCompatActivity)context).getSupportFragmentManager(), "fragment_reminder_edit");
    }

    private void deleteReminder(final int position) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Deletes by id in the background. The alarm and the in-memory list are updated
                // only after the delete finishes, back on the main thread.
                reminderDatabase.reminderDao().deleteReminder(reminderList.get(position).getId());
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // The alarm is cancelled before the entry is removed, while position still points
                // at it.
                alarmUtil.cancelAlarm(reminderList.get(position));

                reminderList.remove(position);
                // Example: deleting position 1 of 4 leaves 3 rows, so the range call below rebinds
                // positions 1 and 2.
                notifyItemRemoved(position);
                // Rebinds the rows that slide up from the freed position, so their captured
                // positions are refreshed.
                notifyItemRangeChanged(position, reminderList.size() - position);
            }
        }.execute();
    }

    @Override
    public int getItemCount() {
        return reminderList.size();
    }

    /**
     * Lets the owner close an open contextual mode; it does nothing when no mode is open.
     */
    public void removeActionMode(){
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.switch_reminder)
        Switch switchReminder;
        @BindView(R.id.txt_description)
        TextView txtDescription;
        @BindView(R.id.txt_date)
        TextView txtDate;
        /**
         * Same root view the superclass keeps; used for background tints and the long-press
         * listener.
         */
        public View itemView;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView=itemView;
            // Fills the annotated switch and text fields from the inflated row through the
            // matching view binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
