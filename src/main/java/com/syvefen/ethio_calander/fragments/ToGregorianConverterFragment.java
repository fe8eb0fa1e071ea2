/*
 * Lets the user pick an Ethiopian date from three spinners and shows the matching Gregorian date.
 * onCreate builds the Ethiopian year, month and day lists around today's Ethiopic date.
 * onCreateView binds the views, fills and preselects the spinners and attaches listeners. Those
 * listeners rebuild the day list whenever the year or month changes. The convert click parses the
 * selections, calls DateConverter.toGregorian and shows the weekday, month name, day and year.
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

public class ToGregorianConverterFragment extends Fragment implements View.OnClickListener  {
    public static final String TAG = "TOGRE_CONVERTER_FRAG_TAG";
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
     * Today in the Ethiopic calendar; it sets the first selections and the preferred day when a
     * day list is rebuilt.
     */
    private DateTime dateTime;
    private DateUtil dateUtil;
    private DateConverter dateConverter;
    /**
     * Spinner positions index straight into these arrays, which the listeners rely on.
     */
    private String[] listOfYears;
    private String[] listOfDays;
    private String[] listOfMonths;

    private Unbinder unbinder;

    public static ToGregorianConverterFragment newInstance() {
        return new ToGregorianConverterFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dateUtil = DateUtil.getInstance(getContext());
        dateConverter = DateConverter.getInstance(getContext());
        // Ethiopic chronology makes the year, month and day read here Ethiopian values, matching
        // the Ethiopian lists.
        dateTime = new DateTime(EthiopicChronology.getInstance());
        listOfYears = dateUtil.getYearsListEth();
        // The month list is built for today's year rather than from a fixed list.
        listOfMonths = dateUtil.getMonthsListEth(dateTime.getYear());
        // Starts with the day list for today's Ethiopian month, so today's day can be preselected.
        listOfDays = dateUtil.getDaysListEth(dateTime.getYear(), dateTime.getMonthOfYear());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_gregoran, container, false);
        unbinder = ButterKnife.bind(this, view);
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

        // Finds today's year among the strings; if it is absent, the first year (index 0) stays
        // selected.
        int index = 0;
        for (int i = 0; i < listOfYears.length; i++) {
            if (listOfYears[i].equals(String.valueOf(dateTime.getYear()))) {
                index = i;
                break;
            }
        }
        this.spinnerYearPicker.setSelection(index);
        // Ethiopic months run from 1 to 13, so month 13 selects position 12. This needs the month
        // list in calendar order and long enough to hold it.
        this.spinnerMonth_Picker.setSelection(this.dateTime.getMonthOfYear() - 1, true);
        this.spinnerDayPicker.setSelection(this.dateTime.getDayOfMonth() - 1, true);

        this.spinnerYearPicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Turns the month spinner's text back into a month number so the rebuilt day list
                // fits the chosen year.
                listOfDays = dateUtil.getDaysListEth(Integer.valueOf(listOfYears[position]), dateUtil.getEthiopianMonthsFromString(spinnerMonth_Picker.getSelectedItem().toString()));
                ArrayAdapter<String> daysAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, listOfDays);
                daysAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerDayPicker.setAdapter(daysAdapter);
                // Keeps today's day of month selected in the rebuilt list, or its last day when the
                // month is shorter, such as the 5 or 6 days of the thirteenth month.
                spinnerDayPicker.setSelection(Math.min(dateTime.getDayOfMonth(), listOfDays.length) - 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        this.spinnerMonth_Picker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the year from the year spinner and the month from the tapped position,
                // then rebuilds the days for that pair.
                listOfDays = dateUtil.getDaysListEth(Integer.parseInt(spinnerYearPicker.getSelectedItem().toString()), dateUtil.getEthiopianMonthsFromString(listOfMonths[position]));
                ArrayAdapter<String> daysAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, listOfDays);
                daysAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerDayPicker.setAdapter(daysAdapter);
                // Example: today is the 30th and the chosen month's list has 5 entries; min(30, 5)
                // - 1 = 4 selects the fifth day.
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
        // Releases the bound views when the view is destroyed; they stay null until onCreateView
        // runs again.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Handles only clicks from the convert button.
        switch (v.getId()) {
            case R.id.btn_convert:
                String year = (String) spinnerYearPicker.getSelectedItem();
                String month = (String) spinnerMonth_Picker.getSelectedItem();
                String day = (String) spinnerDayPicker.getSelectedItem();

                // Rebuilds the picked date as numbers; getEthiopianMonthsFromString maps the shown
                // month text back to its index.
                EthiopianDate ethiopianDate = new EthiopianDate(Integer.parseInt(year), dateUtil.getEthiopianMonthsFromString(month), Integer.parseInt(day), false);
                GregorianDate gregorianDate = dateConverter.toGregorian(ethiopianDate);
                // Builds a Gregorian Joda date at midnight so the weekday and month can be read in
                // that calendar.
                DateTime dateTime = new DateTime(gregorianDate.getYear(), gregorianDate.getMonth(), gregorianDate.getDay(), 0, 0, 0, GregorianChronology.getInstance());
                // Writes three lines: the weekday name from getDayNameEn, then the month name from
                // getMonthNameEn with the day, then the year.
                txtConverted.setText(dateUtil.getDayNameEn(dateTime.getDayOfWeek()) + "\n" + dateUtil.getMonthNameEn(dateTime.getMonthOfYear()) + " , " + dateTime.getDayOfMonth() + "\n" + dateTime.getYear());
                break;
        }
    }
}
