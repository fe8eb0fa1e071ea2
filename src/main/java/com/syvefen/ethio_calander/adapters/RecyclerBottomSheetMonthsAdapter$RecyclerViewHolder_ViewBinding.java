/*
 * Connects a month row holder's month-name text view to the view with id btn_month_name and clears
 * it on unbind.
 */
package com.syvefen.ethio_calander.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;

public class RecyclerBottomSheetMonthsAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
    private RecyclerBottomSheetMonthsAdapter.RecyclerViewHolder target;

    public RecyclerBottomSheetMonthsAdapter$RecyclerViewHolder_ViewBinding(RecyclerBottomSheetMonthsAdapter.RecyclerViewHolder target, View source) {
        this.target = target;

        // Looks up btn_month_name inside source and casts it to TextView; a missing or differently
        // typed view throws.
        target.btnMonthName = Utils.findRequiredViewAsType(source, R.id.btn_month_name, "field 'btnMonthName'", TextView.class);
    }

    @Override
    public void unbind() {
        RecyclerBottomSheetMonthsAdapter.RecyclerViewHolder target = this.target;
        // Unbinding works once: the target is cleared right after this check, so a second call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnMonthName = null;
    }
}
