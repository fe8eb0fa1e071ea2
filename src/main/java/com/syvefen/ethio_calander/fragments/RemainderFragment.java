/*
 * Lists the reminders stored for one Ethiopian day. newInstance puts the date in the arguments,
 * onCreate reads it back and opens the "Reminders" Room database, and onCreateView binds the views
 * and starts the first load. Each load queries on a background thread and then, on the main
 * thread, swaps in a new adapter and shows the empty placeholder when nothing is stored. The add
 * button opens ReminderAddDialog with populateReminderRecycler as its callback, so the list
 * reloads after a reminder is added; the host calls removeActionMode to end the list's selection
 * mode.
 */
package com.syvefen.ethio_calander.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvefen.ethio_calander.R;
import com.syvefen.ethio_calander.adapters.RecyclerRemindersAdapter;
import com.syvefen.ethio_calander.dialogs.ReminderAddDialog;
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.models.Reminder;
import com.syvefen.ethio_calander.utils.roomDb.ReminderDatabase;

import java.util.List;

/**
 * The reminders of one day, with the button that adds one.
 */
public class RemainderFragment extends Fragment {
    public static final String TAG = "REMINDER_FRAG_TAG";
    private ReminderDatabase reminderDatabase;
    @BindView(R.id.recycler_reminders)
    RecyclerView recyclerReminders;
    @BindView(R.id.floating_btn_add_reminder)
    FloatingActionButton floatingBtnAddReminder;
    @BindView(R.id.empty_holder)
    RelativeLayout emptyHolder;
    private RecyclerRemindersAdapter recyclerRemindersAdapter;
    private EthiopianDate date;

    /**
     * Sets the "date" argument that onCreate requires; arguments are restored with the fragment,
     * so the date survives recreation.
     */
    public static RemainderFragment newInstance(EthiopianDate date) {
        RemainderFragment fragment = new RemainderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments from newInstance, getArguments returns null and this throws a
        // NullPointerException.
        date = (EthiopianDate) getArguments().getSerializable("date");
        // The same database name as the other Reminder code in this document, so they read one
        // file. Room rejects queries on the main thread unless told otherwise, hence the
        // background loads below.
        reminderDatabase = Room.databaseBuilder(getContext(), ReminderDatabase.class, "Reminders").build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remainder, container, false);
        ButterKnife.bind(this, view);
        // The view must be bound before the load, because onPostExecute writes into these fields.
        populateReminderRecycler();
        floatingBtnAddReminder.setOnClickListener(v -> ReminderAddDialog
                .newInstance(date, this::populateReminderRecycler)
                .show(getChildFragmentManager(), "fragment_reminder_add"));
        return view;
    }

    /**
     * Ends the list's action mode; a fragment whose list is not shown yet has none.
     */
    public void removeActionMode() {
        // The adapter is null until the first load finishes.
        if (recyclerRemindersAdapter != null) {
            recyclerRemindersAdapter.removeActionMode();
        }
    }

    private void populateReminderRecycler() {
        new AsyncTask<Void, Void, List<Reminder>>() {
            @Override
            protected List<Reminder> doInBackground(Void... voids) {
                // Exact match on the year, month and day of this fragment's date.
                return reminderDatabase.reminderDao().getRemindersBydate(date.getYear(), date.getMonth(), date.getDay());
            }

            @Override
            protected void onPostExecute(List<Reminder> reminders) {
                // Placeholder when empty, list alone otherwise.
                emptyHolder.setVisibility(reminders.isEmpty() ? View.VISIBLE : View.GONE);
                // Each load replaces the adapter, so removeActionMode acts on the latest list.
                recyclerRemindersAdapter = new RecyclerRemindersAdapter(reminders, getContext(), getActivity());
                recyclerReminders.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerReminders.setAdapter(recyclerRemindersAdapter);
            }
        }.execute();
    }
}
