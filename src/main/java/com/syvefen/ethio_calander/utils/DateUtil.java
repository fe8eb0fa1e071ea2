/*
 * Supplies Ethiopian-calendar helpers: month grids that pair each Ethiopian day with its Gregorian
 * counterpart, month and weekday names read from string resources, name-to-number lookups, and
 * year, month and day lists for pickers. A single shared instance comes from getInstance, which
 * must run before any other call because it fills the static Context and DateConverter fields that
 * every name lookup and grid method reads. Grid dates are computed with Joda-Time's
 * EthiopicChronology, and each day is converted through DateConverter.toGregorian. Ethiopian
 * months are given 30 days, except month 13, which has 5 or 6 days by the year%4==3 test.
 */
package com.syvefen.ethio_calander.utils;

import android.content.Context;
import android.util.Log;

import com.syvefen.ethio_calander.R;
import com.syvefen.ethio_calander.models.CalenderCells;
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.models.GregorianDate;
import com.syvefen.ethio_calander.models.Reminder;
import com.syvefen.ethio_calander.models.Todo;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.chrono.EthiopicChronology;
import org.joda.time.chrono.GregorianChronology;

public class DateUtil {

    /**
     * Lowest Ethiopian year offered by getYears and getYearsListEth; the upper bound 2100 is fixed
     * in getYears, so that list has 201 entries.
     */
    private short minYear = 1900;
    public static final String TAG = "DATE_UTIL";
    private static DateUtil mInstance;
    /**
     * Static and set only when the instance is first created, so the first Context passed to
     * getInstance serves all later callers.
     */
    private static Context context;
    private static DateConverter converter;


    private DateUtil(Context context){
        this.context = context;
    }

    /**
     * Creates the instance and fetches the converter only on the first call; synchronized so two
     * threads cannot both see null and build two instances. A Context passed on later calls is
     * ignored.
     */
    public static synchronized DateUtil getInstance(Context context){
        if(mInstance == null){
            mInstance = new DateUtil(context);
            converter = DateConverter.getInstance(context);
        }
        return mInstance;
    }



    /**
     * Lists every day of the month with its Gregorian equivalent, with no padding from
     * neighbouring months; the two lists are index-aligned, one entry per day.
     */
    public CalenderCells getCalenderCells(int year, int month){

        // Example: month 13 of year 2015 (2015%4==3) gets 6 days, month 13 of 2016 gets 5, and
        // every other month gets 30.
        int totalDays = month==13?(isLeap(year)?6:5):30;

        List<EthiopianDate> ethiopianDates = new ArrayList<>();
        List<GregorianDate> gregorianDates = new ArrayList<>();

        for(int i=1;i<=totalDays;i++){
            EthiopianDate date = new EthiopianDate(year, month, i, false);
            ethiopianDates.add(date);

            GregorianDate gDate = converter.toGregorian(date);
            gregorianDates.add(gDate);

        }

        // Joda numbers weekdays the ISO way, 1 for Monday through 7 for Sunday; the raw value is
        // passed on unchanged.
        LocalDate d = new LocalDate(year, month, 1, EthiopicChronology.getInstance());
        int firstDayOfWeek = d.getDayOfWeek();

        return new CalenderCells(firstDayOfWeek, ethiopianDates, gregorianDates);
    }

