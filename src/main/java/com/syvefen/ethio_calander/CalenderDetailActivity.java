/*
 * Shows one Ethiopian date that arrives in the launching intent under the "date" extra. The header
 * gives the weekday, the day number, and the month name with the year. Below it is a two-tab pager
 * whose adapter receives the same date. ButterKnife.bind must run before the text views are
 * written in onCreate. The started activity is reachable from other code through the static
 * instance(), and any page change ends the action mode held by the pager adapter.
 */
package com.syvefen.ethio_calander;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.syvefen.ethio_calander.adapters.CalenderDetailsPagerAdapter;
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.utils.DateUtil;

import org.joda.time.LocalDate;
import org.joda.time.chrono.EthiopicChronology;

public class CalenderDetailActivity extends AppCompatActivity {

  public static final String TAG = "CALENDER_DETAILS_TAG";
  /**
   * A static field set in onStart and cleared when that activity is destroyed. instance() returns
   * the most recently started activity, or null when there is none.
   */
  private static CalenderDetailActivity inst;
  @BindView(R.id.view_pager_details)
  ViewPager viewPagerDetails;
  @BindView(R.id.txt_day_week)
  TextView txtDayWeek;
  @BindView(R.id.txt_day_month)
  TextView txtDayMonth;
  @BindView(R.id.txt_month_year)
  TextView txtMonthYear;
  @BindView(R.id.tabs_calender_details)
  NavigationTabStrip tabsCalenderDetails;
  private DateUtil dateUtil;
  private CalenderDetailsPagerAdapter calenderDetailsPagerAdapter;
  private EthiopianDate ethiopianDate;

  public static CalenderDetailActivity instance() {
    return inst;
  }

  @Override
  public void onStart() {
    inst = this; // makes the started activity reachable through instance()
    super.onStart();
  }

  @Override
  protected void onDestroy() {
    if (inst == this) {
      inst = null; // a destroyed activity is no longer reachable through instance()
    }
    super.onDestroy();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_calender_detail);
    getSupportActionBar().setElevation(getResources().getDimension(R.dimen.actionBarShadow));
    ButterKnife.bind(this);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    dateUtil = DateUtil.getInstance(this);
    // A Serializable EthiopianDate must be present under "date"; without it the next line throws
    // NullPointerException.
    ethiopianDate = (EthiopianDate) getIntent().getSerializableExtra("date");
    // Builds a Joda LocalDate in the Ethiopic chronology from the Ethiopian year, month and day.
    // getDayOfWeek then returns the weekday for that date as Joda's 1 (Monday) to 7 (Sunday).
    LocalDate localDate = new LocalDate(ethiopianDate.getYear(), ethiopianDate.getMonth(), ethiopianDate.getDay(), EthiopicChronology.getInstance());
    txtDayWeek.setText(dateUtil.getDayNameAm(localDate.getDayOfWeek()));
    txtDayMonth.setText(String.valueOf(ethiopianDate.getDay()));
    txtMonthYear.setText(dateUtil.getMonthNameAm(ethiopianDate.getMonth()) + " " + ethiopianDate.getYear());
    // The titles are set before setUpViewPager links the strip to the pager.
    tabsCalenderDetails.setTitles("Remainders", "Todo List");
    setUpViewPager();
  }

  private void setUpViewPager() {
    calenderDetailsPagerAdapter = new CalenderDetailsPagerAdapter(getSupportFragmentManager(), ethiopianDate);
    viewPagerDetails.setAdapter(calenderDetailsPagerAdapter);
    // A limit of 1 keeps the neighbouring page alive; with two tabs, both pages stay created while
    // the user switches between them.
    viewPagerDetails.setOffscreenPageLimit(1);
    tabsCalenderDetails.setViewPager(viewPagerDetails);
    viewPagerDetails.setCurrentItem(0, true);
    viewPagerDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Every page change asks the adapter to remove its action mode, so one started on the
        // previous page does not stay open over the new page.
        calenderDetailsPagerAdapter.removeActionMode();
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // Handles the Up arrow by finishing the activity, then lets super decide the return value.
    if (item.getItemId() == android.R.id.home)
      finish();
    return super.onOptionsItemSelected(item);
  }
}
