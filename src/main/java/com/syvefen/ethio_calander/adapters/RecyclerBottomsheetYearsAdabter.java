/*
 * Shows a list of Ethiopian years as tappable rows and reports the tapped year through
 * OnYearsClicked. The constructor copies the given dates into a list of its own. At most one row,
 * the one at index colored, is drawn highlighted. setColored moves that highlight by asking the
 * old and new rows to rebind, and onBindViewHolder then picks each row's style from the current
 * index.
 */
package com.syvefen.ethio_calander.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvefen.ethio_calander.R;
import com.syvefen.ethio_calander.models.EthiopianDate;

import java.util.ArrayList;
import java.util.List;

public class RecyclerBottomsheetYearsAdabter extends RecyclerView.Adapter<RecyclerBottomsheetYearsAdabter.RecyclerViewHolder> {
    private List<EthiopianDate> ethiopianDateList;
    private Context context;
    private OnYearsClicked onYearsClicked;
    /**
     * Index of the highlighted row. When it is -1, onBindViewHolder leaves each row's background
     * and text color as they are.
     */
    int colored = -1;

    public static final String TAG = "REMINDERS_RECYCLER_TAG";

    public RecyclerBottomsheetYearsAdabter(List<EthiopianDate> ethiopianDateList, Context context, int colored, OnYearsClicked onYearsClicked) {
        this.context = context;
        // Copying means later changes to the caller's list do not reach this adapter, and the
        // shown code never changes the copy.
        this.ethiopianDateList = new ArrayList<>();
        this.ethiopianDateList.addAll(ethiopianDateList);
        this.onYearsClicked = onYearsClicked;
        this.colored = colored;
        this.context = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_bottom_sheet_year, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        // Only the row at the colored position gets the colored background and white text; other
        // rows, recycled ones too, get the plain style.
        if (colored != -1) {
            if (colored == position) {
                holder.btnYear.setBackground(context.getResources().getDrawable(R.drawable.bg_round_corners_colored));
                holder.btnYear.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                holder.btnYear.setBackground(null);
                holder.btnYear.setTextColor(context.getResources().getColor(R.color.text_color_calendar_active));
            }
        }

        // Each row shows only the year number of its date, so dates with the same year appear as
        // repeated rows.
        holder.btnYear.setText(String.valueOf(ethiopianDateList.get(position).getYear()));

        holder.btnYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback receives the year value, not the row index; the copied list is
                // never changed after construction, so the captured position still points at the
                // same date.
                onYearsClicked.yearClicked(ethiopianDateList.get(position).getYear());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count equals the number of dates passed to the constructor.
        return ethiopianDateList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        @BindView(R.id.btn_year)
        TextView btnYear;

        public RecyclerViewHolder(View view) {
            super(view);
            itemView = view;
            // ButterKnife.bind fills btnYear through the matching _ViewBinding class, so btnYear
            // is usable once the constructor returns.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Redraws the row at the old position without the highlight and the row at the new position
     * with it.
     */
    public void setColored(int colored) {
        notifyItemChanged(this.colored);
        this.colored = colored;
        // The old index is notified before it is overwritten, so both the old and the new row
        // rebind with the updated index.
        notifyItemChanged(colored);
    }

    public interface OnYearsClicked {
        /**
         * Receives the year of the tapped row.
         */
        void yearClicked(int year);
    }

}
