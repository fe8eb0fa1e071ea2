/*
 * Connects a date row holder's day, month and year text views and its nested RecyclerView to the
 * views with matching ids, and clears all four fields on unbind.
 */
package com.syvefen.ethio_calander.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;

public class RecyclerAllTodoListParentAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
    private RecyclerAllTodoListParentAdapter.RecyclerViewHolder target;

    public RecyclerAllTodoListParentAdapter$RecyclerViewHolder_ViewBinding(RecyclerAllTodoListParentAdapter.RecyclerViewHolder target, View source) {
        this.target = target;

        target.txtDay = Utils.findRequiredViewAsType(source, R.id.txt_day, "field 'txtDay'", TextView.class);
        target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'txtMonth'", TextView.class);
        target.txtYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'txtYear'", TextView.class);
        // The view with id recycler_all_todo is cast to RecyclerView, so the row layout must hold
        // a RecyclerView under that id.
        target.recyclerAllTodo = Utils.findRequiredViewAsType(source, R.id.recycler_all_todo, "field 'recyclerAllTodo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecyclerAllTodoListParentAdapter.RecyclerViewHolder target = this.target;
        // Unbinding works once: the target is cleared right after this check, so a second call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDay = null;
        target.txtMonth = null;
        target.txtYear = null;
        target.recyclerAllTodo = null;
    }
}
