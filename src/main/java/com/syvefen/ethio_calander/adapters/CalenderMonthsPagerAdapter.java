/*
 * Pages through every Ethiopian month in DateUtil's year range. The constructor flattens all years
 * into one month list; a page maps to a month by list lookup and a month back to a page by
 * arithmetic, so the two agree only while the list holds 13 months per year in order from
 * getMinYear. Each page is inflated fresh with a seven-column day grid and a holiday list that
 * share one holiday lookup. The inflated view itself is the page key, which isViewFromObject and
 * destroyItem rely on.
 */
package com.syvefen.ethio_calander.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvefen.ethio_calander.R;
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.models.Holiday;
import com.syvefen.ethio_calander.utils.DateUtil;
import com.syvefen.ethio_calander.utils.HolidayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per Ethiopian month over DateUtil's years. Each page shows the month's grid, a week to a
 * row, and the month's holidays below it.
 */
public class CalenderMonthsPagerAdapter extends PagerAdapter {

    private Context context;
    private DateUtil dateUtil;
    private HolidayUtil holidayUtil;
    /**
     * Thirteen entries a year, from getMinYear on, so a month's position is
     * (year - minYear) * 13 + month - 1.
     */
    private List<EthiopianDate> months = new ArrayList<>();
    @BindView(R.id.recycler_calender_cells)
    RecyclerView recyclerCalenderCells;
    @BindView(R.id.recycler_holidays_events)
    RecyclerView recyclerHolidaysEvents;

    public CalenderMonthsPagerAdapter(Context context) {
        this.context = context;
        dateUtil = DateUtil.getInstance(context);
        holidayUtil = HolidayUtil.getInstance(context);
        for (EthiopianDate year : dateUtil.getYears()) {
            // Appending years in the order getYears returns them fixes each month's page index.
            months.addAll(dateUtil.getAllMonthsInYears(year.getYear()));
        }
    }

    public EthiopianDate getMonth(int position) {
        // A position outside 0 to getCount() - 1 throws, as List.get does.
        return months.get(position);
    }

    public int getPosition(EthiopianDate date) {
        // The day is ignored. For example, with getMinYear 2000, year 2012 month 4 gives 12 * 13 +
        // 4 - 1 = 159.
        return (date.getYear() - dateUtil.getMinYear()) * 13 + date.getMonth() - 1;
    }

    @Override
    public int getCount() {
        return months.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pager_calender_month, container, false);
        // Points the RecyclerView fields at this page's views before they are configured.
        ButterKnife.bind(this, view);
        EthiopianDate month = months.get(position);
        // Loaded once, then handed to both the grid and the list below.
        List<Holiday> holidays = holidayUtil.getholidayListForMonth(month.getYear(), month.getMonth());
        // Seven columns, one week to a row.
        recyclerCalenderCells.setLayoutManager(new GridLayoutManager(context, 7));
        recyclerCalenderCells.setAdapter(new RecyclerCalenderCellsAdapter(
                dateUtil.getFormattedCalenderCells(month.getYear(), month.getMonth()), holidays, context));
        recyclerHolidaysEvents.setLayoutManager(new LinearLayoutManager(context));
        recyclerHolidaysEvents.setAdapter(new RecyclerHolidaysEventsAdapter(holidays, month, context));
        // The pager expects instantiateItem to add the page to the container itself.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem.
        container.removeView((View) object);
    }
}
