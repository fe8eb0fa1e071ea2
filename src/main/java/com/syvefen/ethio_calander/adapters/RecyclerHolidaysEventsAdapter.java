/*
 * Shows one row per Holiday in the given list. Each row shows the English name, the Amharic month
 * name with the day, the day number, and the English weekday name. The weekday is computed by
 * building a Joda LocalDate in the Ethiopic chronology from the holiday's Ethiopian date. The
 * holiday's type picks the stripe color and the date badge background. Tapping a row opens
 * CalenderDetailActivity with that holiday's EthiopianDate.
 */
package com.syvefen.ethio_calander.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class RecyclerHolidaysEventsAdapter extends RecyclerView.Adapter<RecyclerHolidaysEventsAdapter.RecyclerViewHolder> {
    /**
     * The caller's list is kept as given, not copied, so the caller owns it.
     */
    private List<Holiday> holidayList;
    Context context;
    private DateUtil dateUtil;
    private EthiopianDate thisMonth;


    public RecyclerHolidaysEventsAdapter(List<Holiday> holidayList, EthiopianDate thisMonth, Context context) {
        this.holidayList = holidayList;
        this.context = context;
        this.thisMonth = thisMonth;
        dateUtil = DateUtil.getInstance(context);

    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_holidays_events, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        final Holiday holiday = holidayList.get(position);

        holder.txtHolidayName.setText(holiday.getNameEn());
        // For a holiday on month 1 day 11, this shows the name returned by getMonthNameAm(1),
        // followed by " 11".
        holder.txtHolidayDate.setText(dateUtil.getMonthNameAm(holiday.getEthiopianDate().getMonth()) + " " + holiday.getEthiopianDate().getDay());

        holder.textViewDateNumber.setText(String.valueOf(holiday.getEthiopianDate().getDay()));

        // Joda reads year, month and day as Ethiopic fields, where months run 1 to 13; values
        // outside the valid range throw IllegalFieldValueException.
        LocalDate localDate = new LocalDate(holiday.getEthiopianDate().getYear(),
                holiday.getEthiopianDate().getMonth(),
                holiday.getEthiopianDate().getDay(),
                EthiopicChronology.getInstance());

        // getDayOfWeek returns 1 for Monday through 7 for Sunday, and that number is passed to
        // getDayNameEn.
        holder.txt_holiday_date_name.setText(dateUtil.getDayNameEn(localDate.getDayOfWeek()));

        // Christian is tested first, then Muslim, and every other holiday falls into the public
        // style, so each row always gets a stripe color and a badge background.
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

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent calendarDetail = new Intent(context, CalenderDetailActivity.class);
                // The same "date" extra key as the calendar cell click is used, so the detail
                // screen receives an EthiopianDate from either list.
                calendarDetail.putExtra("date" ,holiday.getEthiopianDate());
                context.startActivity(calendarDetail);
            }
        });

        // The card background is set on every bind, so a reused row always starts from the default
        // cell style.
        holder.cardViewHoliday.setBackground(context.getResources().getDrawable(R.drawable.bg_calender_cell_default));

    }

    @Override
    public int getItemCount() {
        // One row per holiday, with no grouping by date.
        return holidayList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        @BindView(R.id.txt_holiday_name)
        TextView txtHolidayName;

        @BindView(R.id.txt_holiday_date)
        TextView txtHolidayDate;

        @BindView(R.id.textViewDateNumber)
        TextView textViewDateNumber;

        @BindView(R.id.txt_holiday_date_name)
        TextView txt_holiday_date_name;

        @BindView(R.id.indicator_color)
        View indicatorColor;

        @BindView(R.id.dateNumberContainer)
        View dateNumberContainer;


        @BindView(R.id.cardHoliday)
        CardView cardViewHoliday;

        public RecyclerViewHolder(View view) {
            super(view);
            itemView = view;
            // Binding fills all seven annotated fields through the matching _ViewBinding class
            // before any bind call uses them.
            ButterKnife.bind(this, itemView);

        }
    }

}
