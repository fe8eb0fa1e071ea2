/*
 * Looks up the recycler, the two spinners and the empty placeholder by id and assigns them into
 * AllReminderListActivity's fields; unbind sets all four back to null, and a second unbind throws
 * IllegalStateException.
 */
package com.syvefen.ethio_calander;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllReminderListActivity_ViewBinding implements Unbinder {
  private AllReminderListActivity target;

  public AllReminderListActivity_ViewBinding(AllReminderListActivity target) {
    // The decor view is the lookup root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  public AllReminderListActivity_ViewBinding(AllReminderListActivity target, View source) {
    this.target = target;

    // Each lookup is a required one, and the quoted field name appears in the error ButterKnife
    // raises if the id is absent or the view has another type.
    target.recyclerAllReminderParent = Utils.findRequiredViewAsType(source, R.id.recycler_all_reminder_parent, "field 'recyclerAllReminderParent'", RecyclerView.class);
    target.spinnerSort = Utils.findRequiredViewAsType(source, R.id.spinner_sort, "field 'spinnerSort'", Spinner.class);
    target.spinnerItemType = Utils.findRequiredViewAsType(source, R.id.spinner_item_type, "field 'spinnerItemType'", Spinner.class);
    target.emptyHolder = Utils.findRequiredViewAsType(source, R.id.empty_holder, "field 'emptyHolder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllReminderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAllReminderParent = null;
    target.spinnerSort = null;
    target.spinnerItemType = null;
    target.emptyHolder = null;
  }
}
