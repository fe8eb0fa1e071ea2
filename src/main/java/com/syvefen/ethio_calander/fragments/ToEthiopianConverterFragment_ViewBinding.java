/*
 * Binds the Ethiopian-converter fragment's three spinners, convert button and result text to views
 * in its layout, and releases them. The constructor looks up each view by id with ButterKnife and
 * casts it to the field's type. unbind nulls every bound field and drops the target, so a binding
 * can be released only once.
 */
package com.syvefen.ethio_calander.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;

public class ToEthiopianConverterFragment_ViewBinding implements Unbinder {
  private ToEthiopianConverterFragment target;

  /**
   * Assigns all five fields before the fragment uses them; source must contain every listed id.
   */
  public ToEthiopianConverterFragment_ViewBinding(ToEthiopianConverterFragment target,
      View source) {
    this.target = target;

    target.spinnerYearPicker = Utils.findRequiredViewAsType(source, R.id.spinner_year_picker, "field 'spinnerYearPicker'", Spinner.class);
    target.spinnerMonth_Picker = Utils.findRequiredViewAsType(source, R.id.spinner_month_picker, "field 'spinnerMonth_Picker'", Spinner.class);
    target.spinnerDayPicker = Utils.findRequiredViewAsType(source, R.id.spinner_day_picker, "field 'spinnerDayPicker'", Spinner.class);
    target.btnConvert = Utils.findRequiredViewAsType(source, R.id.btn_convert, "field 'btnConvert'", Button.class);
    target.txtConverted = Utils.findRequiredViewAsType(source, R.id.txt_converted, "field 'txtConverted'", TextView.class);
  }

  @Override
  public void unbind() {
    ToEthiopianConverterFragment target = this.target;
    // A repeated unbind throws here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding destroyed views after its view is gone.
    target.spinnerYearPicker = null;
    target.spinnerMonth_Picker = null;
    target.spinnerDayPicker = null;
    target.btnConvert = null;
    target.txtConverted = null;
  }
}
