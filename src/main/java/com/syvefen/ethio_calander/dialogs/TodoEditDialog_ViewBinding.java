package com.syvefen.ethio_calander.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;

public class TodoEditDialog_ViewBinding implements Unbinder {
  private TodoEditDialog target;

  @UiThread
  public TodoEditDialog_ViewBinding(TodoEditDialog target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another class, naming the field, so a layout
    // mismatch fails at bind time.
    target.btnEditTodo = Utils.findRequiredViewAsType(source, R.id.btn_edit_todo, "field 'btnEditTodo'", Button.class);
    target.editTextTodoDesc = Utils.findRequiredViewAsType(source, R.id.edit_text_todo_desc, "field 'editTextTodoDesc'", EditText.class);
  }

  @Override
  public void unbind() {
    TodoEditDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEditTodo = null;
    target.editTextTodoDesc = null;
  }
}
