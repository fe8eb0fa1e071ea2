/*
 * Finds the seven views of a holiday row in its inflated layout and stores them in the row
 * holder's fields. unbind sets each field back to null. Two of them, the stripe and the
 * date-number container, are looked up as plain Views because the adapter only sets their
 * backgrounds. The ids must all exist in the row layout, or the constructor fails.
 */
package com.syvefen.ethio_calander.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;

public class RecyclerHolidaysEventsAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private RecyclerHolidaysEventsAdapter.RecyclerViewHolder target;

  @UiThread
  public RecyclerHolidaysEventsAdapter$RecyclerViewHolder_ViewBinding(
      RecyclerHolidaysEventsAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    target.indicatorColor = Utils.findRequiredView(source, R.id.indicator_color, "field 'indicatorColor'");
    target.txtHolidayName = Utils.findRequiredViewAsType(source, R.id.txt_holiday_name, "field 'txtHolidayName'", TextView.class);
    target.txtHolidayDate = Utils.findRequiredViewAsType(source, R.id.txt_holiday_date, "field 'txtHolidayDate'", TextView.class);
    target.textViewDateNumber = Utils.findRequiredViewAsType(source, R.id.textViewDateNumber, "field 'textViewDateNumber'", TextView.class);
    // The field name keeps its underscores, matching the holder's declaration
    // txt_holiday_date_name.
    target.txt_holiday_date_name = Utils.findRequiredViewAsType(source, R.id.txt_holiday_date_name, "field 'txt_holiday_date_name'", TextView.class);
    target.dateNumberContainer = Utils.findRequiredView(source, R.id.dateNumberContainer, "field 'dateNumberContainer'");
    target.cardViewHoliday = Utils.findRequiredViewAsType(source, R.id.cardHoliday, "field 'cardViewHoliday'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerHolidaysEventsAdapter.RecyclerViewHolder target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorColor = null;
    target.txtHolidayName = null;
    target.txtHolidayDate = null;
    target.textViewDateNumber = null;
    target.txt_holiday_date_name = null;
    target.dateNumberContainer = null;
    target.cardViewHoliday = null;
  }
}
