/*
 * Looks up the two RecyclerViews of a month page in a source view and stores them into a
 * CalenderMonthsPagerAdapter's fields; unbind clears those fields again.
 */
package com.syvefen.ethio_calander.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;

public class CalenderMonthsPagerAdapter_ViewBinding implements Unbinder {
  private CalenderMonthsPagerAdapter target;

  public CalenderMonthsPagerAdapter_ViewBinding(CalenderMonthsPagerAdapter target, View source) {
    this.target = target;

    // Each lookup fails at once with an error naming the field when the id is missing or not a
    // RecyclerView, so a layout change shows up at bind time.
    target.recyclerCalenderCells = Utils.findRequiredViewAsType(source, R.id.recycler_calender_cells, "field 'recyclerCalenderCells'", RecyclerView.class);
    target.recyclerHolidaysEvents = Utils.findRequiredViewAsType(source, R.id.recycler_holidays_events, "field 'recyclerHolidaysEvents'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CalenderMonthsPagerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCalenderCells = null;
    target.recyclerHolidaysEvents = null;
  }
}
