/*
 * Fills a month grid with day cells from a CalenderCells object. That object holds an Ethiopian
 * date list and a Gregorian date list, and the same index in both is the same cell. For each cell,
 * onBindViewHolder sets the two day numbers and grays out disabled dates. Enabled cells open
 * CalenderDetailActivity on click, today's cell gets a highlighted card, and a colored stripe
 * marks days found in holidayList. Every style is set on each bind, because RecyclerView reuses
 * holders across positions.
 */
package com.syvefen.ethio_calander.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvefen.ethio_calander.CalenderDetailActivity;
import com.syvefen.ethio_calander.R;
import com.syvefen.ethio_calander.models.CalenderCells;
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.models.GregorianDate;
import com.syvefen.ethio_calander.models.Holiday;
import com.syvefen.ethio_calander.utils.DateUtil;

import java.util.List;

public class RecyclerCalenderCellsAdapter extends RecyclerView.Adapter<RecyclerCalenderCellsAdapter.RecyclerViewHolder> {
    private CalenderCells calenderCell;
    /**
     * Is public, so it can be read or replaced from outside; only the day of month of each holiday
     * is compared with the cell.
     */
    public List<Holiday> holidayList;
    Context context;
    private DateUtil dateUtil;
    public static final String TAG = "RECYCLER_CELLS_TAG";

    public RecyclerCalenderCellsAdapter(CalenderCells calenderCell, List<Holiday> holidayList, Context context) {
        this.calenderCell = calenderCell;
        this.holidayList = holidayList;
        this.context = context;
        // One DateUtil is fetched at construction and reused on every bind to work out today's
        // date.
        dateUtil = DateUtil.getInstance(context);

    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_calender_cell, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        final EthiopianDate ethiopianDate = calenderCell.getEthiopianDateList().get(position);
        // Both lists are read by the same position, while the count comes from the Ethiopian list
        // alone, so a shorter Gregorian list throws IndexOutOfBoundsException here.
        GregorianDate gregorianDate = calenderCell.getGregorianDateList().get(position);
        holder.txtEthiopianDate.setText(String.valueOf(ethiopianDate.getDay()));
        holder.txtGregorianDate.setText(String.valueOf(gregorianDate.getDay()));

        // Text colors are set in both branches so a reused holder never keeps a previous cell's
        // colors; the today branch below may override them.
        if (ethiopianDate.isDisabled()) {
            holder.txtEthiopianDate.setTextColor(context.getResources().getColor(R.color.text_color_calendar_de_active));
            holder.txtGregorianDate.setTextColor(context.getResources().getColor(R.color.text_color_calendar_de_active));

        } else {
            holder.txtEthiopianDate.setTextColor(context.getResources().getColor(R.color.text_color_calendar_active));
            holder.txtGregorianDate.setTextColor(context.getResources().getColor(R.color.text_color_calendar_secondary));
        }


        if (!ethiopianDate.isDisabled()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent calendarDetail = new Intent(context, CalenderDetailActivity.class);
                    // The whole EthiopianDate goes into the "date" extra, so the detail screen
                    // receives year, month and day together.
                    calendarDetail.putExtra("date", ethiopianDate);
                    Log.d(TAG, "onCreate: " + ethiopianDate.getYear() + "   " + ethiopianDate.getMonth());
                    context.startActivity(calendarDetail);
                }
            });
        } else {
            // Removing the listener keeps a reused holder that once showed an enabled date from
            // staying clickable on a disabled one.
            holder.itemView.setOnClickListener(null);
        }


        // Today is asked for on every bind, so a grid rebound after the date changes highlights
        // the new day.
        EthiopianDate today = dateUtil.getToday();

        //if today
        if (!ethiopianDate.isDisabled() && today.getYear() == ethiopianDate.getYear() &&
                today.getMonth() == ethiopianDate.getMonth() &&
                today.getDay() == ethiopianDate.getDay()) {
            // Today's cell gets a gradient background and white text, and its card's corner radius
            // and elevation are both set from calendar_cell_corner_radius.
            holder.cardCalenderCellHolder.setBackground(context.getResources().getDrawable(R.drawable.bg_caleder_gradiant_primary));
            holder.txtEthiopianDate.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.txtGregorianDate.setTextColor(context.getResources().getColor(R.color.colorWhiteDim));
            holder.cardCalenderCell.setRadius(context.getResources().getDimension(R.dimen.calendar_cell_corner_radius));
            holder.cardCalenderCell.setCardElevation(context.getResources().getDimension(R.dimen.calendar_cell_corner_radius));
        } else {
            // Other cells reset only the holder background, since their text colors were already
            // set above.
            holder.cardCalenderCellHolder.setBackground(context.getResources().getDrawable(R.drawable.bg_calender_cell_default));
        }

        // Holidays are matched on day of month only, so holidayList must hold just this grid's
        // month. When several holidays share a day, the last one with a known type sets the stripe
        // color. A recycled holder's stripe is hidden first.
        holder.indicatorColor.setVisibility(View.INVISIBLE);
        for (Holiday holiday : holidayList) {
            if (holiday.getEthiopianDate().getDay() == ethiopianDate.getDay() &&
                    !ethiopianDate.isDisabled()) {
                holder.indicatorColor.setVisibility(View.VISIBLE);
                if (holiday.isChristian()) {
                    holder.indicatorColor.setBackgroundColor(context.getResources().getColor(R.color.christianHolidayColor));
                } else if (holiday.isMuslim()) {
                    holder.indicatorColor.setBackgroundColor(context.getResources().getColor(R.color.muslimHolidayColor));
                } else if (holiday.isPublic()) {
                    holder.indicatorColor.setBackgroundColor(context.getResources().getColor(R.color.publicHolidayColor));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The grid size equals the Ethiopian list size, padding cells included.
        return calenderCell.getEthiopianDateList().size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        @BindView(R.id.txt_ethiopian_date)
        TextView txtEthiopianDate;

        @BindView(R.id.txt_gregorian_date)
        TextView txtGregorianDate;

        @BindView(R.id.card_calender_cell)
        CardView cardCalenderCell;

        @BindView(R.id.card_calender_cell_holder)
        RelativeLayout cardCalenderCellHolder;


        @BindView(R.id.indicator_color)
        View indicatorColor;

        public RecyclerViewHolder(View view) {
            super(view);
            itemView = view;
            // Binding here fills all five annotated fields through the matching _ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }

}
