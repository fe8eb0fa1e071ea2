/*
 * Lists the stored reminders grouped by the Ethiopian dates they fall on, filtered and ordered by
 * two spinners. onCreate binds views, opens the Room database and installs the spinners, then
 * loads the list; each spinner selection updates sortState or itemTypeState and reloads. A reload
 * queries the reminder DAO off the main thread, converts the reminders to Ethiopian dates through
 * DateUtil and drops repeated dates. Back on the main thread it either shows the empty placeholder
 * or installs a fresh adapter that also receives the active type filter.
 */
package com.syvefen.ethio_calander;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvefen.ethio_calander.adapters.RecyclerAllReminderListParentAdapter;
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.models.Reminder;
import com.syvefen.ethio_calander.utils.DateUtil;
import com.syvefen.ethio_calander.utils.roomDb.ReminderDatabase;

import java.util.ArrayList;
import java.util.List;

public class AllReminderListActivity extends AppCompatActivity {
    private static final String TAG = "REMINDER_ACTIVITY_TAG";
    private RecyclerAllReminderListParentAdapter recyclerAllReminderListParentAdapter;

    /**
     * The spinners show these strings and setUpRecycler compares the saved choice against the same
     * literals, so an entry renamed here but not there falls to the oldest branch for sorting or
     * yields no reminders for the type filter.
     */
    private final String[] sortOptions = {"Latest", "Oldest"};
    private final String[] typeOptions = {"All", "Activated", "Deactivated"};
    private String sortState;
    private String itemTypeState;
    private ReminderDatabase reminderDatabase;
    private DateUtil dateUtil;

    @BindView(R.id.recycler_all_reminder_parent)
    RecyclerView recyclerAllReminderParent;

    @BindView(R.id.spinner_sort)
    Spinner spinnerSort;

    @BindView(R.id.spinner_item_type)
    Spinner spinnerItemType;

    @BindView(R.id.empty_holder)
    RelativeLayout emptyHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_reminder_list);
        getSupportActionBar().setTitle(R.string.all_reminder_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);
        getSupportActionBar().setElevation(getResources().getDimension(R.dimen.actionBarShadow));

        // These defaults match the first spinner entries, so a load before any selection uses the
        // Latest/All query.
        sortState = "Latest";
        itemTypeState = "All";
        // A Room database named "Reminders" is built on every onCreate; the DAO calls on it run
        // only inside the background task.
        reminderDatabase = Room.databaseBuilder(this, ReminderDatabase.class, "Reminders").build();
        dateUtil = DateUtil.getInstance(this);
        setUpspinners();
        setUpRecycler();

    }


    private void setUpspinners() {
        ArrayAdapter<String> sortAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, sortOptions);
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, typeOptions);
        sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSort.setAdapter(sortAdapter);
        spinnerItemType.setAdapter(typeAdapter);
        spinnerSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "onItemSelected: type " + sortOptions[position]);
                // Storing the choice before reloading matters because the background task reads
                // sortState when it runs, not a passed argument.
                sortState = sortOptions[position];
                setUpRecycler();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerItemType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "onItemSelected: type " + typeOptions[position]);
                itemTypeState = typeOptions[position];
                setUpRecycler();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setUpRecycler() {
        // Each call starts a new AsyncTask with no parameters; the DAO queries stay off the main
        // thread while view changes happen in onPostExecute.
        new AsyncTask<List<EthiopianDate>, List<EthiopianDate>, List<EthiopianDate>>() {
            @Override
            protected List<EthiopianDate> doInBackground(List<EthiopianDate>... lists) {
                Log.d(TAG, "doInBackground: " + sortState + "  //  " + itemTypeState);
                List<Reminder> reminderList = new ArrayList<>();
                // Any sort value other than "Latest" takes the oldest branch; a type value
                // matching none of the three leaves reminderList empty, which ends in the
                // placeholder.
                if (sortState.equals("Latest")) {
                    Log.d(TAG, "doInBackground: sortState ");
                    if (itemTypeState.equals("All")) {
                        Log.d(TAG, "doInBackground: typeOptions");
                        reminderList = reminderDatabase.reminderDao().getAllLatestReminders();
                    } else if (itemTypeState.equals("Activated")) {
                        reminderList = reminderDatabase.reminderDao().getAllLatestReminders(true);
                    } else if (itemTypeState.equals("Deactivated")) {
                        reminderList = reminderDatabase.reminderDao().getAllLatestReminders(false);
                    }
                } else {
                    if (itemTypeState.equals("All")) {
                        reminderList = reminderDatabase.reminderDao().getAllOldestReminders();
                    } else if (itemTypeState.equals("Activated")) {
                        reminderList = reminderDatabase.reminderDao().getAllOldestReminders(true);
                    } else if (itemTypeState.equals("Deactivated")) {
                        reminderList = reminderDatabase.reminderDao().getAllOldestReminders(false);
                    }
                }
                // Several reminders can map to the same date, so duplicates are removed to leave
                // one entry per date.
                List<EthiopianDate> convertedDates = DateUtil.getInstance(AllReminderListActivity.this).getEthiopianDatesFromReminders(reminderList);
                convertedDates = removeDuplicates(convertedDates);
                return convertedDates;
            }

            @Override
            protected void onPostExecute(List<EthiopianDate> ethiopianDates) {
                super.onPostExecute(ethiopianDates);
                // An empty result shows the placeholder and removes the old rows; a non-empty one
                // hides it and installs a new adapter.
                if(ethiopianDates.size()<1){
                    emptyHolder.setVisibility(View.VISIBLE);
                    recyclerAllReminderParent.setAdapter(null);
                }else{
                    emptyHolder.setVisibility(View.GONE);
                    LinearLayoutManager llm = new LinearLayoutManager(AllReminderListActivity.this);

                    recyclerAllReminderListParentAdapter = new RecyclerAllReminderListParentAdapter(ethiopianDates, AllReminderListActivity.this, AllReminderListActivity.this,itemTypeState);
                    recyclerAllReminderParent.setLayoutManager(llm);
                    recyclerAllReminderParent.setAdapter(recyclerAllReminderListParentAdapter);
                }
            }
        }.execute();


    }

    /**
     * Keeps the first of each day/month/year triple in its original order, e.g. [1/1/2012,
     * 5/3/2012, 1/1/2012] becomes [1/1/2012, 5/3/2012]; each item scans the kept list, so the cost
     * grows with the square of the count.
     */
    private List<EthiopianDate> removeDuplicates(List<EthiopianDate> convertedDates) {
        List<EthiopianDate> newList = new ArrayList<>();
        for (EthiopianDate date : convertedDates) {
            if (!listContains(newList, date)) {
                newList.add(date);
            }
        }
        return newList;
    }

    /**
     * Matches on the day, month and year getters alone, so other fields of EthiopianDate do not
     * affect the test.
     */
    private boolean listContains(List<EthiopianDate> list, EthiopianDate newDate) {
        for (EthiopianDate date : list) {
            if (date.getDay() == newDate.getDay() && date.getMonth() == newDate.getMonth() && date.getYear() == newDate.getYear()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the activity, and the item still passes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
