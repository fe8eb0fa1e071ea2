/*
 * Shows one page per year in a ViewPager, and each page holds a three-column grid of that year's
 * months. The years list sets the page count and page titles. When a page is created, its layout
 * is inflated and bound, so the shared RecyclerView field points at it. The page is then filled
 * with a months adapter for the page's year, and month clicks go to the listener passed into the
 * constructor.
 */
package com.syvefen.ethio_calander.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvefen.ethio_calander.R;
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.utils.DateUtil;

import java.util.List;

/**
 * The page view is also the key that instantiateItem returns, which lets isViewFromObject compare
 * the view to the key by identity.
 */
public class YearsDialogPagerAdapter extends PagerAdapter {

    public static final String TAG = "YEARS_DIALOG_TAG";
    private Context context;
    private Unbinder unbinder;
    private List<EthiopianDate> years;
    private List<EthiopianDate> months;
    private DateUtil dateUtil;
    /**
     * Replaced on every page creation, so it holds the adapter of the page that was instantiated
     * most recently.
     */
    private RecyclerBottomSheetMonthsAdapter recyclerBottomSheetMonthsAdapter;
    private RecyclerBottomSheetMonthsAdapter.ItemClickListener listener;
    /**
     * Rebound by each instantiateItem call, so after a call it refers only to the RecyclerView of
     * the page just inflated.
     */
    @BindView(R.id.recycler_years_dialog_months)
    RecyclerView recyclerYearsDialogMonths;

    public YearsDialogPagerAdapter(Context context, List<EthiopianDate> years, RecyclerBottomSheetMonthsAdapter.ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.years = years;
        dateUtil = DateUtil.getInstance(context);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the bare year number, so a year of 2015 gives the tab text "2015".
        return String.valueOf(years.get(position).getYear());
    }

    @Override
    public int getCount() {
        return years.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // The view is inflated with attachToRoot false and added by hand further down, because the
        // pager owns when a page joins the container.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.item_pager_months, container, false);

        // Binding has to come before recyclerYearsDialogMonths is used below, or the field would
        // still point at the previous page's list.
        unbinder = ButterKnife.bind(YearsDialogPagerAdapter.this, view);

        Log.d(TAG, "instantiateItem: " + years.get(position).getYear());
        months = dateUtil.getMonths(years.get(position).getYear());
        // Three columns, so months fill the grid row by row, three to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerBottomSheetMonthsAdapter = new RecyclerBottomSheetMonthsAdapter(months, context, listener);
        recyclerYearsDialogMonths.setLayoutManager(gridLayoutManager);
        recyclerYearsDialogMonths.setAdapter(recyclerBottomSheetMonthsAdapter);
        container.addView(view);
        return view;

    }

    /**
     * Removes the view that was returned as the key, and the container must be a ViewPager for the
     * cast to work.
     */
    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
