package com.syvefen.ethio_calander.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvefen.ethio_calander.CalenderDetailActivity;
import com.syvefen.ethio_calander.R;
import com.syvefen.ethio_calander.dialogs.TodoEditDialog;
import com.syvefen.ethio_calander.models.Todo;
import com.syvefen.ethio_calander.utils.roomDb.TodoDatabase;

import java.util.ArrayList;
import java.util.List;

public class RecyclerTodoAdapter extends RecyclerView.Adapter<RecyclerTodoAdapter.RecyclerViewHolder> {
    /**
     * The adapter's own copy of the caller's list; it is replaced by the reload after an edit.
     */
    List<Todo> todoList;
    private Context context;
    private Activity activity;
    public static final String TAG = "TODO_RECYCLER_TAG";
    /**
     * The open contextual action mode, or null while none is shown.
     */
    private ActionMode actionMode;

    TodoDatabase todoDatabase;


    public RecyclerTodoAdapter(List<Todo> todoList, Context context, Activity activity) {
        this.context = context;
        this.todoList = new ArrayList<>();
        this.todoList.addAll(todoList);
        this.context = context;
        this.activity = activity;

        todoDatabase = Room.databaseBuilder(context, TodoDatabase.class, "Todo").build();
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_todo, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder recyclerViewHolder, final int position) {

        recyclerViewHolder.txtDescription.setText(todoList.get(position).getDescription());

        // A recycled holder keeps the previous row's listener, so it goes before setChecked below.
        recyclerViewHolder.checkboxTodo.setOnCheckedChangeListener(null);
        // Both branches set the background and paint flags explicitly, because a recycled view
        // keeps whatever the previous row left. OR adds the strike-through bit and AND-NOT removes
        // it, leaving the other flags untouched.
        if(todoList.get(position).isDone()) { // todo is done
            recyclerViewHolder.checkboxTodo.setChecked(todoList.get(position).isDone());
            recyclerViewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhiteDim2));
            recyclerViewHolder.txtDescription.setPaintFlags(recyclerViewHolder.txtDescription.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            recyclerViewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            recyclerViewHolder.checkboxTodo.setChecked(todoList.get(position).isDone());
            recyclerViewHolder.txtDescription.setPaintFlags(recyclerViewHolder.txtDescription.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // A tap anywhere on the row is passed to the checkbox. performClick toggles the checkbox
        // and so fires the change listener below.
        recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerViewHolder.checkboxTodo.performClick();
            }
        });

        // Attached after setChecked, so binding does not write to the database. Each real change
        // stores the new done flag and then calls notifyDataSetChanged, so the strike-through and
        // background are redrawn.
        recyclerViewHolder.checkboxTodo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                AsyncTask<Void, Void, Void> todoAsync = new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        todoList.get(position).setDone(isChecked);
                        todoDatabase.todoDao().editTodo(todoList.get(position));
                        return null;
                    }
                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);

                        todoList.get(position).setDone(isChecked);
                        notifyDataSetChanged();
                    }
                };
                todoAsync.execute();
            }
        });
        setUpContextualMenu(recyclerViewHolder, position);
    }

    /**
     * Writes only the done flag for the given id on a background thread; the list in memory is not
     * touched.
     */
    public void updateTodoIsDone(final long id, final boolean isCompleted) {
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Void> todoAsync = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                todoDatabase.todoDao().updateIsDone(isCompleted, id);
                return null;
            }
        };
        todoAsync.execute();
    }

    /**
     * Builds one action-mode callback per bound row, capturing that row's holder and position. A
     * long press starts the mode unless one is already open.
     */
    private void setUpContextualMenu(final RecyclerView.ViewHolder viewHolder, final int pos) {
        final androidx.appcompat.view.ActionMode.Callback modeCallBack = new androidx.appcompat.view.ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {

                MenuInflater inflater = mode.getMenuInflater();
                inflater.inflate(R.menu.todo_action_mode, menu);
                mode.setTitle(R.string.pick_option);
                // Highlights the chosen row while the mode is open.
                viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDim));
                return true;
            }

            @Override
            public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
                // Edit and delete both finish the mode, which runs onDestroyActionMode.
                if (item.getItemId() == R.id.todo_edit) {
                    editTodo(pos);
                    mode.finish();
                    return true;
                } else if (item.getItemId() == R.id.todo_delete) {
                    deleteTodo(pos);
                    mode.finish();
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
                // Restores the background that matches the row's done state: dimmed for done,
                // white otherwise.
                if (todoList.get(pos).isDone()) {
                    viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhiteDim2));
                } else {
                    viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                }
                // Clearing the field lets the next long press open a new mode.
                actionMode = null;
            }
        };

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (actionMode != null) {
                    return false;
                }

                // The host activity must be a CalenderDetailActivity, or this cast throws.
                actionMode = ((CalenderDetailActivity) activity).startSupportActionMode(modeCallBack);
                return true;
            }
        });
    }

    private void editTodo(final int pos) {
        showEditDialog(pos);
    }

    private void deleteTodo(final int pos) {
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Void> reminders = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                todoDatabase.todoDao().deleteTodo(todoList.get(pos).getId());

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                todoList.remove(pos);
                // notifyItemRemoved animates the row away. notifyItemRangeChanged rebinds the items
                // that have moved up, so their listeners take their new positions.
                notifyItemRemoved(pos);
                notifyItemRangeChanged(pos, todoList.size() - pos);
            }
        }.execute();
    }

    private void showEditDialog(final int pos) {
        TodoEditDialog dialog = TodoEditDialog.newInstance(todoList.get(pos), () -> {
            @SuppressLint("StaticFieldLeak") AsyncTask<List<Todo>, List<Todo>, List<Todo>> todos = new AsyncTask<List<Todo>, List<Todo>, List<Todo>>() {

                @Override
                protected List<Todo> doInBackground(List<Todo>... lists) {
                    return todoDatabase.todoDao().getTodosBydate(
                            todoList.get(pos).getDateYear(),
                            todoList.get(pos).getDateMonth(),
                            todoList.get(pos).getDateDay());
                }

                @Override
                protected void onPostExecute(List<Todo> list) {
                    super.onPostExecute(todoList);
                    todoList = list;
                    notifyDataSetChanged();
                }
            }.execute();
        });
        // The context must be an AppCompatActivity to supply its support fragment manager.
        dialog.show(((AppCompatActivity) context).
                getSupportFragmentManager(),
                "fragment_todo_edit");
    }


    @Override
    public int getItemCount() {
        return todoList.size();
    }

    /*
     **
     * View Holder: Map values from views to the model per item position
     **
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox_todo)
        CheckBox checkboxTodo;
        @BindView(R.id.txt_description)
        TextView txtDescription;

        /**
         * Refers to the same view as the base class's itemView; the adapter sets click listeners
         * and backgrounds on it.
         */
        public View itemView;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // ButterKnife fills the checkbox and description fields through the matching
            // ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

    }
}
