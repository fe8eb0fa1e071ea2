/*
 * Builds the home screen around a pager of Ethiopian months. onCreate binds the views, creates the
 * reminder notification channel, fills the pager and jumps to today's month, then makes the month
 * title open a bottom sheet whose picks come back through onItemClick and move the pager. When
 * adverts are enabled, the list is fetched from the web off the main thread and shown in a
 * horizontal row. When a reminder notification starts the activity, it also moves to that day's
 * month and opens the day's detail screen on top. moveToMonth needs the pager adapter, so
 * setUpViewPager must run before any call to it.
 */
package com.syvefen.ethio_calander;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvefen.ethio_calander.adapters.CalenderMonthsPagerAdapter;
import com.syvefen.ethio_calander.adapters.RecyclerAdvertAdapter;
import com.syvefen.ethio_calander.adapters.RecyclerBottomSheetMonthsAdapter;
import com.syvefen.ethio_calander.dialogs.YearsBottomSheetDialog;
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.utils.AdUtil;
import com.syvefen.ethio_calander.utils.AlarmService;
import com.syvefen.ethio_calander.utils.Constants;
import com.syvefen.ethio_calander.utils.DateUtil;
import com.syvefen.ethio_calander.utils.JsonParser;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The start: the month calendar, the month picker, the adverts and the menu to every other screen.
 */
public class MainActivity extends AppCompatActivity implements RecyclerBottomSheetMonthsAdapter.ItemClickListener {

    public static final String TAG = "MAIN_ACTIVITY_TAG";
    @BindView(R.id.txt_month_name)
    TextView txtMonthName;
    @BindView(R.id.view_pager_calender)
    ViewPager viewPagerCalender;
    @BindView(R.id.recycler_adverts)
    RecyclerView recyclerAdverts;
    private DateUtil dateUtil;
    private CalenderMonthsPagerAdapter calenderMonthsPagerAdapter;
    private YearsBottomSheetDialog yearsBottomSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        getSupportActionBar().setElevation(getResources().getDimension(R.dimen.actionBarShadow));
        dateUtil = DateUtil.getInstance(this);
        createNotificationChannel();
        // Must come before the notification branch below, whose moveToMonth reads
        // calenderMonthsPagerAdapter.
        setUpViewPager();
        txtMonthName.setOnClickListener(v -> showYearsDialog());
        if (AdUtil.isShowAdEnabled()) {
            loadAdverts();
        }
        // A tapped reminder notification names its day.
        if (AlarmService.TAG.equals(getIntent().getStringExtra("from"))) {
            // Missing extras fall back to year 1900, month 1, day 1.
            EthiopianDate date = new EthiopianDate(getIntent().getIntExtra("year", 1900),
                    getIntent().getIntExtra("month", 1), getIntent().getIntExtra("day", 1), false);
            // Moving first means the pager already shows the reminder's month when the user comes
            // back from the detail screen.
            moveToMonth(date);
            startActivity(new Intent(this, CalenderDetailActivity.class).putExtra("date", date));
        }
    }

    private void createNotificationChannel() {
        // Channels exist only from Android 8.0 (API 26); older versions post notifications without
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("calenderAppNotification101",
                    getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT);
            // AlarmService plays its own sound.
            channel.setSound(null, null);
            // Runs on every start; creating a channel whose id already exists does not add a
            // second one.
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    private void setUpViewPager() {
        calenderMonthsPagerAdapter = new CalenderMonthsPagerAdapter(this);
        viewPagerCalender.setAdapter(calenderMonthsPagerAdapter);
        viewPagerCalender.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showMonthName(position);
            }
        });
        // Opens on today's month.
        moveToMonth(dateUtil.getToday());
    }

    private void moveToMonth(EthiopianDate month) {
        int position = calenderMonthsPagerAdapter.getPosition(month);
        // No smooth scroll, so a jump across many months lands at once.
        viewPagerCalender.setCurrentItem(position, false);
        // Called directly because setCurrentItem does not fire onPageSelected when the position is
        // unchanged.
        showMonthName(position);
    }

    private void showMonthName(int position) {
        EthiopianDate month = calenderMonthsPagerAdapter.getMonth(position);
        // The title is the Amharic month name, a space and the year, e.g. the name of month 4
        // followed by " 2012".
        txtMonthName.setText(dateUtil.getMonthNameAm(month.getMonth()) + " " + month.getYear());
    }

    private void showYearsDialog() {
        // The dialog starts from the month now shown and reports a pick back through this
        // activity's onItemClick; the field is kept so that pick can dismiss it.
        yearsBottomSheetDialog = YearsBottomSheetDialog.newInstance(
                calenderMonthsPagerAdapter.getMonth(viewPagerCalender.getCurrentItem()), this);
        yearsBottomSheetDialog.show(getSupportFragmentManager(), YearsBottomSheetDialog.TAG);
    }

    @Override
    public void onItemClick(EthiopianDate month) {
        moveToMonth(month);
        // Picks come from the dialog built in showYearsDialog, which set this field.
        yearsBottomSheetDialog.dismiss();
    }

    private void loadAdverts() {
        new AsyncTask<Void, Void, JSONArray>() {
            @Override
            protected JSONArray doInBackground(Void... voids) {
                // A delimiter of "\\A" (start of input) makes next return the whole response body
                // as one token.
                try (Scanner scanner = new Scanner(new URL(Constants.webAdvertAPIUrl).openStream(), "UTF-8")) {
                    return new JSONArray(scanner.useDelimiter("\\A").next());
                } catch (IOException | JSONException e) {
                    // No adverts is the same as an empty list.
                    Log.e(TAG, "loadAdverts: ", e);
                    return new JSONArray();
                }
            }

            @Override
            protected void onPostExecute(JSONArray adverts) {
                // onPostExecute runs on the main thread, so the views can be touched here.
                recyclerAdverts.setLayoutManager(new LinearLayoutManager(MainActivity.this, RecyclerView.HORIZONTAL, false));
                recyclerAdverts.setAdapter(new RecyclerAdvertAdapter(
                        JsonParser.getInstance(MainActivity.this).parseAdvertsList(adverts), MainActivity.this));
            }
        }.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item opens its screen and returns true to consume the tap; any other id goes
        // to the superclass.
        switch (item.getItemId()) {
            case R.id.menu_all_holidays:
                startActivity(new Intent(this, AllHolidaysActivity.class));
                return true;
            case R.id.menu_all_reminders:
                startActivity(new Intent(this, AllReminderListActivity.class));
                return true;
            case R.id.menu_all_todos:
                startActivity(new Intent(this, AllTodoListActivity.class));
                return true;
            case R.id.menu_date_converter:
                startActivity(new Intent(this, DateConverterActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
