/*
 * Stores the year header TextView and the nested holiday RecyclerView of a
 * RecyclerAllHolidaysListParentAdapter row into its holder, and nulls both on unbind.
 */
package com.syvefen.ethio_calander.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;

public class RecyclerAllHolidaysListParentAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private RecyclerAllHolidaysListParentAdapter.RecyclerViewHolder target;

  public RecyclerAllHolidaysListParentAdapter$RecyclerViewHolder_ViewBinding(
      RecyclerAllHolidaysListParentAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    target.txtHeaderYear = Utils.findRequiredViewAsType(source, R.id.txt_header_year, "field 'txtHeaderYear'", TextView.class);
    // Both lookups fail with an error naming the field if the id is missing or not of the stated
    // type.
    target.recyclerAllHolidays = Utils.findRequiredViewAsType(source, R.id.recycler_all_holidays, "field 'recyclerAllHolidays'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecyclerAllHolidaysListParentAdapter.RecyclerViewHolder target = this.target;
    // A repeated unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderYear = null;
    target.recyclerAllHolidays = null;
  }
}
