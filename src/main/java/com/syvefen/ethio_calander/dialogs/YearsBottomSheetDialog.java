/*
 * Shows a bottom sheet with a horizontal list of years above a pager holding one page per year,
 * both built from DateUtil's year list. onCreate reads the date to open on and loads the years,
 * then onViewCreated binds the views and builds the list before the pager. Tapping a year in the
 * list moves the pager to that year. Turning a page updates the year label and highlights and
 * scrolls to that index in the list. The arrow buttons step the pager one page, and the listener
 * given to newInstance goes only to the pager adapter, never called here.
 */
package com.syvefen.ethio_calander.dialogs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syvefen.ethio_calander.R;
import com.syvefen.ethio_calander.adapters.RecyclerBottomSheetMonthsAdapter;
import com.syvefen.ethio_calander.adapters.RecyclerBottomsheetYearsAdabter;
import com.syvefen.ethio_calander.adapters.YearsDialogPagerAdapter;
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.utils.DateUtil;
import com.syvefen.ethio_calander.utils.ViewPagerWrapContent;

import java.util.List;

public class YearsBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final String TAG = "YEARS_DIALOG_TAG";
    private EthiopianDate currentDate;
    /**
     * Static, so every instance shares it: each newInstance call replaces it, and a dialog the
     * system recreates uses whichever listener was set last.
     */
    private static RecyclerBottomSheetMonthsAdapter.ItemClickListener listener;
    private DateUtil dateUtil;

    @BindView(R.id.view_pager_years_dialog)    ViewPagerWrapContent viewPagerYearsDialog;
    @BindView(R.id.recycler_bottom_sheet_years)
    RecyclerView recyclerBottomSheetYears;
    private RecyclerBottomsheetYearsAdabter recyclerBottomsheetYearsAdabter;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.btn_year)    TextView txtYear;
    private Unbinder unbinder;
    @BindView(R.id.btn_left)    ImageView btnLeft;
    @BindView(R.id.btn_right)    ImageView btnRight;
    private YearsDialogPagerAdapter yearsDialogPagerAdapter;
    private List<EthiopianDate> years;

    public static YearsBottomSheetDialog newInstance(EthiopianDate currentDate, RecyclerBottomSheetMonthsAdapter.ItemClickListener theListener) {
        YearsBottomSheetDialog dialog = new YearsBottomSheetDialog();
        Bundle bundle = new Bundle();
        listener = theListener;
        bundle.putSerializable("current",currentDate);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dateUtil = DateUtil.getInstance(getContext());
        currentDate = (EthiopianDate) getArguments().getSerializable("current");
        // Pager pages are indexed by this list, while the recycler and getCurrentYearIndex fetch
        // their own from DateUtil, so their positions match the pages only while getYears returns
        // the same order.
        years = dateUtil.getYears();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bottom_sheet_years,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        setupYearsRecycler();
        // Must follow setupYearsRecycler, because the page listener added there uses the adapter
        // and layout manager that the recycler setup creates.
        setUpViewPager();
        btnLeft.setOnClickListener(this::onClick);
        btnRight.setOnClickListener(this::onClick);
    }


    private void setupYearsRecycler(){
        List<EthiopianDate> years = dateUtil.getYears();
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false);
        recyclerBottomsheetYearsAdabter = new RecyclerBottomsheetYearsAdabter(years, getContext(), -1, new RecyclerBottomsheetYearsAdabter.OnYearsClicked() {
            @Override
            public void yearClicked(int year) {
                // Linear scan for the tapped year's page; with years 2010, 2011, 2012, tapping
                // 2012 gives pos 2, and a year not found leaves pos at 0, the first page.
                int pos = 0;
                for (int i = 0; i < YearsBottomSheetDialog.this.years.size(); i++) {
                    if (YearsBottomSheetDialog.this.years.get(i).getYear() == year) {
                        pos = i;
                        break;
                    }
                }
                txtYear.setText(String.valueOf(year));
                // Changing the page fires onPageSelected, which then highlights the year in the
                // list.
                viewPagerYearsDialog.setCurrentItem(pos,true);
            }
        });
        recyclerBottomSheetYears.setLayoutManager(linearLayoutManager);
        recyclerBottomSheetYears.setAdapter(recyclerBottomsheetYearsAdabter);
        // Starts at today's year, not the dialog's year; since the pager's start page is set
        // before its listener exists, the list is not moved or highlighted to match until the
        // first page change.
        recyclerBottomSheetYears.scrollToPosition(getCurrentYearIndex());
    }

    /**
     * Returns today's year's index in DateUtil's list, or 0 when that year is not listed.
     */
    private int getCurrentYearIndex(){
        int result = 0;
        List<EthiopianDate> years = dateUtil.getYears();
        EthiopianDate today = dateUtil.getToday();
        for (int i = 0; i < years.size(); i++) {
            if (today.getYear() == years.get(i).getYear()) {
                result = i;
                break;
            }
        }
        return result;
    }

    private void setUpViewPager(){
        // Same scan as yearClicked but for currentDate's year, falling back to page 0.
        int pos = 0;
        for (int i = 0; i < YearsBottomSheetDialog.this.years.size(); i++) {
            if (YearsBottomSheetDialog.this.years.get(i).getYear() == currentDate.getYear()) {
                pos = i;
                break;
            }
        }

        txtYear.setText(String.valueOf(this.years.get(pos).getYear()));
        Log.d(TAG, "setUpViewPager: year " + currentDate.getYear());
        yearsDialogPagerAdapter = new YearsDialogPagerAdapter(getContext(),years,listener);
        viewPagerYearsDialog.setAdapter(yearsDialogPagerAdapter);
        // Keeps one page on each side of the current one built, so neighbouring years are ready
        // when swiping.
        viewPagerYearsDialog.setOffscreenPageLimit(1);
        // Set before the listener is added and without animation, so this first selection triggers
        // no onPageSelected.
        viewPagerYearsDialog.setCurrentItem(pos,false);
        viewPagerYearsDialog.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                txtYear.setText(String.valueOf(YearsBottomSheetDialog.this.years.get(position).getYear()));
                // Uses the page index as the list index, so both must hold the years in the same
                // order.
                recyclerBottomsheetYearsAdabter.setColored(position);
                recyclerBottomsheetYearsAdabter.notifyItemChanged(position);
                // Keeps the selected year visible in the horizontal list.
                linearLayoutManager.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        // Each arrow moves one page; the left one is ignored on the first page.
        if (view.getId() == R.id.btn_left){
            if (isPreviousAvailable()){
                viewPagerYearsDialog.setCurrentItem(viewPagerYearsDialog.getCurrentItem() - 1,true);
            }
        } else if (view.getId() == R.id.btn_right){
            if (isNextAvailable()){
                viewPagerYearsDialog.setCurrentItem(viewPagerYearsDialog.getCurrentItem() + 1,true);
            }
        }
    }

    private boolean isNextAvailable(){
        return viewPagerYearsDialog.getCurrentItem() <= viewPagerYearsDialog.getAdapter().getCount();
    }

    /**
     * True unless the pager shows page 0.
     */
    private boolean isPreviousAvailable(){
        return viewPagerYearsDialog.getCurrentItem() > 0;
    }
}
