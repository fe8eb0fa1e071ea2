/*
 * Connects DateConverterActivity's tab strip and pager fields to views looked up by id, and sets
 * them to null in unbind. The one-argument constructor searches the window's decor view. A missing
 * or mistyped view makes findRequiredViewAsType fail.
 */
package com.syvefen.ethio_calander;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gigamole.navigationtabstrip.NavigationTabStrip;

public class DateConverterActivity_ViewBinding implements Unbinder {
  private DateConverterActivity target;

  public DateConverterActivity_ViewBinding(DateConverterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DateConverterActivity_ViewBinding(DateConverterActivity target, View source) {
    this.target = target;

    target.tabsDateConverter = Utils.findRequiredViewAsType(source, R.id.tabs_date_converter, "field 'tabsDateConverter'", NavigationTabStrip.class);
    target.viewPagerConverter = Utils.findRequiredViewAsType(source, R.id.view_pager_converter, "field 'viewPagerConverter'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DateConverterActivity target = this.target;
    // unbind may run only once; a later call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsDateConverter = null;
    target.viewPagerConverter = null;
  }
}
