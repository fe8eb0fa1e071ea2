/*
 * Checks the all-holidays list and the date converter in both directions under Robolectric, with a
 * fixed today. The pick helper selects the year, month and day spinners by their displayed text
 * and idles the main looper after each selection, so choices that depend on the previous spinner
 * are in place before the next search. convert presses the button and returns the result text.
 */
package com.syvefen.ethio_calander;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvefen.ethio_calander.fragments.ToEthiopianConverterFragment;
import com.syvefen.ethio_calander.fragments.ToGregorianConverterFragment;
import com.syvefen.ethio_calander.models.EthiopianDate;

import java.util.Arrays;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HolidaysAndConverterTest {
    @Rule
    public final TestRule today = TestSupport.fixedToday();

    @Test
    public void allHolidaysOpenAtThisYearAndATapOpensTheDay() {
        AllHolidaysActivity activity = Robolectric.buildActivity(AllHolidaysActivity.class).setup().get();
        RecyclerView years = activity.findViewById(R.id.recycler_all_holidays);
        // The outer list has 201 year items, and its first attached child is the current year's
        // header.
        assertEquals(201, years.getAdapter().getItemCount());
        View year = years.getChildAt(0);
        assertEquals("2019", ((TextView) year.findViewById(R.id.txt_header_year)).getText().toString());
        RecyclerView holidays = year.findViewById(R.id.recycler_all_holidays);
        // Within a year, the first holiday row is the New Year, and its weekday is shown in
        // English.
        View newYear = holidays.getChildAt(0);
        assertEquals("Ethiopian New Year", ((TextView) newYear.findViewById(R.id.txt_holiday_name)).getText().toString());
        assertEquals("Friday", ((TextView) newYear.findViewById(R.id.txt_holiday_date_name)).getText().toString());

        newYear.performClick();
        // A tap on a holiday row starts the detail screen with the holiday's Ethiopian date in the
        // "date" extra; New Year packs to 2019*10000 + 101 = 20190101.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalenderDetailActivity.class.getName(), detail.getComponent().getClassName());
        EthiopianDate date = (EthiopianDate) detail.getSerializableExtra("date");
        assertEquals(2019 * 10000 + 101, date.getYear() * 10000 + date.getMonth() * 100 + date.getDay());
    }

    @Test
    public void converterTurnsADateBothWaysWithItsWeekday() {
        DateConverterActivity activity = Robolectric.buildActivity(DateConverterActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.tabs_date_converter);
        assertEquals("Gregorian To Ethiopian", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Ethiopian To Gregorian", ((TextView) tabs.getChildAt(1)).getText().toString());

        View toEthiopian = TestSupport.fragment(activity, ToEthiopianConverterFragment.class).getView();
        pick(toEthiopian, "2024", "September", "11");
        // The result is three lines: the weekday, then "month , day", then the year.
        assertEquals("ረቡዕ\nመስከረም , 1\n2017", convert(toEthiopian));

        // The second tab title brings up the converter in the opposite direction, and its fragment
        // is looked up only after this click.
        tabs.getChildAt(1).performClick();
        View toGregorian = TestSupport.fragment(activity, ToGregorianConverterFragment.class).getView();
        pick(toGregorian, "2015", "ጳጉሜ", "6");
        assertEquals("Monday\nSeptember , 11\n2023", convert(toGregorian));
    }

    @Test
    public void converterKeepsADayThatTheChosenMonthHas() {
        // On the 31st, February's days end before today's day.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 31, 12, 0).getMillis());
        DateConverterActivity activity = Robolectric.buildActivity(DateConverterActivity.class).setup().get();
        View toEthiopian = TestSupport.fragment(activity, ToEthiopianConverterFragment.class).getView();
        // The whole check happens inside pick: its closing assertion requires the day spinner to
        // still read 28 after the month is switched to one with fewer than 31 days.
        pick(toEthiopian, "2026", "February", "28");
    }

    private static void pick(View page, String year, String month, String day) {
        int[] spinners = {R.id.spinner_year_picker, R.id.spinner_month_picker, R.id.spinner_day_picker};
        String[] values = {year, month, day};
        for (int i = 0; i < spinners.length; i++) {
            Spinner spinner = page.findViewById(spinners[i]);
            // position starts at -1, and the loop keeps the last index whose item equals the
            // wanted text, so a value missing from the adapter leaves it at -1.
            int position = -1;
            for (int j = 0; j < spinner.getAdapter().getCount(); j++) {
                position = values[i].equals(spinner.getAdapter().getItem(j)) ? j : position;
            }
            spinner.setSelection(position);
            // Idling after each selection lets any main-looper work triggered by it run, such as
            // the refilling of a dependent spinner, before the next spinner is searched.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Comparing the wanted and selected values as list strings reports all three in one
        // failure message, for example "[2026, February, 28]".
        assertEquals(Arrays.asList(values).toString(), Arrays.asList(selected(page, spinners[0]),
                selected(page, spinners[1]), selected(page, spinners[2])).toString());
    }

    private static String selected(View page, int spinner) {
        return ((Spinner) page.findViewById(spinner)).getSelectedItem().toString();
    }

    private static String convert(View page) {
        page.findViewById(R.id.btn_convert).performClick();
        return ((TextView) page.findViewById(R.id.txt_converted)).getText().toString();
    }
}
