/*
 * Shows one section per EthiopianDate in the list, with the year as a header and a nested vertical
 * list of that year's holidays. onBindViewHolder asks HolidayUtil for the holidays of the row's
 * year. It gives them to a fresh RecyclerAllHolidaysListChildAdapter with its own
 * LinearLayoutManager, so every bind rebuilds the inner list. The header and the holiday lookup
 * use only the year of each date.
 */
package com.syvefen.ethio_calander.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvefen.ethio_calander.R;
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.models.Holiday;
import com.syvefen.ethio_calander.utils.HolidayUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.chrono.EthiopicChronology;

public class RecyclerAllHolidaysListParentAdapter extends RecyclerView.Adapter<RecyclerAllHolidaysListParentAdapter.RecyclerViewHolder> {

    private Context context;
    private EthiopianDate ethiopianDate;
    private List<EthiopianDate> ethiopianDateList;
    public static final String TAG = "All_HOLIDAYS_RECYCLER_TAG";
    private RecyclerAllHolidaysListChildAdapter recyclerAllHolidaysListChildAdapter;
    private HolidayUtil holidayUtil;

    public RecyclerAllHolidaysListParentAdapter(List<EthiopianDate> ethiopianDateList, Context context) {

        this.context = context;
        // The caller's list is copied, so later changes to it do not reach this adapter, and
        // nothing here adds rows after construction.
        this.ethiopianDateList = new ArrayList<>();
        this.ethiopianDateList.addAll(ethiopianDateList);
        this.context = context;
        holidayUtil = HolidayUtil.getInstance(context);

    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_all_holidays_parent, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        // ethiopianDate holds the date of the most recently bound row, since each bind overwrites
        // it.
        ethiopianDate = ethiopianDateList.get(position);

        holder.txtHeaderYear.setText(String.valueOf(ethiopianDate.getYear()));

        // A row dated in year 2015 shows the header "2015" and lists getholidayList(2015).
        List<Holiday> childList = holidayUtil.getholidayList(ethiopianDate.getYear());
        // A new layout manager is needed on each bind because a LayoutManager cannot be attached
        // to two RecyclerViews at once.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerAllHolidaysListChildAdapter = new RecyclerAllHolidaysListChildAdapter(childList, ethiopianDate, context);
        holder.recyclerAllHolidays.setLayoutManager(layoutManager);
        holder.recyclerAllHolidays.setAdapter(recyclerAllHolidaysListChildAdapter);

        LocalDate todayDate = new LocalDate(EthiopicChronology.getInstance());
        int todayPosition = 0;

        for(;todayPosition < ethiopianDateList.size();todayPosition++){
            if (ethiopianDate.getYear()==todayDate.getYear()){
                break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // There is one row per date given to the constructor, so an empty list shows nothing.
        return ethiopianDateList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_header_year)
        TextView txtHeaderYear;
        @BindView(R.id.recycler_all_holidays)
        RecyclerView recyclerAllHolidays;
        public View itemView;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
