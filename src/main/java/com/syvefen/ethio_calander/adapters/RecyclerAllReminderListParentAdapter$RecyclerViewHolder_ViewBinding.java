/*
 * Connects a parent reminder row holder to its views. The constructor finds the day, month and
 * year text views and the nested reminder list by id and stores them on the holder, and unbind
 * clears those fields again. Each lookup throws if the view is missing or has a different type.
 */
package com.syvefen.ethio_calander.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;

public class RecyclerAllReminderListParentAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private RecyclerAllReminderListParentAdapter.RecyclerViewHolder target;

  @UiThread
  public RecyclerAllReminderListParentAdapter$RecyclerViewHolder_ViewBinding(
      RecyclerAllReminderListParentAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txt_day, "field 'txtDay'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'txtMonth'", TextView.class);
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'txtYear'", TextView.class);
    target.recyclerAllTodo = Utils.findRequiredViewAsType(source, R.id.recycler_all_todo, "field 'recyclerAllTodo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecyclerAllReminderListParentAdapter.RecyclerViewHolder target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDay = null;
    target.txtMonth = null;
    target.txtYear = null;
    target.recyclerAllTodo = null;
  }
}
