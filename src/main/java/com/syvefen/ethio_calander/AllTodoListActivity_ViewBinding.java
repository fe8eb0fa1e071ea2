/*
 * Connects AllTodoListActivity's four view fields to views looked up by id, and clears them again
 * in unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType fails when an id is missing or the view has the wrong type, and the field
 * name passed with each call identifies which binding broke.
 */
package com.syvefen.ethio_calander;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllTodoListActivity_ViewBinding implements Unbinder {
  private AllTodoListActivity target;

  public AllTodoListActivity_ViewBinding(AllTodoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllTodoListActivity_ViewBinding(AllTodoListActivity target, View source) {
    this.target = target;

    target.recyclerAllTodoParent = Utils.findRequiredViewAsType(source, R.id.recycler_all_todo_parent, "field 'recyclerAllTodoParent'", RecyclerView.class);
    target.spinnerSort = Utils.findRequiredViewAsType(source, R.id.spinner_sort, "field 'spinnerSort'", Spinner.class);
    target.spinnerItemType = Utils.findRequiredViewAsType(source, R.id.spinner_item_type, "field 'spinnerItemType'", Spinner.class);
    target.emptyHolder = Utils.findRequiredViewAsType(source, R.id.empty_holder, "field 'emptyHolder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllTodoListActivity target = this.target;
    // unbind works only once: the first call sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAllTodoParent = null;
    target.spinnerSort = null;
    target.spinnerItemType = null;
    target.emptyHolder = null;
  }
}
