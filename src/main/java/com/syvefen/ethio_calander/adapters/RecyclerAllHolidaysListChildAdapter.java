/*
 * Lists the holidays of one year as cards, each showing getNameEn, the month name with the day,
 * the day number and a weekday name. onBindViewHolder takes the Holiday at a position and converts
 * its year, month and day to a Joda LocalDate in EthiopicChronology to find the weekday. It then
 * colours the row as a Christian, Muslim or other holiday. Tapping a row opens
 * CalenderDetailActivity with the holiday's EthiopianDate in the extra "date".
 */
package com.syvefen.ethio_calander.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvefen.ethio_calander.CalenderDetailActivity;
import com.syvefen.ethio_calander.R;
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.models.Holiday;
import com.syvefen.ethio_calander.utils.DateUtil;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.chrono.EthiopicChronology;

public class RecyclerAllHolidaysListChildAdapter extends RecyclerView.Adapter<RecyclerAllHolidaysListChildAdapter.RecyclerViewHolder> {

    private List<Holiday> holidayList;
    private EthiopianDate thisMonth;
    private DateUtil dateUtil;
    Context context;

    public RecyclerAllHolidaysListChildAdapter(List<Holiday> holidayList, EthiopianDate thisMonth,
                                               Context context) {
        this.holidayList = holidayList;
        this.context = context;
        this.thisMonth = thisMonth;
        // One DateUtil from getInstance is fetched per adapter and reused for every row.
        dateUtil = DateUtil.getInstance(context);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_all_holidays_child, parent, false);

        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        final Holiday holiday = holidayList.get(position);

        holder.txtHolidayName.setText(holiday.getNameEn());

        // Month 1, day 17 gives getMonthNameAm(1) followed by " 17".
        holder.txtHolidayDate.setText(dateUtil.getMonthNameAm(holiday.getEthiopianDate().getMonth()) + " " + holiday.getEthiopianDate().getDay());
        holder.textViewDateNumber.setText(String.valueOf(holiday.getEthiopianDate().getDay()));

        // The stored month is passed unchanged because EthiopicChronology months are 1-based and
        // include a 13th month. A date outside that chronology's ranges makes this constructor
        // throw. getDayOfWeek returns 1 for Monday through 7 for Sunday, and that number is what
        // getDayNameEn receives.
        LocalDate day_date = new LocalDate(holiday.getEthiopianDate().getYear(), holiday.getEthiopianDate().getMonth(), holiday.getEthiopianDate().getDay(), EthiopicChronology.getInstance());

        holder.txt_holiday_date_name.setText(dateUtil.getDayNameEn(day_date.getDayOfWeek()));

        // The checks run in order, so a holiday flagged both Christian and Muslim gets the
        // Christian colours, and one flagged as neither falls to the public-holiday colours.
        if (holiday.isChristian()) {
            holder.indicatorColor.setBackgroundColor(context.getResources().getColor(R.color.christianHolidayColor));
            holder.dateNumberContainer.setBackgroundResource(R.drawable.bg_holiday_chrstian_gardiant);
        } else if (holiday.isMuslim()) {
            holder.indicatorColor.setBackgroundColor(context.getResources().getColor(R.color.muslimHolidayColor));
            holder.dateNumberContainer.setBackgroundResource(R.drawable.bg_holiday_muslim_gradiant);
        } else {
            holder.indicatorColor.setBackgroundColor(context.getResources().getColor(R.color.publicHolidayColor));
            holder.dateNumberContainer.setBackgroundResource(R.drawable.bg_holiday_date_gradient);
        }


        // Each bind sets a new listener that captures this row's holiday, so a tap on a recycled
        // holder uses the holiday it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent calenderDetailIntent = new Intent(context, CalenderDetailActivity.class);
                calenderDetailIntent.putExtra("date", holiday.getEthiopianDate());
                context.startActivity(calenderDetailIntent);
            }
        });

        // The card background is set on every bind, so new and recycled rows start from the same
        // default cell background.
        holder.cardViewHoliday.setBackground(context.getResources().getDrawable(R.drawable.bg_calender_cell_default));

    }

    @Override
    public int getItemCount() {

        return holidayList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.indicator_color)
        View indicatorColor;
        @BindView(R.id.txt_holiday_name)
        TextView txtHolidayName;
        @BindView(R.id.txt_holiday_date)
        TextView txtHolidayDate;
        @BindView(R.id.textViewDateNumber)
        TextView textViewDateNumber;

        @BindView(R.id.txt_holiday_date_name)
        TextView txt_holiday_date_name;
        @BindView(R.id.dateNumberContainer)
        View dateNumberContainer;
        @BindView(R.id.cardHoliday)
        CardView cardViewHoliday;
        public View itemView;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }
}
