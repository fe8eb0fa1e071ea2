/*
 * Hosts a two-tab pager for converting dates, with the tabs titled Gregorian to Ethiopian and
 * Ethiopian to Gregorian, and a NavigationTabStrip linked to that pager. onCreate binds the views
 * before setting the titles and calling setUpViewPager, which installs DateConverterPagerAdapter
 * and opens on the first tab.
 */
package com.syvefen.ethio_calander;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.syvefen.ethio_calander.adapters.DateConverterPagerAdapter;
import com.syvefen.ethio_calander.utils.DateUtil;

public class DateConverterActivity extends AppCompatActivity {

    public static final String TAG = "DATE_CONVERTER_TAG";
    @BindView(R.id.view_pager_converter)
    ViewPager viewPagerConverter;
    @BindView(R.id.tabs_date_converter)
    NavigationTabStrip tabsDateConverter;
    private DateUtil dateUtil;
    private DateConverterPagerAdapter dateConverterPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_converter);
        getSupportActionBar().setTitle(R.string.datte_converter);
        ButterKnife.bind(this);
        getSupportActionBar().setElevation(getResources().getDimension(R.dimen.actionBarShadow));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dateUtil = DateUtil.getInstance(this);
        tabsDateConverter.setTitles("Gregorian To Ethiopian", "Ethiopian To Gregorian");
        setUpViewPager();
    }

    private void setUpViewPager() {
        dateConverterPagerAdapter = new DateConverterPagerAdapter(getSupportFragmentManager());
        viewPagerConverter.setAdapter(dateConverterPagerAdapter);
        // A limit of 1 keeps the other page alive, so with two tabs neither page is recreated when
        // the user switches.
        viewPagerConverter.setOffscreenPageLimit(1);
        tabsDateConverter.setViewPager(viewPagerConverter);
        // Opens on page 0, the Gregorian to Ethiopian tab according to the titles set in onCreate.
        viewPagerConverter.setCurrentItem(0, true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow finishes the activity; super still runs and supplies the return value.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
