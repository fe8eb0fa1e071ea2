/*
 * Connects YearsBottomSheetDialog's pager, recycler, year label and two arrow images to the views
 * with matching ids in the inflated layout, and clears them again on unbind.
 */
package com.syvefen.ethio_calander.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;
import com.syvefen.ethio_calander.utils.ViewPagerWrapContent;

public class YearsBottomSheetDialog_ViewBinding implements Unbinder {
  private YearsBottomSheetDialog target;

  @UiThread
  public YearsBottomSheetDialog_ViewBinding(YearsBottomSheetDialog target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has a different class, naming the field
    // in the message, so a layout mismatch fails as soon as the dialog binds.
    target.viewPagerYearsDialog = Utils.findRequiredViewAsType(source, R.id.view_pager_years_dialog, "field 'viewPagerYearsDialog'", ViewPagerWrapContent.class);
    target.recyclerBottomSheetYears = Utils.findRequiredViewAsType(source, R.id.recycler_bottom_sheet_years, "field 'recyclerBottomSheetYears'", RecyclerView.class);
    // The label field txtYear is filled from the view with id btn_year.
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.btn_year, "field 'txtYear'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    YearsBottomSheetDialog target = this.target;
    // Only the first unbind succeeds; target is nulled here so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the views, so they can be collected
    // while the dialog object lives on.
    target.viewPagerYearsDialog = null;
    target.recyclerBottomSheetYears = null;
    target.txtYear = null;
    target.btnLeft = null;
    target.btnRight = null;
  }
}