    /**
     * Builds a Monday-first grid: the days of the month, preceded by the previous month's days
     * that share its first week and followed by the next month's days that complete its last week.
     * Padding days are flagged true, and both lists stay index-aligned.
     */
    public CalenderCells getFormattedCalenderCells(int year, int month){
        int totalDays = month==13?(isLeap(year)?6:5):30;
        List<EthiopianDate> ethiopianDates = new ArrayList<>();
        List<GregorianDate> gregorianDates = new ArrayList<>();

        for(int i=1;i<=totalDays;i++){
            EthiopianDate date = new EthiopianDate(year, month, i, false);
            ethiopianDates.add(date);

            GregorianDate gDate = converter.toGregorian(date);
            gregorianDates.add(gDate);

        }
        LocalDate d = new LocalDate(year, month, 1, EthiopicChronology.getInstance());

        // Number of leading cells before day 1 in a Monday-first week; a month starting on
        // Wednesday (3) gets 2 days from the previous month.
        int firstDay = d.getDayOfWeek()-1;
        int dayInMonth = month==13?(isLeap(year)?6:5):30;

        // Filling the first row with dates from previous month;
        for(int i=1; i<=(firstDay); i++){
            // Steps back i days from day 1; for month 1 this crosses into month 13 of the previous
            // year, which Joda resolves.
            DateTime joda  = new DateTime(year, month, 1, 0, 0, EthiopicChronology.getInstance());
            joda = joda.minusDays(i);

            EthiopianDate date = new EthiopianDate(
                    joda.getYear(),
                    joda.getMonthOfYear(),
                    joda.getDayOfMonth(),
                    true);
            // Inserting at index 0 while i grows leaves the padding in ascending order: with
            // firstDay 2 the list starts with the day two before day 1, then the day before it.
            ethiopianDates.add(0, date);

            // Added at the same index as the Ethiopian entry so both lists keep matching
            // positions.
            gregorianDates.add(0, converter.toGregorian(
                    new EthiopianDate(joda.getYear(), joda.getMonthOfYear(), joda.getDayOfMonth(), true)));
        }
        // Done with the first row

        // Filling the rest of the last week with dates from the next month.
        for(int i=1; i<=(42-(firstDay+dayInMonth));i++){
            // The loop bound keeps the grid within 42 cells (six rows of seven), and the Monday
            // break stops once the last week is full. Example: firstDay 2 plus 30 days fills 32
            // cells, so the last day lands on Thursday; Friday to Sunday are added and the
            // following Monday ends the loop at 35 cells.
            DateTime joda = new DateTime(year, month, dayInMonth, 0, 0, EthiopicChronology.getInstance());
            joda = joda.plusDays(i);

            // If the month ends on Sunday, the first following day is Monday, so no trailing cells
            // are added.
            if(joda.getDayOfWeek()==1){
                break;
            }
            ethiopianDates.add(new EthiopianDate(joda.getYear(), joda.getMonthOfYear(), joda.getDayOfMonth(), true));

            gregorianDates.add(converter.toGregorian(
                    new EthiopianDate(joda.getYear(), joda.getMonthOfYear(), joda.getDayOfMonth(), true)));
        }

        // Passes the raw ISO weekday of day 1, not the leading count firstDay.
        return new CalenderCells(d.getDayOfWeek(), ethiopianDates, gregorianDates);
    }



    /**
     * Example: 2015%4 is 3, so 2015 is leap and its month 13 has 6 days; 2016%4 is 0, so 5 days.
     */
    private boolean isLeap(int year){
        return (year%4==3);
    }

    /**
     * Maps 1 to 13 onto the Amharic month name resources; any other value gives null.
     */
    public String getMonthNameAm(int month){
        return month == 1?context.getString(R.string.meskerem):month == 2?context.getString(R.string.tikimt):month == 3?
                context.getString(R.string.hidar):month == 4?context.getString(R.string.tahsas):month == 5?
                context.getString(R.string.tir):month == 6?context.getString(R.string.yakatit):month == 7?
                context.getString(R.string.magabit):month == 8?context.getString(R.string.miyazya):month == 9?
                context.getString(R.string.ginbot):month == 10?context.getString(R.string.sene):month == 11?
                context.getString(R.string.hamle):month == 12?context.getString(R.string.nehasa):month == 13?
                context.getString(R.string.pagume):null;
    }

    /**
     * Maps 1 to 12 onto full English month names; any other value gives null.
     */
    public String getMonthNameEn(int month){
        return month == 1?context.getString(R.string.january):month == 2?context.getString(R.string.february):
                month == 3?context.getString(R.string.march):month == 4?context.getString(R.string.april):
                month == 5?context.getString(R.string.may):month == 6?context.getString(R.string.june):
                month == 7?context.getString(R.string.july):month == 8?context.getString(R.string.august):
                month == 9?context.getString(R.string.september):month == 10?context.getString(R.string.october):
                month == 11?context.getString(R.string.november):
                        month == 12?context.getString(R.string.december):null;
           }

    /**
     * Same mapping as getMonthNameEn but with the medium-length resources; out-of-range values
     * give null.
     */
    public String getMonthShortNameEn(int month){
        return month == 1?context.getString(R.string.january_medium):month == 2?context.getString(R.string.february_medium):
                month == 3?context.getString(R.string.march_medium):month == 4?context.getString(R.string.april_medium):
                        month == 5?context.getString(R.string.may_medium):month == 6?context.getString(R.string.june_medium):
                                month == 7?context.getString(R.string.july_medium):month == 8?context.getString(R.string.august_medium):
                                        month == 9?context.getString(R.string.september_medium):month == 10?context.getString(R.string.october_medium):
                                                month == 11?context.getString(R.string.november_medium):
                                                        month == 12?context.getString(R.string.december_medium):null;
    }

