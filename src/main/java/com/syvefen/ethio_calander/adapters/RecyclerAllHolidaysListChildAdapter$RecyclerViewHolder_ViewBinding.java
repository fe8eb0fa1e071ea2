/*
 * Fills the seven views of a holiday row in RecyclerAllHolidaysListChildAdapter.RecyclerViewHolder
 * from the row view, and on unbind clears them so the holder no longer references those views.
 */
package com.syvefen.ethio_calander.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;

public class RecyclerAllHolidaysListChildAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private RecyclerAllHolidaysListChildAdapter.RecyclerViewHolder target;

  public RecyclerAllHolidaysListChildAdapter$RecyclerViewHolder_ViewBinding(
      RecyclerAllHolidaysListChildAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // indicatorColor and dateNumberContainer are looked up as plain View because only their
    // backgrounds are set. The other fields are cast to TextView or CardView, and each lookup
    // fails with an error naming the field if the id is absent or of another type.
    target.indicatorColor = Utils.findRequiredView(source, R.id.indicator_color, "field 'indicatorColor'");
    target.txtHolidayName = Utils.findRequiredViewAsType(source, R.id.txt_holiday_name, "field 'txtHolidayName'", TextView.class);
    target.txtHolidayDate = Utils.findRequiredViewAsType(source, R.id.txt_holiday_date, "field 'txtHolidayDate'", TextView.class);
    target.textViewDateNumber = Utils.findRequiredViewAsType(source, R.id.textViewDateNumber, "field 'textViewDateNumber'", TextView.class);
    target.txt_holiday_date_name = Utils.findRequiredViewAsType(source, R.id.txt_holiday_date_name, "field 'txt_holiday_date_name'", TextView.class);
    target.dateNumberContainer = Utils.findRequiredView(source, R.id.dateNumberContainer, "field 'dateNumberContainer'");
    // The field cardViewHoliday reads the id cardHoliday, so renaming either one means changing
    // this line.
    target.cardViewHoliday = Utils.findRequiredViewAsType(source, R.id.cardHoliday, "field 'cardViewHoliday'", CardView.class);
  }

  @Override
  public void unbind() {
    RecyclerAllHolidaysListChildAdapter.RecyclerViewHolder target = this.target;
    // Calling unbind twice throws because target is nulled on the first call.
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
