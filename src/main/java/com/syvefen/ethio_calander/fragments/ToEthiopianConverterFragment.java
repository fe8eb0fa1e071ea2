/*
 * Lets the user pick a Gregorian date from three spinners and shows its Ethiopian equivalent.
 * onCreate builds the year, month and day string lists and fixes today's Gregorian date.
 * onCreateView binds the views, loads the lists into the spinners, preselects today and attaches
 * listeners. When the year or month changes, the listeners rebuild the day list for that month. A
 * click on the convert button passes the chosen date to DateConverter and writes the result,
 * formatted through DateUtil, into the text view.
 */
package com.syvefen.ethio_calander.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvefen.ethio_calander.R;
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.models.GregorianDate;
import com.syvefen.ethio_calander.utils.DateConverter;
import com.syvefen.ethio_calander.utils.DateUtil;

import org.joda.time.DateTime;
import org.joda.time.chrono.EthiopicChronology;
import org.joda.time.chrono.GregorianChronology;

public class ToEthiopianConverterFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "TOET_CONVERTER_FRAG_TAG";
    @BindView(R.id.spinner_year_picker)
    Spinner spinnerYearPicker;
    @BindView(R.id.spinner_month_picker)
    Spinner spinnerMonth_Picker;
    @BindView(R.id.spinner_day_picker)
    Spinner spinnerDayPicker;
    @BindView(R.id.btn_convert)
    Button btnConvert;
    @BindView(R.id.txt_converted)
    TextView txtConverted;
    /**
     * Today's date, taken once in onCreate; the spinners start on it and the day listeners fall
     * back on its day of month.
     */
    private DateTime dateTime;
    private DateUtil dateUtil;
    private DateConverter dateConverter;
    /**
     * The spinners show these arrays directly, so a position in a spinner is also an index into
     * the matching array.
     */
    private String[] listOfYears;
    private String[] listOfDays;
    private String[] listOfMonths;

    private Unbinder unbinder;

    public static ToEthiopianConverterFragment newInstance() {
        return new ToEthiopianConverterFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dateUtil = DateUtil.getInstance(getContext());
        dateConverter = DateConverter.getInstance(getContext());
        // Gregorian chronology makes the year, month and day read here Gregorian values, matching
        // the Gregorian lists shown in the spinners.
        dateTime = new DateTime(GregorianChronology.getInstance());
        listOfYears = dateUtil.getYearsList();
        listOfMonths = dateUtil.getMonthsList(dateTime.getMonthOfYear());
        // The month listener replaces this first day list with one for the selected year and
        // month.
        listOfDays = dateUtil.getDaysList(2020, 1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_ethiopian_converter, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Sends button clicks to onClick below, which tells buttons apart by view id.
        btnConvert.setOnClickListener(this::onClick);

        ArrayAdapter<String> yearsAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, listOfYears);
        yearsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinnerYearPicker.setAdapter(yearsAdapter);

        ArrayAdapter<String> monthsAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, listOfMonths);
        monthsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinnerMonth_Picker.setAdapter(monthsAdapter);

        ArrayAdapter<String> daysAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, listOfDays);
        daysAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinnerDayPicker.setAdapter(daysAdapter);

        // Looks for the year's string in the list; if today's year is missing, index stays 0 and
        // the first year is selected.
        int index = 0;
        for (int i = 0; i < listOfYears.length; i++) {
            if (listOfYears[i].equals(String.valueOf(dateTime.getYear()))) {
                index = i;
                break;
            }
        }
        this.spinnerYearPicker.setSelection(index);
        // Month and day are zero-based positions, so month 3 selects entry 2. This assumes the
        // month and day lists are in calendar order and long enough.
        this.spinnerMonth_Picker.setSelection(this.dateTime.getMonthOfYear() - 1, true);
        this.spinnerDayPicker.setSelection(this.dateTime.getDayOfMonth() - 1, true);

        this.spinnerYearPicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Reads the month spinner's text and maps it back to a month number, so the new
                // day list fits the chosen year and month.
                listOfDays = dateUtil.getDaysList(Integer.valueOf(listOfYears[position]), dateUtil.getGregorianMonthsFromString(spinnerMonth_Picker.getSelectedItem().toString()));
                ArrayAdapter<String> daysAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, listOfDays);
                daysAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerDayPicker.setAdapter(daysAdapter);
                // After the day list is swapped, this keeps today's day of month selected, or the
                // last day of a shorter month.
                spinnerDayPicker.setSelection(Math.min(dateTime.getDayOfMonth(), listOfDays.length) - 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        this.spinnerMonth_Picker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: today is the 31st and the user picks a month whose list has 28 entries;
                // min(31, 28) - 1 = 27 selects the last entry, the 28th.
                listOfDays = dateUtil.getDaysList(Integer.parseInt(spinnerYearPicker.getSelectedItem().toString()), dateUtil.getGregorianMonthsFromString(listOfMonths[position]));
                ArrayAdapter<String> daysAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, listOfDays);
                daysAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerDayPicker.setAdapter(daysAdapter);
                spinnerDayPicker.setSelection(Math.min(dateTime.getDayOfMonth(), listOfDays.length) - 1, true);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views when the view is torn down; the fields stay null until
        // onCreateView binds a new layout.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Only the convert button is handled; a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.btn_convert:
                // The casts hold because every adapter here is built over a String array.
                String year = (String) spinnerYearPicker.getSelectedItem();
                String month = (String) spinnerMonth_Picker.getSelectedItem();
                String day = (String) spinnerDayPicker.getSelectedItem();

                // The chosen strings are turned back into numbers; the month goes through
                // getGregorianMonthsFromString because the spinner shows text, not a number.
                GregorianDate gregorianDate = new GregorianDate(Integer.parseInt(year), dateUtil.getGregorianMonthsFromString(month), Integer.parseInt(day), false);
                EthiopianDate ethiopianDate = dateConverter.toEthiopian(gregorianDate);
                // Builds a Joda date in the Ethiopic chronology at midnight, so the weekday, month
                // and day are read in that calendar.
                DateTime dateTime = new DateTime(ethiopianDate.getYear(), ethiopianDate.getMonth(), ethiopianDate.getDay(), 0, 0, 0, EthiopicChronology.getInstance());
                // Writes three lines: the weekday name from getDayNameAm, then the month name from
                // getMonthNameAm with the day, then the year.
                txtConverted.setText(dateUtil.getDayNameAm(dateTime.getDayOfWeek()) + "\n" + dateUtil.getMonthNameAm(dateTime.getMonthOfYear()) + " , " + dateTime.getDayOfMonth() + "\n" + dateTime.getYear());
                break;
        }
    }

}