    /**
     * One entry per year from minYear to 2100 inclusive, each set to month 1, day 1.
     */
    public List<EthiopianDate> getYears(){
        List<EthiopianDate> years = new ArrayList<>();
        for(int i=minYear;i<=2100;i++){
            years.add(new EthiopianDate(i, 1, 1, false));
        }
        return years;
    }

    public int getMinYear(){
        return minYear;
    }

    /**
     * Years 1908 to 2108 inclusive, 201 entries, the same count as getYears, so index i holds
     * 1908+i here and 1900+i there.
     */
    public List<GregorianDate> getGregorianYears(){
        List<GregorianDate> gregYears = new ArrayList<>();
        for(int i=1908; i<=2108; i++){
            gregYears.add(new GregorianDate(i, 1, 1, false));
        }
        return gregYears;
    }

    /**
     * Day numbers follow Joda's ISO weekday numbering (1 Monday to 7 Sunday), so getDayOfWeek
     * values can be passed straight in; out-of-range input gives an empty string, not null as in
     * the month lookups.
     */
    public String getDayNameAm(int day){
        return day==1? context.getString(R.string.monday_am):day==2?context.getString(R.string.tuesday_am):
                day==3?context.getString(R.string.wednesday_am):day==4?context.getString(R.string.thursday_am):
                        day==5?context.getString(R.string.friday_am):day==6?context.getString(R.string.saturday_am):
                                day==7?context.getString(R.string.sunday_am):"";
    }

    /**
     * Full English weekday names on the same 1 to 7 numbering; other values give an empty string.
     */
    public String getDayNameEn(int day){
        return day==1? context.getString(R.string.monday):day==2?context.getString(R.string.tuesday):
                        day==3?context.getString(R.string.wednesday):day==4?context.getString(R.string.thursday):
                                        day==5?context.getString(R.string.friday):day==6?context.getString(R.string.saturday):
                                                        day==7?context.getString(R.string.sunday):"";
    }

    /**
     * Medium-length English weekday names on the same numbering; other values give an empty
     * string.
     */
    public String getDayShortNameEn(int day){
        return day==1? context.getString(R.string.monday_medium):day==2?context.getString(R.string.tuesday_medium):
                day==3?context.getString(R.string.wednesday_medium):day==4?context.getString(R.string.thursday_medium):
                        day==5?context.getString(R.string.friday_medium):day==6?context.getString(R.string.saturday_medium):
                                day==7?context.getString(R.string.sunday_medium):"";
    }

    /**
     * Thirteen first-of-month dates, each carrying its Amharic name and an English short month
     * name; months 1 and 13 both carry the September short name. Every i from 1 to 13 matches a
     * branch, so date is never null when added.
     */
    public List<EthiopianDate> getMonths(int year){
        List<EthiopianDate> months = new ArrayList<>();
        EthiopianDate date = null;
        for(int i=1;i<=13;i++){

            if(i==1)
                date = new EthiopianDate(year, i, 1, context.getString(R.string.meskerem), context.getString(R.string.september_medium), false);
            else if(i==2)
                date = new EthiopianDate(year, i, 1, context.getString(R.string.tikimt), context.getString(R.string.october_medium), false);
            else if(i==3)
                date = new EthiopianDate(year, i, 1, context.getString(R.string.hidar), context.getString(R.string.november_medium), false);
            else if(i==4)
                date = new EthiopianDate(year, i, 1, context.getString(R.string.tahsas), context.getString(R.string.december_medium), false);
            else if(i==5)
                date = new EthiopianDate(year, i, 1, context.getString(R.string.tir), context.getString(R.string.january_medium), false);
            else if(i==6)
                date = new EthiopianDate(year, i, 1, context.getString(R.string.yakatit), context.getString(R.string.february_medium), false);
            else if(i==7)
                date = new EthiopianDate(year, i, 1, context.getString(R.string.magabit), context.getString(R.string.march_medium), false);
            else if(i==8)
                date = new EthiopianDate(year, i, 1, context.getString(R.string.miyazya), context.getString(R.string.april_medium), false);
            else if(i==9)
                date = new EthiopianDate(year, i, 1, context.getString(R.string.ginbot), context.getString(R.string.may_medium), false);
            else if(i==10)
                date = new EthiopianDate(year, i, 1, context.getString(R.string.sene), context.getString(R.string.june_medium), false);
            else if(i==11)
                date = new EthiopianDate(year, i, 1, context.getString(R.string.hamle), context.getString(R.string.july_medium), false);
            else if(i==12)
                date = new EthiopianDate(year, i, 1, context.getString(R.string.nehasa), context.getString(R.string.august_medium), false);
            else if(i==13)
                date = new EthiopianDate(year, i, 1, context.getString(R.string.pagume), context.getString(R.string.september_medium), false);

            months.add(date);
        }
        return months;
    }

