package com.syvefen.ethio_calander.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;

public class TodoAddDialog_ViewBinding implements Unbinder {
  private TodoAddDialog target;

  @UiThread
  public TodoAddDialog_ViewBinding(TodoAddDialog target, View source) {
    this.target = target;

    // Each lookup fails if the layout has no view with this id or the view has a different type.
    target.btnAddTodo = Utils.findRequiredViewAsType(source, R.id.btn_add_todo, "field 'btnAddTodo'", Button.class);
    target.editTextTodoDesc = Utils.findRequiredViewAsType(source, R.id.edit_text_todo_desc, "field 'editTextTodoDesc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoAddDialog target = this.target;
    // Clearing target first means a repeated unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddTodo = null;
    target.editTextTodoDesc = null;
  }
}
