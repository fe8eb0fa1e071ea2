package com.syvefen.ethio_calander.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvefen.ethio_calander.R;

public class TodoFragment_ViewBinding implements Unbinder {
  private TodoFragment target;

  public TodoFragment_ViewBinding(TodoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.recyclerTodo = Utils.findRequiredViewAsType(source, R.id.recycler_todo, "field 'recyclerTodo'", RecyclerView.class);
    target.floatingBtnAddTodo = Utils.findRequiredViewAsType(source, R.id.floating_btn_add_todo, "field 'floatingBtnAddTodo'", FloatingActionButton.class);
    target.emptyHolder = Utils.findRequiredViewAsType(source, R.id.empty_holder, "field 'emptyHolder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TodoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTodo = null;
    target.floatingBtnAddTodo = null;
    target.emptyHolder = null;
  }
}