    /**
     * Twelve first-of-month Gregorian dates, each carrying its full English month name; every i
     * matches a branch, so no null is added.
     */
    public List<GregorianDate> getGregorianMonths(int year){
        List<GregorianDate> dates = new ArrayList<>();

        GregorianDate date = null;
        for(int i=1; i<=12;i++){

            if(i==1){
                date = new GregorianDate(year, i, 1, false, context.getString(R.string.january));
            }else if(i==2){
                date = new GregorianDate(year, i, 1, false, context.getString(R.string.february));
            }else if(i==3){
                date = new GregorianDate(year, i, 1, false, context.getString(R.string.march));
            }else if(i==4){
                date = new GregorianDate(year, i, 1, false, context.getString(R.string.april));
            }else if(i==5){
                date = new GregorianDate(year, i, 1, false, context.getString(R.string.may));
            }else if(i==6){
                date = new GregorianDate(year, i, 1, false, context.getString(R.string.june));
            }else if(i==7){
                date = new GregorianDate(year, i, 1, false, context.getString(R.string.july));
            }else if(i==8){
                date = new GregorianDate(year, i, 1, false, context.getString(R.string.august));
            }else if(i==9){
                date = new GregorianDate(year, i, 1, false, context.getString(R.string.september));
            }else if(i==10){
                date = new GregorianDate(year, i, 1, false, context.getString(R.string.october));
            }else if(i==11){
                date = new GregorianDate(year, i, 1, false, context.getString(R.string.november));
            }else if(i==12){
                date = new GregorianDate(year, i, 1, false, context.getString(R.string.december));
            }

            dates.add(date);
        }

        return dates;
    }

    /**
     * Reverse of getMonthNameEn: exact, case-sensitive comparison with the resource strings as
     * resolved for the current configuration. A null or unmatched name gives 0.
     */
    public int getGregorianMonthsFromString(String monthName){

       return context.getString(R.string.january).equals(monthName)?1:context.getString(R.string.february).equals(monthName)?2:
                context.getString(R.string.march).equals(monthName)?3:context.getString(R.string.april).equals(monthName)?4:
                       context.getString(R.string.may).equals(monthName)?5:context.getString(R.string.june).equals(monthName)?6:
                               context.getString(R.string.july).equals(monthName)?7:context.getString(R.string.august).equals(monthName)?8:
                                       context.getString(R.string.september).equals(monthName)?9:context.getString(R.string.october).equals(monthName)?10:
                                               context.getString(R.string.november).equals(monthName)?11:context.getString(R.string.december).equals(monthName)?12:0;

    }
    /**
     * Reverse of getMonthNameAm for 1 to 13, with the same exact matching; a null or unmatched
     * name gives 0.
     */
    public int getEthiopianMonthsFromString(String monthName){
        return context.getString(R.string.meskerem).equals(monthName)? 1: context.getString(R.string.tikimt).equals(monthName)?2:
                context.getString(R.string.hidar).equals(monthName)?3:context.getString(R.string.tahsas).equals(monthName)?4:
                        context.getString(R.string.tir).equals(monthName)?5:context.getString(R.string.yakatit).equals(monthName)?6:
                                context.getString(R.string.magabit).equals(monthName)?7:context.getString(R.string.miyazya).equals(monthName)?8:
                                        context.getString(R.string.ginbot).equals(monthName)?9:context.getString(R.string.sene).equals(monthName)?10:
                                                context.getString(R.string.hamle).equals(monthName)?11:context.getString(R.string.nehasa).equals(monthName)?12:
                                                        context.getString(R.string.pagume).equals(monthName)?13:0;

    }

    /**
     * Today's date in the Ethiopic calendar, taken in the default time zone, with the out-of-month
     * flag false.
     */
    public EthiopianDate getToday(){
        LocalDate ethDat = new LocalDate(EthiopicChronology.getInstance());
        return new EthiopianDate(ethDat.getYear(), ethDat.getMonthOfYear(), ethDat.getDayOfMonth(), false);
    }

