package com.syvefen.ethio_calander.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;

public class RecyclerAllTodoListChildAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
    private RecyclerAllTodoListChildAdapter.RecyclerViewHolder target;

    public RecyclerAllTodoListChildAdapter$RecyclerViewHolder_ViewBinding(RecyclerAllTodoListChildAdapter.RecyclerViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id inside source and casts the view to the given
        // class; the quoted field name shows up in the exception if the view is missing or has
        // another type.
        target.checkboxTodo = Utils.findRequiredViewAsType(source, R.id.checkbox_todo, "field 'checkboxTodo'", CheckBox.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        RecyclerAllTodoListChildAdapter.RecyclerViewHolder target = this.target;
        // Unbinding works once: the target is cleared right after this check, so a second call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkboxTodo = null;
        target.txtDescription = null;
    }
}
