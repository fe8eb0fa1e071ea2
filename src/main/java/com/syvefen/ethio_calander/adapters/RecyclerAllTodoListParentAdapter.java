package com.syvefen.ethio_calander.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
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
import com.syvefen.ethio_calander.models.Todo;
import com.syvefen.ethio_calander.utils.DateUtil;
import com.syvefen.ethio_calander.utils.roomDb.TodoDatabase;

import java.util.List;

public class RecyclerAllTodoListParentAdapter extends RecyclerView.Adapter<RecyclerAllTodoListParentAdapter.RecyclerViewHolder> {
    private List<EthiopianDate> ethiopianDateList;
    private Context context;
    private DateUtil dateUtil;
    private TodoDatabase todoDatabase;
    private Activity activity;
    /**
     * Holds only the child adapter made by the most recent finished load; each load overwrites it.
     */
    private RecyclerAllTodoListChildAdapter recyclerAllTodoListChildAdapter;
    public static final String TAG = "ALL_TODO_RECYCLER_TAG";
    private String itemTypeState;

    public RecyclerAllTodoListParentAdapter(List<EthiopianDate> ethiopianDateList, Context context, Activity activity, String itemTypeState) {
        this.ethiopianDateList = ethiopianDateList;
        this.context = context;
        this.activity = activity;
        this.itemTypeState = itemTypeState;
        dateUtil = DateUtil.getInstance(context);
        todoDatabase = Room.databaseBuilder(context, TodoDatabase.class, "Todo").build();
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_all_todo_parent, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // Captured for the background task, which queries by this date's year, month and day.
        EthiopianDate date = ethiopianDateList.get(position);
        viewHolder.txtDay.setText(String.valueOf(date.getDay()));
        viewHolder.txtMonth.setText(date.getMonthNameAm());
        viewHolder.txtYear.setText(String.valueOf(date.getYear()));

        new AsyncTask<List<Todo>, List<Todo>, List<Todo>>() {
            @Override
            protected List<Todo> doInBackground(List<Todo>... lists) {
                Log.d(TAG, "doInBackground: " + itemTypeState);
                if (itemTypeState.equals("All"))
                    return todoDatabase.todoDao().getTodosBydate(date.getYear(), date.getMonth(), date.getDay());
                else if (itemTypeState.equals("Completed"))
                    return todoDatabase.todoDao().getTodosBydate(date.getYear(), date.getMonth(), date.getDay(), true);
                else if (itemTypeState.equals("NonCompleted"))
                    return todoDatabase.todoDao().getTodosBydate(date.getYear(), date.getMonth(), date.getDay(), false);
                // Fallback for any unrecognised itemTypeState: the same unfiltered query as "All".
                return todoDatabase.todoDao().getTodosBydate(date.getYear(), date.getMonth(), date.getDay());
            }

            @Override
            protected void onPostExecute(List<Todo> todos) {
                super.onPostExecute(todos);
                // A holder rebound to another date meanwhile shows that date's load instead.
                if (viewHolder.getAdapterPosition() != position) {
                    return;
                }
                // Each finished load builds a fresh layout manager and child adapter, and the
                // child adapter opens its own database instance.
                LinearLayoutManager mLayout = new LinearLayoutManager(context);
                recyclerAllTodoListChildAdapter = new RecyclerAllTodoListChildAdapter(todos, context, activity);
                viewHolder.recyclerAllTodo.setLayoutManager(mLayout);
                viewHolder.recyclerAllTodo.setAdapter(recyclerAllTodoListChildAdapter);
            }
        }.execute();

    }

    @Override
    public int getItemCount() {
        return ethiopianDateList.size();
    }


    /**
     * Declares its own itemView field, which hides the one in RecyclerView.ViewHolder and is set
     * to the same view.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        @BindView(R.id.txt_day)
        TextView txtDay;
        @BindView(R.id.txt_month)
        TextView txtMonth;
        @BindView(R.id.txt_year)
        TextView txtYear;
        @BindView(R.id.recycler_all_todo)
        RecyclerView recyclerAllTodo;

        public RecyclerViewHolder(View view) {
            super(view);
            itemView = view;
            ButterKnife.bind(this, view);
        }
    }

}
