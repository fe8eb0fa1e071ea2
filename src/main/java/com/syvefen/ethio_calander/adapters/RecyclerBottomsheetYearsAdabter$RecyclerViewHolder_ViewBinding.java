/*
 * Looks up the btn_year TextView in an inflated year row and stores it in the holder's btnYear
 * field. unbind clears that field again.
 */
package com.syvefen.ethio_calander.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;

public class RecyclerBottomsheetYearsAdabter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private RecyclerBottomsheetYearsAdabter.RecyclerViewHolder target;

  @UiThread
  public RecyclerBottomsheetYearsAdabter$RecyclerViewHolder_ViewBinding(
      RecyclerBottomsheetYearsAdabter.RecyclerViewHolder target, View source) {
    this.target = target;

    target.btnYear = Utils.findRequiredViewAsType(source, R.id.btn_year, "field 'btnYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerBottomsheetYearsAdabter.RecyclerViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnYear = null;
  }
}
