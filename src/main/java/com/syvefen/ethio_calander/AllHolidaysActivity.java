/*
 * Shows a vertical list built from DateUtil's list of Ethiopian dates, one list item per entry,
 * rendered by RecyclerAllHolidaysListParentAdapter, and opens it scrolled to the current year.
 * onCreate sets up the action bar, binds views with ButterKnife, fetches the HolidayUtil and
 * DateUtil singletons and then builds the list; the up button closes the activity.
 */
package com.syvefen.ethio_calander;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvefen.ethio_calander.adapters.RecyclerAllHolidaysListParentAdapter;
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.utils.DateUtil;
import com.syvefen.ethio_calander.utils.HolidayUtil;

import java.util.List;

public class AllHolidaysActivity extends AppCompatActivity {
    private static final String TAG = "ALL_HOLIDAYS_PA_TAG";
    private HolidayUtil holidayUtil;
    private DateUtil dateUtil;

    @BindView(R.id.recycler_all_holidays)
    RecyclerView recyclerAllHolidaysParent;

    private RecyclerAllHolidaysListParentAdapter recyclerAllHolidaysParentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_holidays);
        getSupportActionBar().setTitle(R.string.all_holidays);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Binding has to come before setUpRecycler, since recyclerAllHolidaysParent stays null
        // until ButterKnife fills it.
        ButterKnife.bind(this);
        getSupportActionBar().setElevation(getResources().getDimension(R.dimen.actionBarShadow));
        holidayUtil=HolidayUtil.getInstance(this);
        dateUtil= DateUtil.getInstance(this);
        setUpRecycler();
    }
    private void setUpRecycler(){
        List<EthiopianDate> dateList=dateUtil.getYears();
        int todayYear=dateUtil.getToday().getYear();
        // The scroll target is the current year's distance from the minimum year, e.g. 2015 with a
        // minimum of 1900 gives position 115, which lands on that year only if getYears holds one
        // entry per year starting at getMinYear.
        int scrollPos=todayYear-dateUtil.getMinYear();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerAllHolidaysParentAdapter=new RecyclerAllHolidaysListParentAdapter(dateList,this);
        recyclerAllHolidaysParent.setLayoutManager(llm);
        recyclerAllHolidaysParent.setAdapter(recyclerAllHolidaysParentAdapter);
        recyclerAllHolidaysParent.scrollToPosition(scrollPos);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
