/*
 * Finds the five views of a calendar day cell in its inflated layout and stores them in the cell
 * holder's fields. unbind sets each of them back to null. findRequiredView and
 * findRequiredViewAsType fail when an id is missing from the layout, so the layout has to contain
 * every id looked up here.
 */
package com.syvefen.ethio_calander.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;

public class RecyclerCalenderCellsAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private RecyclerCalenderCellsAdapter.RecyclerViewHolder target;

  @UiThread
  public RecyclerCalenderCellsAdapter$RecyclerViewHolder_ViewBinding(
      RecyclerCalenderCellsAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    target.txtEthiopianDate = Utils.findRequiredViewAsType(source, R.id.txt_ethiopian_date, "field 'txtEthiopianDate'", TextView.class);
    target.txtGregorianDate = Utils.findRequiredViewAsType(source, R.id.txt_gregorian_date, "field 'txtGregorianDate'", TextView.class);
    target.cardCalenderCell = Utils.findRequiredViewAsType(source, R.id.card_calender_cell, "field 'cardCalenderCell'", CardView.class);
    target.cardCalenderCellHolder = Utils.findRequiredViewAsType(source, R.id.card_calender_cell_holder, "field 'cardCalenderCellHolder'", RelativeLayout.class);
    // The stripe is looked up as a plain View with no type cast, because the adapter only changes
    // its visibility and background color.
    target.indicatorColor = Utils.findRequiredView(source, R.id.indicator_color, "field 'indicatorColor'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerCalenderCellsAdapter.RecyclerViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEthiopianDate = null;
    target.txtGregorianDate = null;
    target.cardCalenderCell = null;
    target.cardCalenderCellHolder = null;
    target.indicatorColor = null;
  }
}
