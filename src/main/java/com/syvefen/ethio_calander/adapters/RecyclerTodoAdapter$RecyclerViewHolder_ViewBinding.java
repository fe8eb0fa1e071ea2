package com.syvefen.ethio_calander.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;

public class RecyclerTodoAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private RecyclerTodoAdapter.RecyclerViewHolder target;

  @UiThread
  public RecyclerTodoAdapter$RecyclerViewHolder_ViewBinding(
      RecyclerTodoAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view is not a CheckBox.
    target.checkboxTodo = Utils.findRequiredViewAsType(source, R.id.checkbox_todo, "field 'checkboxTodo'", CheckBox.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerTodoAdapter.RecyclerViewHolder target = this.target;
    // Once the target is null, further unbind calls throw rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxTodo = null;
    target.txtDescription = null;
  }
}
