package com.syvefen.ethio_calander.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.Menu;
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

import com.syvefen.ethio_calander.AllTodoListActivity;
import com.syvefen.ethio_calander.R;
import com.syvefen.ethio_calander.dialogs.TodoEditDialog;
import com.syvefen.ethio_calander.models.Todo;
import com.syvefen.ethio_calander.utils.roomDb.TodoDatabase;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAllTodoListChildAdapter extends RecyclerView.Adapter<RecyclerAllTodoListChildAdapter.RecyclerViewHolder> {
    /**
     * Starts as a copy of the caller's list, so deletes do not touch the caller's list;
     * showEditDialog later swaps it for the list loaded from the database.
     */
    List<Todo> todoList;
    private Context context;
    TodoDatabase todoDatabase;
    private Activity activity;
    /**
     * Non-null while a contextual action mode started by a long press is open; onDestroyActionMode
     * sets it back to null.
     */
    private ActionMode actionMode;

    public RecyclerAllTodoListChildAdapter(List<Todo> todoList, Context context, Activity activity) {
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_all_todo_child, parent, false);
        return new RecyclerViewHolder(v);
    }

    @SuppressLint("NewApi")
    private void setUpContextualMenu(final RecyclerView.ViewHolder viewHolder, final int position) {
        androidx.appcompat.view.ActionMode.Callback modeCallBack;
        modeCallBack = new androidx.appcompat.view.ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
                mode.getMenuInflater().inflate(R.menu.todo_action_mode, menu);
                mode.setTitle(R.string.pick_option);
                // Tints the row while the action mode is open; onDestroyActionMode puts a plain
                // background back.
                viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDim));
                return true;
            }

            @Override
            public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
                // Returning false tells the action mode the menu did not change, so nothing is
                // redrawn.
                return false;
            }

            @Override
            public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
                if (item.getItemId() == R.id.todo_edit) {
                    editTodo(position);
                    // Finishing the mode calls onDestroyActionMode, which resets the row color and
                    // clears actionMode.
                    mode.finish();
                    return true;
                } else if (item.getItemId() == R.id.todo_delete) {
                    deleteTodo(position);
                    mode.finish();
                    return true;
                }
                return false;
            }

            @Override
            public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
                if (todoList.get(position).isDone()) {
                    viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhiteDim2));
                } else {
                    viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                }
                actionMode = null;
            }
        };

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (actionMode != null) {
                    // Returning false leaves the long press unconsumed while a mode is already
                    // showing, so no second mode starts.
                    return false;
                }
                // The activity must be an AllTodoListActivity, since it is cast to that type to
                // start the support action mode.
                actionMode = ((AllTodoListActivity) activity).startSupportActionMode(modeCallBack);
                return true;
            }
        });

    }

    private void editTodo(int position) {
        showEditDialog(position);
    }

    private void deleteTodo(int position) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                todoDatabase.todoDao().deleteTodo(todoList.get(position).getId());
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                todoList.remove(position);
                // Example: with five rows, deleting position 1 leaves four, so the range call
                // rebinds positions 1 to 3 (count 4 − 1 = 3).
                notifyItemRemoved(position);
                // Rebinds the rows that slide up, so their listeners take their new positions.
                notifyItemRangeChanged(position, todoList.size() - position);
            }
        }.execute();
    }

    private void showEditDialog(int position) {
        TodoEditDialog.newInstance(todoList.get(position), new TodoEditDialog.OnDismiss() {
            @Override
            public void onDialogDismiss() {
                // reload the todos of the edited item's date
                new AsyncTask<List<Todo>, List<Todo>, List<Todo>>() {
                    @Override
                    protected List<Todo> doInBackground(List<Todo>... lists) {
                        return todoDatabase.todoDao().getTodosBydate(todoList.get(position).getDateYear(), todoList.get(position).getDateMonth(), todoList.get(position).getDateDay());
                    }

                    @Override
                    protected void onPostExecute(List<Todo> todoList) {
                        super.onPostExecute(RecyclerAllTodoListChildAdapter.this.todoList);
                        // Replaces the whole list with the query result; notifyDataSetChanged then
                        // rebinds every row against it.
                        RecyclerAllTodoListChildAdapter.this.todoList = todoList;
                        notifyDataSetChanged();
                    }
                }.execute();
            }
        }).show(((AppCompatActivity) context).getSupportFragmentManager(), "fragment_todo_edit");
    }

    /**
     * Binds one row: text, done state and strike-through first, with the checkbox listener
     * removed, then the click, check-change and long-press listeners.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {

        viewHolder.txtDescription.setText(todoList.get(position).getDescription());
        // A recycled holder keeps the previous row's listener, so it goes before setChecked below.
        viewHolder.checkboxTodo.setOnCheckedChangeListener(null);
        if (todoList.get(position).isDone()) {
            viewHolder.checkboxTodo.setChecked(todoList.get(position).isDone());
            // ORing the flag adds strike-through; the else branch clears it with AND NOT, so a
            // recycled holder never keeps it from a done row.
            viewHolder.txtDescription.setPaintFlags(viewHolder.txtDescription.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            viewHolder.checkboxTodo.setChecked(false);
            // Only the not-done branch resets the background to white.
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            viewHolder.txtDescription.setPaintFlags(viewHolder.txtDescription.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the checkbox and fires its listener, so tapping anywhere on
                // the row acts like tapping the checkbox.
                viewHolder.checkboxTodo.performClick();
            }
        });
        viewHolder.checkboxTodo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        // Sets the flag on the list item before writing it, so editTodo stores the
                        // new done state.
                        todoList.get(position).setDone(isChecked);
                        todoDatabase.todoDao().editTodo(todoList.get(position));
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        todoList.get(position).setDone(isChecked);
                        // Redraws all rows so the strike-through matches the new flag.
                        notifyDataSetChanged();
                    }
                }.execute();
            }
        });

        // Runs on every bind, so the long-press listener and callback always hold the position
        // from the latest bind.
        setUpContextualMenu(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return todoList.size();
    }

    /**
     * Declares its own itemView field, which hides the one in RecyclerView.ViewHolder and is set
     * to the same view.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        @BindView(R.id.checkbox_todo)
        CheckBox checkboxTodo;
        @BindView(R.id.txt_description)
        TextView txtDescription;

        public RecyclerViewHolder(View view) {
            super(view);
            itemView = view;
            // Fills checkboxTodo and txtDescription from the inflated row view through the
            // matching ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

}
