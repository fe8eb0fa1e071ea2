/*
 * Lists reminders grouped by Ethiopian date. Each parent row shows one date's day, month name and
 * year, and holds a nested list filled by a child adapter. Binding a row starts a background Room
 * query for that date, chosen by the state string given at construction. The result is then handed
 * to a new child adapter on the main thread. The context and activity given here are passed on to
 * every child adapter, which uses them for its own database access, alarms and contextual menu.
 */
package com.syvefen.ethio_calander.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvefen.ethio_calander.R;
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.models.Reminder;
import com.syvefen.ethio_calander.utils.DateUtil;
import com.syvefen.ethio_calander.utils.roomDb.ReminderDatabase;

import java.util.List;

public class RecyclerAllReminderListParentAdapter extends RecyclerView.Adapter<RecyclerAllReminderListParentAdapter.RecyclerViewHolder> {

    private List<EthiopianDate> ethiopianDateList;
    private Context context;
    private DateUtil dateUtil;
    /**
     * Selects which reminders are queried: "All", "Activated" or "Deactivated". Any other value is
     * treated like "All".
     */
    private String itemTypeState;
    private ReminderDatabase reminderDatabase;
    /**
     * Holds only the child adapter built most recently; each row keeps its own instance through
     * its nested list.
     */
    private  RecyclerAllRemindersListChildAdapter recyclerAllRemindersListChildAdapter;
    private Activity activity;

    public RecyclerAllReminderListParentAdapter(List<EthiopianDate> ethiopianDateList, Context context, Activity activity, String itemTypeState) {
        this.ethiopianDateList = ethiopianDateList;
        this.context=context;
        this.activity=activity;
        this.itemTypeState=itemTypeState;
        dateUtil=DateUtil.getInstance(context);

        // Opens the Room database named "Reminders". Its queries run on AsyncTask background
        // threads, because Room rejects main-thread queries unless that is explicitly allowed.
        reminderDatabase = Room.databaseBuilder(context,
                ReminderDatabase.class, "Reminders").build();
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_all_reminder_parent, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, int position) {
        // The date is read now and captured by the background task, so the query runs for the date
        // bound at this moment.
        final EthiopianDate date=ethiopianDateList.get(position);
        holder.txtDay.setText(String.valueOf(date.getDay()));
        holder.txtMonth.setText(date.getMonthNameAm());
        holder.txtYear.setText(String.valueOf(date.getYear()));

        // Load this day's reminders, filtered by activation state
        new AsyncTask<List<Reminder>, List<Reminder>, List<Reminder>>() {
            @Override
            protected List<Reminder> doInBackground(List<Reminder>...lists) {

                if (itemTypeState.equals("All")){
                    return reminderDatabase.reminderDao().getRemindersBydate(date.getYear(), date.getMonth(), date.getDay());
                }else if (itemTypeState.equals("Activated")){
                    // The extra boolean narrows the query to activated (true) or deactivated
                    // (false) reminders.
                    return reminderDatabase.reminderDao().getRemindersBydate(date.getYear(), date.getMonth(), date.getDay(), true);
                }else if ( itemTypeState.equals("Deactivated")){
                    return reminderDatabase.reminderDao().getRemindersBydate(date.getYear(), date.getMonth(), date.getDay(), false);
                }else
                    return reminderDatabase.reminderDao().getRemindersBydate(date.getYear(), date.getMonth(), date.getDay());
            }

            @Override
            protected void onPostExecute(List<Reminder> reminders) {
                super.onPostExecute(reminders);
                // A holder rebound to another date meanwhile shows that date's load instead.
                if (holder.getAdapterPosition() != position) {
                    return;
                }

                // Each load builds a fresh layout manager and child adapter, because a layout
                // manager cannot be attached to two RecyclerViews at once.
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
                recyclerAllRemindersListChildAdapter=new RecyclerAllRemindersListChildAdapter(reminders, context, activity);
                holder.recyclerAllTodo.setLayoutManager(linearLayoutManager);
                holder.recyclerAllTodo.setAdapter(recyclerAllRemindersListChildAdapter);
            }
        }.execute();

    }

    @Override
    public int getItemCount() {
        // There is one parent row per date; the reminders inside each date are not counted here.
        return ethiopianDateList.size();
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_day)
        TextView txtDay;
        @BindView(R.id.txt_month)
        TextView txtMonth;
        @BindView(R.id.txt_year)
        TextView txtYear;
        @BindView(R.id.recycler_all_todo)
        RecyclerView recyclerAllTodo;
        /**
         * Set to the same row view the superclass already keeps.
         */
        public View itemView;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView=itemView;
            // Fills the @BindView fields from the inflated row through the matching view binding,
            // which looks each view up by id.
            ButterKnife.bind(this, itemView);
        }
    }
}
