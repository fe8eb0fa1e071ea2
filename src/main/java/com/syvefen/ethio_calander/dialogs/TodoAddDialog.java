package com.syvefen.ethio_calander.dialogs;

import android.os.AsyncTask;
import android.os.Bundle;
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
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.models.Todo;
import com.syvefen.ethio_calander.utils.roomDb.TodoDatabase;

public class TodoAddDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "TODO_DIALOG_TAG";
    @BindView(R.id.btn_add_todo)
    Button btnAddTodo;
    @BindView(R.id.edit_text_todo_desc)
    EditText editTextTodoDesc;
    private Unbinder unbinder;
    private TodoDatabase todoDatabase;
    private EthiopianDate todoDate;
    /**
     * The callback of this instance. It is not part of the arguments Bundle, so a dialog that
     * the system restores has none and only saves.
     */
    private TodoAddDialog.OnDismiss onDismiss;

    public interface OnDismiss {
        void onDialogDismiss();
    }

    /**
     * The date is stored in the serializable arguments, and the callback is set on the field.
     * After the system recreates the dialog, only the date is still there.
     */
    public static TodoAddDialog newInstance(EthiopianDate date, TodoAddDialog.OnDismiss onDismiss) {
        TodoAddDialog todoDialog = new TodoAddDialog();
        Bundle args = new Bundle();
        args.putSerializable("date", date);
        todoDialog.setArguments(args);
        todoDialog.onDismiss = onDismiss;
        return todoDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        todoDatabase = Room.databaseBuilder(getContext(), TodoDatabase.class, "Todo").build();
        // This throws if there are no arguments, so the dialog has to be created through
        // newInstance.
        todoDate = (EthiopianDate) getArguments().getSerializable("date");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_todo_add, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(TodoAddDialog.this, view);
        // Asks for the soft keyboard to open along with the dialog so the description can be typed
        // at once.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        btnAddTodo.setOnClickListener(this::onClick);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_todo:
                addTodo();
                break;
            default:
                break;
        }
    }

    /**
     * The checks only reject an empty field. Text made only of spaces is accepted and stored as it
     * is.
     */
    private void addTodo() {
        if (!editTextTodoDesc.getText().toString().isEmpty() &&
                editTextTodoDesc.getText().toString() != null &&
                editTextTodoDesc.getText().toString().length() > 0) {
            final Todo todo = new Todo();
            todo.setDescription(editTextTodoDesc.getText().toString());
            todo.setDateYear(todoDate.getYear());
            todo.setDateMonth(todoDate.getMonth());
            todo.setDateDay(todoDate.getDay());
            // The insert runs off the UI thread, and its returned id is not used.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    todoDatabase.todoDao().insert(todo);
                    return null;
                }
            }.execute();
            if (onDismiss != null) {
                onDismiss.onDialogDismiss();
            }
            dismiss();
        } else {
            Toast.makeText(getContext(), R.string.desc_empty, Toast.LENGTH_LONG).show();
        }
    }

}
