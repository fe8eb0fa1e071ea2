package com.syvefen.ethio_calander.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvefen.ethio_calander.R;
import com.syvefen.ethio_calander.adapters.RecyclerTodoAdapter;
import com.syvefen.ethio_calander.dialogs.TodoAddDialog;
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.models.Todo;
import com.syvefen.ethio_calander.utils.roomDb.TodoDatabase;

import java.util.List;

public class TodoFragment extends Fragment {
    public static final String TAG = "TODO_FRAG_TAG";
    private Unbinder unbinder;
    private TodoDatabase todoDatabase;
    @BindView(R.id.recycler_todo)
    RecyclerView recyclerTodo;
    @BindView(R.id.floating_btn_add_todo)
    FloatingActionButton floatingBtnAddTodo;
    @BindView(R.id.empty_holder)
    RelativeLayout emptyHolder;
    private RecyclerTodoAdapter recyclerTodoAdapter;
    private EthiopianDate date;


    /**
     * The date travels as a Serializable under the key "date", which onCreate reads back. A
     * fragment made with the plain constructor has no arguments, so getArguments() returns null
     * for it.
     */
    public static TodoFragment newInstance(EthiopianDate date) {
        TodoFragment fragment = new TodoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        date = (EthiopianDate) getArguments().getSerializable("date");
        // Room refuses queries on the main thread by default, which is why every read below goes
        // through a background task.
        todoDatabase = Room.databaseBuilder(getContext(), TodoDatabase.class, "Todo").build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_todo, container, false);
        // Fills the three @BindView fields from the inflated view; it must run before the load and
        // the click wiring below use them.
        unbinder = ButterKnife.bind(this, view);
        populateTodoRecycler();
        floatingBtnAddTodo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddDialog();
            }
        });
        return view;
    }




    private void showAddDialog() {
        FragmentManager fm = getChildFragmentManager();
        TodoAddDialog todoAddDialog = TodoAddDialog.newInstance(date, new TodoAddDialog.OnDismiss() {
            @Override
            public void onDialogDismiss() {
                populateTodoRecycler();
                Log.d(TAG, "onDialogDismiss: ");
            }
        });
        todoAddDialog.show(fm, "fragment_todo_add");
    }

    private void populateTodoRecycler() {
        new AsyncTask<List<Todo>, List<Todo>, List<Todo>>() {
            @Override
            protected List<Todo> doInBackground(List<Todo>[] lists) {
                List<Todo> todos = todoDatabase.todoDao().getTodosBydate(date.getYear(), date.getMonth(), date.getDay());
                return todos;
            }

            @Override
            protected void onPostExecute(List<Todo> todoList) {
                super.onPostExecute(todoList);
                // onPostExecute runs on the main thread, so the views can be touched here.
                if(todoList.size()<1){
                    emptyHolder.setVisibility(View.VISIBLE);
                }else{
                    emptyHolder.setVisibility(View.GONE);
                    // Each non-empty load builds a new layout manager and adapter instead of
                    // updating the current ones.
                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
                    recyclerTodoAdapter = new RecyclerTodoAdapter(todoList, getContext(), getActivity());
                    recyclerTodo.setLayoutManager(linearLayoutManager);
                    recyclerTodo.setAdapter(recyclerTodoAdapter);
                }

            }
        }.execute();
    }

}
