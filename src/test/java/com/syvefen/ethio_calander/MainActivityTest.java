/*
 * Tests the main month screen under Robolectric with a fixed today and a local ad server, which is
 * started before each activity is built and stopped after each test. The tests cover the visible
 * month's cell grid, the marks on today and on holidays, and which taps open the detail screen.
 * They also cover choosing a month in the years bottom sheet, rebinding a recycled cell, the
 * screens opened from the menu, the advert rows and their intents, and advert JSON parsing. The
 * helpers read text and colours of views by id.
 */
package com.syvefen.ethio_calander;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;
import com.syvefen.ethio_calander.adapters.RecyclerCalenderCellsAdapter;
import com.syvefen.ethio_calander.dialogs.YearsBottomSheetDialog;
import com.syvefen.ethio_calander.models.Advert;
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.utils.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainActivityTest {
    @Rule
    public final TestRule today = TestSupport.fixedToday();
    private HttpServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startAdServer();
        // The server is running before setup, so the activity built here can reach it from the
        // start.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void opensOnTodaysMonthWithTodayAndItsHolidayMarked() {
        assertEquals("ታኅሣሥ 2019", text(activity, R.id.txt_month_name));
        View page = TestSupport.currentPage(activity.findViewById(R.id.view_pager_calender));
        RecyclerView cells = page.findViewById(R.id.recycler_calender_cells);
        // Monday first: Hidar 28-30 lead, Tir 1-2 trail.
        assertEquals(35, cells.getAdapter().getItemCount());
        View leading = cells.getChildAt(0);
        assertEquals("28", text(leading, R.id.txt_ethiopian_date));
        // Days of neighbouring months are drawn in the de-active calendar text colour.
        assertEquals(color(R.color.text_color_calendar_de_active), textView(leading, R.id.txt_ethiopian_date).getCurrentTextColor());
        // Child 3 is day 1 because the 3 leading cells come first; its Gregorian day reads 10.
        assertEquals("1", text(cells.getChildAt(3), R.id.txt_ethiopian_date));
        assertEquals("10", text(cells.getChildAt(3), R.id.txt_gregorian_date));

        // Child 10 is day 8 (3 leading cells + 7), which is today under the fixed clock and is
        // drawn in white.
        View today = cells.getChildAt(10);
        assertEquals("8", text(today, R.id.txt_ethiopian_date));
        assertEquals("17", text(today, R.id.txt_gregorian_date));
        assertEquals(color(R.color.colorWhite), textView(today, R.id.txt_ethiopian_date).getCurrentTextColor());

        // Christmas, Tahsas 29 = 7 January 2027: a Christian stripe on its cell and a row below.
        View christmas = cells.getChildAt(31);
        // Index 31 is day 29, because 3 leading cells + 28 = 31.
        assertEquals("29", text(christmas, R.id.txt_ethiopian_date));
        assertEquals("7", text(christmas, R.id.txt_gregorian_date));
        View stripe = christmas.findViewById(R.id.indicator_color);
        assertEquals(View.VISIBLE, stripe.getVisibility());
        assertEquals(color(R.color.christianHolidayColor), ((ColorDrawable) stripe.getBackground()).getColor());
        // Today has no holiday, so its stripe is INVISIBLE: hidden, but still taking its space in
        // the cell.
        assertEquals(View.INVISIBLE, today.findViewById(R.id.indicator_color).getVisibility());
        RecyclerView holidays = page.findViewById(R.id.recycler_holidays_events);
        // The month page lists exactly one holiday row, with its Ethiopian date and English
        // weekday.
        assertEquals(1, holidays.getAdapter().getItemCount());
        assertEquals("Ethiopian Christmas", text(holidays.getChildAt(0), R.id.txt_holiday_name));
        assertEquals("ታኅሣሥ 29", text(holidays.getChildAt(0), R.id.txt_holiday_date));
        assertEquals("Thursday", text(holidays.getChildAt(0), R.id.txt_holiday_date_name));

        // A day of a neighbour month opens nothing; a day of this month opens its detail.
        leading.performClick();
        // A tap on a neighbour-month cell starts nothing, so no next activity is recorded.
        assertNull(shadowOf(activity).getNextStartedActivity());
        today.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalenderDetailActivity.class.getName(), detail.getComponent().getClassName());
        EthiopianDate date = (EthiopianDate) detail.getSerializableExtra("date");
        // Packed as year*10000 + month*100 + day, the expected extra is 20190408.
        assertEquals(2019 * 10000 + 4 * 100 + 8, date.getYear() * 10000 + date.getMonth() * 100 + date.getDay());
    }

    @Test
    public void monthPickedInTheSheetBecomesThePageShown() {
        activity.findViewById(R.id.txt_month_name).performClick();
        // Idling commits the fragment transaction that shows the sheet, so it can be found by its
        // TAG.
        shadowOf(Looper.getMainLooper()).idle();
        YearsBottomSheetDialog sheet = (YearsBottomSheetDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(YearsBottomSheetDialog.TAG);
        assertEquals("2019", text(sheet.getView(), R.id.btn_year));
        sheet.getView().findViewById(R.id.btn_right).performClick();
        // Advancing the main looper by two seconds lets the work posted by the arrow tap run
        // before the year label is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("2020", text(sheet.getView(), R.id.btn_year));
        // On to 2021 and back: only the page's year stays highlighted in the strip of years.
        sheet.getView().findViewById(R.id.btn_right).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        sheet.getView().findViewById(R.id.btn_left).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("2020", text(sheet.getView(), R.id.btn_year));
        RecyclerView years = sheet.getView().findViewById(R.id.recycler_bottom_sheet_years);
        // Collects every attached year whose text is white, and only "2020" may be among them.
        List<String> highlighted = new ArrayList<>();
        for (int i = 0; i < years.getChildCount(); i++) {
            if (((TextView) years.getChildAt(i)).getCurrentTextColor() == color(R.color.colorWhite)) {
                highlighted.add(text(years.getChildAt(i), R.id.btn_year));
            }
        }
        assertEquals(Arrays.asList("2020"), highlighted);

        View yearPage = TestSupport.currentPage(sheet.getView().findViewById(R.id.view_pager_years_dialog));
        RecyclerView months = yearPage.findViewById(R.id.recycler_years_dialog_months);
        // Each year page lists 13 months.
        assertEquals(13, months.getAdapter().getItemCount());
        months.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ጥር 2020", text(activity, R.id.txt_month_name));
        ViewPager pager = activity.findViewById(R.id.view_pager_calender);
        // The pager index counts 13 months per year from 1900, with the tapped child's index as
        // the month: (2020 - 1900) * 13 + 4 = 1564.
        assertEquals((2020 - 1900) * 13 + 4, pager.getCurrentItem());
        // Choosing a month closes the sheet, so its tag no longer resolves.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(YearsBottomSheetDialog.TAG) == null);
    }

    @Test
    public void recycledDayCellDropsTheHolidayStripeAndTheTap() {
        View page = TestSupport.currentPage(activity.findViewById(R.id.view_pager_calender));
        RecyclerView cells = page.findViewById(R.id.recycler_calender_cells);
        RecyclerCalenderCellsAdapter adapter = (RecyclerCalenderCellsAdapter) cells.getAdapter();
        // The holder is created by hand and bound twice, first to the Christmas cell (31) and then
        // to a leading day (0). The second bind must clear the stripe and must not keep the tap
        // that opens a detail screen.
        RecyclerCalenderCellsAdapter.RecyclerViewHolder cell = adapter.onCreateViewHolder(cells, 0);
        // Christmas, then a leading day of the month before.
        adapter.onBindViewHolder(cell, 31);
        adapter.onBindViewHolder(cell, 0);
        assertEquals(View.INVISIBLE, cell.itemView.findViewById(R.id.indicator_color).getVisibility());
        cell.itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void menuOpensTheListsAndTheConverter() {
        int[] items = {R.id.menu_all_holidays, R.id.menu_all_reminders, R.id.menu_all_todos, R.id.menu_date_converter};
        Class<?>[] screens = {AllHolidaysActivity.class, AllReminderListActivity.class, AllTodoListActivity.class,
                DateConverterActivity.class};
        for (int i = 0; i < items.length; i++) {
            // clickMenuItem returns true only when the activity handled the item, and each item
            // must start its matching screen.
            assertTrue(shadowOf(activity).clickMenuItem(items[i]));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void advertsFromTheServerAreListedAndOpenTheirAddress() {
        RecyclerView adverts = activity.findViewById(R.id.recycler_adverts);
        // The two advert rows come from the server's response, so the test waits for them before
        // reading.
        TestSupport.waitUntil(() -> adverts.getChildCount() == 2);
        View app = adverts.getChildAt(0);
        View shop = adverts.getChildAt(1);
        assertEquals("Sample App|A sample app advert|Install", text(app, R.id.txt_advert_title) + "|"
                + text(app, R.id.txt_advert_desc) + "|" + text(app, R.id.btn_advert_action));
        assertEquals("Sample Shop|A sample site advert|Visit", text(shop, R.id.txt_advert_title) + "|"
                + text(shop, R.id.txt_advert_desc) + "|" + text(shop, R.id.btn_advert_action));

        shop.performClick();
        Intent visit = shadowOf(activity).getNextStartedActivity();
        // The site advert opens its URL with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, visit.getAction());
        assertEquals("https://shop.example.com/", visit.getDataString());
        app.performClick();
        // The app advert's intent carries a market details URI.
        assertEquals("market://details?id=com.example.sample", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void advertTextKeepsItsQuotesAndLineBreaks() throws Exception {
        // Builds the JSON in memory with quotes and a newline in it, so parseAdvertsList is
        // checked without the server, and both characters must come through unchanged.
        JSONArray data = new JSONArray().put(new JSONObject().put("advertTitle", "Say \"hi\"")
                .put("advertDescription", "Line 1\nLine 2").put("url", "https://shop.example.com/"));
        Advert advert = JsonParser.getInstance(activity).parseAdvertsList(data).get(0);
        assertEquals("Say \"hi\"|Line 1\nLine 2|https://shop.example.com/",
                advert.getAdvertTitle() + "|" + advert.getAdvertDescription() + "|" + advert.getUrl());
    }

    private int color(int id) {
        // Resolves a colour resource through the activity's resources, so it can be compared with
        // view colours as an int.
        return activity.getResources().getColor(id);
    }

    private static TextView textView(View parent, int id) {
        return parent.findViewById(id);
    }

    private static String text(View parent, int id) {
        return textView(parent, id).getText().toString();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
