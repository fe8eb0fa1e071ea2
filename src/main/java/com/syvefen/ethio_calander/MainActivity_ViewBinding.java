/*
 * ButterKnife binding for MainActivity: each constructor finds the three views by id under a root
 * view and stores them in the activity's fields, and unbind nulls those fields and then rejects a
 * second call.
 */
package com.syvefen.ethio_calander;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another type, naming the field in the message.
    target.txtMonthName = Utils.findRequiredViewAsType(source, R.id.txt_month_name, "field 'txtMonthName'", TextView.class);
    target.viewPagerCalender = Utils.findRequiredViewAsType(source, R.id.view_pager_calender, "field 'viewPagerCalender'", ViewPager.class);
    target.recyclerAdverts = Utils.findRequiredViewAsType(source, R.id.recycler_adverts, "field 'recyclerAdverts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.txtMonthName = null;
    target.viewPagerCalender = null;
    target.recyclerAdverts = null;
  }
}
