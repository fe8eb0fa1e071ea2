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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvefen.ethio_calander.adapters.RecyclerAllTodoListParentAdapter;
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.models.Todo;
import com.syvefen.ethio_calander.utils.DateUtil;
import com.syvefen.ethio_calander.utils.roomDb.TodoDatabase;

import java.util.ArrayList;
import java.util.List;

public class AllTodoListActivity extends AppCompatActivity {

    private static final String TAG = "ALL_TODO_PA_TAG";
    @BindView(R.id.recycler_all_todo_parent)
    RecyclerView recyclerAllTodoParent;
    @BindView(R.id.spinner_sort)
    Spinner spinnerSort;
    @BindView(R.id.spinner_item_type)
    Spinner spinnerItemType;
    @BindView(R.id.empty_holder)
    RelativeLayout emptyHolder;
    private RecyclerAllTodoListParentAdapter recyclerAllTodoListParentAdapter;
    /**
     * These labels are also the state values that setUpRecycler compares with equals, so renaming
     * one here means changing the matching check there.
     */
    private final String[] sortOptions = {"Latest", "Oldest"};
    private final String[] typeOptions = {"All", "Completed", "NonCompleted"};
    /**
     * Holds one label from sortOptions; any value other than "Latest" takes the oldest-first
     * queries.
     */
    private String sortState;
    /**
     * Holds one label from typeOptions; onPostExecute also passes it to the parent adapter along
     * with the dates.
     */
    private String itemTypeState;
    private TodoDatabase todoDatabase;
    private DateUtil dateUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_todo_list);
        getSupportActionBar().setTitle(R.string.all_todo_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);
        getSupportActionBar().setElevation(getResources().getDimension(R.dimen.actionBarShadow));
        // The defaults Latest and All match position 0, which each spinner shows first.
        sortState = sortOptions[0];
        itemTypeState = typeOptions[0];
        // Queries against this database run only inside doInBackground, because Room rejects
        // main-thread queries by default.
        todoDatabase = Room.databaseBuilder(this, TodoDatabase.class, "Todo").build();
        dateUtil = DateUtil.getInstance(this);
        // The listeners are attached before setUpRecycler runs. Spinner usually reports its
        // initial selection once laid out, so the list can be loaded more than once at startup.
        setUpSpinners();
        setUpRecycler();

    }

    private void setUpSpinners() {
        ArrayAdapter<String> sortAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sortOptions);
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, typeOptions);
        sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSort.setAdapter(sortAdapter);
        spinnerItemType.setAdapter(typeAdapter);

        // position indexes sortOptions directly because sortAdapter was built from that same
        // array; each pick stores the label and reloads the list.
        spinnerSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "onItemSelected: type " + sortOptions[position]);
                sortState = sortOptions[position];
                setUpRecycler();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Works like the sort listener, but stores a typeOptions label in itemTypeState before
        // reloading.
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
        // The task is started with no arguments and returns the list of dates with repeats
        // removed; doInBackground reads sortState and itemTypeState at the moment it runs.
        new AsyncTask<List<EthiopianDate>, List<EthiopianDate>, List<EthiopianDate>>() {
            @Override
            protected List<EthiopianDate> doInBackground(List<EthiopianDate>... lists) {
                List<Todo> todos = new ArrayList<>();
                if (sortState.equals("Latest")) {
                    Log.d(TAG, "doInBackground: sortState ");
                    if (itemTypeState.equals("All")) {
                        todos = todoDatabase.todoDao().getAllLatestTodos();
                    } else if (itemTypeState.equals("Completed")) {
                        todos = todoDatabase.todoDao().getAllLatestTodos(true);
                    } else if (itemTypeState.equals("NonCompleted")) {
                        todos = todoDatabase.todoDao().getAllLatestTodos(false);
                    }
                } else {
                    if (itemTypeState.equals("All")) {
                        todos = todoDatabase.todoDao().getAllOldestTodos();
                    } else if (itemTypeState.equals("Completed")) {
                        todos = todoDatabase.todoDao().getAllOldestTodos(true);
                    } else if (itemTypeState.equals("NonCompleted")) {
                        todos = todoDatabase.todoDao().getAllOldestTodos(false);
                    }
                }
                // removeDuplicates keeps the first occurrence of each date, so the order the query
                // returned survives after repeats are dropped.
                List<EthiopianDate> todoDates = DateUtil.getInstance(AllTodoListActivity.this).getEthiopianDatesFromTodos(todos);
                //Removing duplicate Dates
                List<EthiopianDate> todoDatesNew = removeDuplicates(todoDates);
                return todoDatesNew;

            }

            @Override
            protected void onPostExecute(List<EthiopianDate> ethiopianDates) {
                super.onPostExecute(ethiopianDates);
                // An empty result shows the placeholder and removes the old rows. The adapter is
                // replaced only when there are dates.
                if (ethiopianDates.size() < 1) {
                    emptyHolder.setVisibility(View.VISIBLE);
                    recyclerAllTodoParent.setAdapter(null);
                } else {
                    emptyHolder.setVisibility(View.GONE);
                    // Each reload creates a new layout manager and adapter rather than updating
                    // the existing adapter with new data.
                    LinearLayoutManager layoutParentManager = new LinearLayoutManager(AllTodoListActivity.this);
                    recyclerAllTodoListParentAdapter = new RecyclerAllTodoListParentAdapter(ethiopianDates, AllTodoListActivity.this, AllTodoListActivity.this, itemTypeState);
                    recyclerAllTodoParent.setLayoutManager(layoutParentManager);
                    recyclerAllTodoParent.setAdapter(recyclerAllTodoListParentAdapter);
                }

            }
        }.execute();

    }
    //Removing Dates that are already listed

    private List<EthiopianDate> removeDuplicates(List<EthiopianDate> todoDates) {
        // Builds a new list of first occurrences; for example, the dates 5/1/2015, 3/2/2015,
        // 5/1/2015 become 5/1/2015, 3/2/2015. Each input date scans the output so far, so the cost
        // grows with the square of the list length.
        List<EthiopianDate> todoDatesNew = new ArrayList<>();
        for (EthiopianDate mDate : todoDates) {
            if (!listContains(todoDatesNew, mDate)) {
                todoDatesNew.add(mDate);
            }
        }
        return todoDatesNew;
    }

    //Checking if the ETD date is already present in the given list
    private boolean listContains(List<EthiopianDate> todoDatesNew, EthiopianDate mDate) {
        for (EthiopianDate todoDate : todoDatesNew) {
            // Compares day, month and year one by one rather than calling equals, so two separate
            // EthiopianDate objects for the same day count as one date.
            if (todoDate.getDay() == mDate.getDay() && todoDate.getMonth() == mDate.getMonth() && todoDate.getYear() == mDate.getYear()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow closes the activity; super still runs afterwards and supplies the return
        // value.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
