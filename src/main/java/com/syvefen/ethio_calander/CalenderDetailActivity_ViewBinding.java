/*
 * Connects CalenderDetailActivity's five view fields (the tab strip, the pager and three text
 * views) to views looked up by id, and sets them to null again in unbind. The one-argument
 * constructor searches the activity window's decor view. A missing id or a view of the wrong type
 * makes findRequiredViewAsType fail, and the field name passed with each call identifies the
 * binding that broke.
 */
package com.syvefen.ethio_calander;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gigamole.navigationtabstrip.NavigationTabStrip;

public class CalenderDetailActivity_ViewBinding implements Unbinder {
  private CalenderDetailActivity target;

  public CalenderDetailActivity_ViewBinding(CalenderDetailActivity target) {
    // Delegates to the two-argument constructor, using the window's decor view as the root of the
    // id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CalenderDetailActivity_ViewBinding(CalenderDetailActivity target, View source) {
    this.target = target;

    target.tabsCalenderDetails = Utils.findRequiredViewAsType(source, R.id.tabs_calender_details, "field 'tabsCalenderDetails'", NavigationTabStrip.class);
    target.viewPagerDetails = Utils.findRequiredViewAsType(source, R.id.view_pager_details, "field 'viewPagerDetails'", ViewPager.class);
    target.txtDayWeek = Utils.findRequiredViewAsType(source, R.id.txt_day_week, "field 'txtDayWeek'", TextView.class);
    target.txtDayMonth = Utils.findRequiredViewAsType(source, R.id.txt_day_month, "field 'txtDayMonth'", TextView.class);
    target.txtMonthYear = Utils.findRequiredViewAsType(source, R.id.txt_month_year, "field 'txtMonthYear'", TextView.class);
  }

  @Override
  public void unbind() {
    CalenderDetailActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsCalenderDetails = null;
    target.viewPagerDetails = null;
    target.txtDayWeek = null;
    target.txtDayMonth = null;
    target.txtMonthYear = null;
  }
}