    /**
     * Element 0 is today in the Gregorian chronology and element 1 is today in the Ethiopic
     * chronology.
     */
    public LocalDate[] getJodaToday(){
        LocalDate gToday = new LocalDate(GregorianChronology.getInstance());
        LocalDate eToday = new LocalDate(EthiopicChronology.getInstance());
        return new LocalDate[]{gToday, eToday};
    }

    /**
     * The same thirteen first-of-month dates as getMonths, but built without month names.
     */
    public List<EthiopianDate> getAllMonthsInYears(int year){
        List<EthiopianDate> months = new ArrayList<>();
        for(int i=1;i<=13;i++){
            months.add(new EthiopianDate(year, i, 1, false));
        }
        return months;
    }
    public List<EthiopianDate> getEthiopianDatesFromTodos(List<Todo> todos){
        List<EthiopianDate> dates = new ArrayList<>();
        for(Todo todo:todos){
            dates.add(new EthiopianDate(
                    todo.getDateYear(),
                    todo.getDateMonth(),
                    todo.getDateDay(),
                    getMonthNameAm(todo.getDateMonth()), null, false
                    )
            );
        }
        return dates;
    }
    /**
     * Same mapping as getEthiopianDatesFromTodos, applied to reminders, with the same null cases.
     */
    public List<EthiopianDate> getEthiopianDatesFromReminders(List<Reminder> reminders){
        List<EthiopianDate> dates = new ArrayList<>();
        for(Reminder reminder: reminders){
            dates.add(new EthiopianDate(
                    reminder.getDateYear(),
                    reminder.getDateMonth(),
                    reminder.getDateDay(),
                    getMonthNameAm(reminder.getDateMonth()), null, false
            ));
        }
        return dates;
    }

    /**
     * Year strings "1908" through "2108", in ascending order.
     */
    public String[] getYearsList(){
        List<GregorianDate> dates = getGregorianYears();
        String[] strings = new String[dates.size()];
        for(int i=0; i< dates.size(); i++){
            strings[i] = String.valueOf(dates.get(i).getYear());
        }

        return strings;
    }
    /**
     * Year strings "1900" through "2100", at the same positions as getYearsList.
     */
    public String[] getYearsListEth(){
        List<EthiopianDate> dates = getYears();
        String[] strings = new String[dates.size()];
        for(int i=0; i< dates.size(); i++){
            strings[i] = String.valueOf(dates.get(i).getYear());
        }

        return strings;
    }
    /**
     * Full English month names in order; year only goes into the intermediate dates and does not
     * change the names.
     */
    public String[] getMonthsList(int year){
        List<GregorianDate> dates = getGregorianMonths(year);
        String[] strings = new String[dates.size()];
        for(int i=0; i< dates.size(); i++){
            strings[i] = dates.get(i).getMonthName();
        }

        return strings;
    }

    /**
     * Reads getMonthNameAm() from each of the thirteen entries built by getMonths, in month order.
     */
    public String[] getMonthsListEth(int year){
        List<EthiopianDate> dates = getMonths(year);
        String[] strings = new String[dates.size()];
        for(int i=0; i< dates.size(); i++){
            strings[i] = dates.get(i).getMonthNameAm();
        }

        return strings;
    }

    /**
     * Uses Joda's default ISO chronology, so this is the Gregorian month length: year 2024, month
     * 2 gives "1" to "29". A month outside 1 to 12 makes the LocalDate constructor throw.
     */
    public String[] getDaysList(int year, int month){
        LocalDate date = new LocalDate(year, month, 1);
        String[] strings = new String[date.dayOfMonth().getMaximumValue()];
        for(int i = 0; i<date.dayOfMonth().getMaximumValue(); i++){
            strings[i] = String.valueOf(i + 1);
        }
        return strings;
    }

    public String[] getDaysListEth(int year, int month){
        // Same leap rule as isLeap, repeated inline; it affects only month 13.
        boolean isLeap = year%4==3;
        String[] strings;
        int maxDays;

        if(month==13) {
            if (isLeap) {
                maxDays = 6;
                strings = new String[maxDays];
            } else {
                maxDays = 5;
                strings = new String[maxDays];
            }
        }else{
            maxDays = 30;
            strings = new String[maxDays];
        }

        for(int i = 0; i<maxDays; i++){
            strings[i] = String.valueOf(i + 1);
        }

        // Debug log of the requested month and the number of days produced.
        Log.d(TAG, "getDaysListEth: " + month + " " + maxDays);

        return strings;
    }


}
