/*
 * Binds the Gregorian-converter fragment's spinners, button and result text to views found by id,
 * and releases them. The constructor assigns each field through ButterKnife's required-view lookup
 * with a type cast. unbind clears the fields and the stored target, so releasing the same binding
 * twice throws.
 */
package com.syvefen.ethio_calander.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.ethio_calander.R;

public class ToGregorianConverterFragment_ViewBinding implements Unbinder {
  private ToGregorianConverterFragment target;

  /**
   * Every field is set in one pass; a layout missing any of these ids cannot be bound.
   */
  public ToGregorianConverterFragment_ViewBinding(ToGregorianConverterFragment target, View source) {
    this.target = target;

    target.spinnerYearPicker = Utils.findRequiredViewAsType(source, R.id.spinner_year_picker, "field 'spinnerYearPicker'", Spinner.class);
    target.spinnerMonth_Picker = Utils.findRequiredViewAsType(source, R.id.spinner_month_picker, "field 'spinnerMonth_Picker'", Spinner.class);
    target.spinnerDayPicker = Utils.findRequiredViewAsType(source, R.id.spinner_day_picker, "field 'spinnerDayPicker'", Spinner.class);
    target.btnConvert = Utils.findRequiredViewAsType(source, R.id.btn_convert, "field 'btnConvert'", Button.class);
    target.txtConverted = Utils.findRequiredViewAsType(source, R.id.txt_converted, "field 'txtConverted'", TextView.class);
  }

  @Override
  public void unbind() {
    ToGregorianConverterFragment target = this.target;
    // The target field is the only record of whether this binding is still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views from the destroyed layout.
    target.spinnerYearPicker = null;
    target.spinnerMonth_Picker = null;
    target.spinnerDayPicker = null;
    target.btnConvert = null;
    target.txtConverted = null;
  }
}
