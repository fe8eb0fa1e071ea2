package com.syvefen.ethio_calander.dialogs;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.room.Room;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvefen.ethio_calander.R;
import com.syvefen.ethio_calander.models.Todo;
import com.syvefen.ethio_calander.utils.roomDb.TodoDatabase;

public class TodoEditDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "TODO_DIALOG_TAG";
    private Unbinder unbinder;
    /**
     * The callback of this instance. It is not part of the arguments Bundle, so a dialog that
     * the system restores has none and only saves.
     */
    private OnDismiss onDismiss;

    @BindView(R.id.btn_edit_todo)
    Button btnEditTodo;
    @BindView(R.id.edit_text_todo_desc)
    EditText editTextTodoDesc;
    private TodoDatabase todoDatabase;
    private Todo todo;

    public static TodoEditDialog newInstance(Todo todo, OnDismiss onDismiss) {
        TodoEditDialog dialog = new TodoEditDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("todo", todo);
        dialog.setArguments(bundle);
        dialog.onDismiss = onDismiss;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        todoDatabase = Room.databaseBuilder(getContext(),
                TodoDatabase.class, "Todo").build();
        todo = (Todo) getArguments().getSerializable("todo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_todo_edit, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Shows the soft keyboard as the dialog opens so editing can start at once.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        btnEditTodo.setOnClickListener(this::onClick);
        // Prefills the field so the user edits the current text instead of retyping it.
        editTextTodoDesc.setText(todo.getDescription());
    }

    @Override
    public void onClick(View v) {
        // The id check means only the edit button can trigger a save.
        if (v.getId() == R.id.btn_edit_todo) {
            editTodo();
        }
    }

    private void editTodo() {

        // Only emptiness is tested, so a description of just spaces passes and is saved.
        if (!editTextTodoDesc.getText().toString().isEmpty() && editTextTodoDesc.getText().toString() != null && editTextTodoDesc.getText().toString().length() > 0){

            Todo mTodo = new Todo();
            mTodo.setId(todo.getId());
            mTodo.setDone(todo.isDone());
            mTodo.setDescription(editTextTodoDesc.getText().toString());
            mTodo.setDateYear(todo.getDateYear());
            mTodo.setDateMonth(todo.getDateMonth());
            mTodo.setDateDay(todo.getDateDay());

            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    todoDatabase.todoDao().editTodo(mTodo);
                    Log.d(TAG, "doInBackground: " + mTodo.getDescription());
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    if (onDismiss != null) {
                        onDismiss.onDialogDismiss();
                    }
                    dismiss();
                }
            }.execute();
        } else {
            // The dialog stays open so the user can type a description and try again.
            Toast.makeText(getContext(),R.string.desc_empty,Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Called only from onPostExecute after a save, never when the dialog is closed by other means.
     */
    public interface OnDismiss{
        void onDialogDismiss();
    }

}
