/*
 * Shows one row per EthiopianDate in months, labelled with its getMonthNameAm text, and passes the
 * tapped EthiopianDate to the ItemClickListener given at construction. The list is kept by
 * reference rather than copied, so the owner must call a notify method after changing it.
 */
package com.syvefen.ethio_calander.adapters;

import android.annotation.SuppressLint;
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

import java.util.List;

public class RecyclerBottomSheetMonthsAdapter extends RecyclerView.Adapter<RecyclerBottomSheetMonthsAdapter.RecyclerViewHolder> {
    Context context;
    private List<EthiopianDate> months;
    /**
     * Must not be null: every row click calls it without a check.
     */
    private ItemClickListener mListener;
    public static final String TAG = "RECYCLER_YEARS_TAG";

    public RecyclerBottomSheetMonthsAdapter(List<EthiopianDate> months, Context context, ItemClickListener mListener) {
        this.months = months;
        this.context = context;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_bottom_sheet_month, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.btnMonthName.setText(months.get(position).getMonthNameAm());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time to pick the EthiopianDate handed to the
                // listener.
                mListener.onItemClick(months.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    /**
     * Callback through which the owner gets the EthiopianDate of the tapped row.
     */
    public interface ItemClickListener {

        void onItemClick(EthiopianDate month);

    }

    /**
     * Declares its own itemView field, which hides the one in RecyclerView.ViewHolder;
     * ButterKnife.bind fills btnMonthName from the row view.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        @BindView(R.id.btn_month_name)
        TextView btnMonthName;

        public RecyclerViewHolder(View view) {
            super(view);
            itemView = view;
            ButterKnife.bind(this, view);
        }
    }

}
