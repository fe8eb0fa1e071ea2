/*
 * Fills AllHolidaysActivity's recycler field from the view tree by id and clears it again on
 * unbind; unbinding twice throws IllegalStateException.
 */
package com.syvefen.ethio_calander;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllHolidaysActivity_ViewBinding implements Unbinder {
  private AllHolidaysActivity target;

  public AllHolidaysActivity_ViewBinding(AllHolidaysActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AllHolidaysActivity_ViewBinding(AllHolidaysActivity target, View source) {
    this.target = target;

    target.recyclerAllHolidaysParent = Utils.findRequiredViewAsType(source, R.id.recycler_all_holidays, "field 'recyclerAllHolidaysParent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllHolidaysActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail the null check above.
    this.target = null;

    target.recyclerAllHolidaysParent = null;
  }
}
