/*
 * Builds the holiday list for one Ethiopian year, pairing each holiday's Ethiopian date with a
 * Gregorian date from DateConverter. Fixed holidays come from set Ethiopian month and day values.
 * Easter and Good Friday come from a Julian Easter computation on the Gregorian year of Ethiopian
 * month 8 day 1. Three Islamic dates are estimated by moving year-2012 reference dates 11 days per
 * year. The list is sorted by Ethiopian month, then day. getholidayListForMonth filters it, and
 * the single shared instance overwrites holidayList and isLeap on every call.
 */
package com.syvefen.ethio_calander.utils;

import android.content.Context;

import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.models.GregorianDate;
import com.syvefen.ethio_calander.models.Holiday;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.chrono.EthiopicChronology;
import org.joda.time.chrono.JulianChronology;

public class HolidayUtil {
    /**
     * Replaced by a new list on every getholidayList call, so lists returned by earlier calls are
     * not changed by later ones.
     */
    List<Holiday> holidayList;
    /**
     * Static and set only when the instance is built, so it keeps the Context from the first
     * getInstance call.
     */
    private static Context context;
    private static HolidayUtil mInstance;
    private DateConverter dateConverter;

    /**
     * Set by getholidayList from the requested year and read only there to pick the Christmas day.
     */
    boolean isLeap;

    private HolidayUtil(Context context) {
        this.context = context;
        this.dateConverter = DateConverter.getInstance(context);
    }

    /**
     * Synchronized so only one instance is built; the context argument matters only on the first
     * call.
     */
    public static synchronized HolidayUtil getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new HolidayUtil(context);
        }
        return mInstance;
    }
    public List<Holiday> getholidayList(int year){
        holidayList = new ArrayList<>();
        // Years with year % 4 == 0 (e.g. 2016) follow a leap year and put Christmas on month 4 day
        // 28 instead of 29, so that it stays on January 7.
        if (year % 4 == 0) {
            isLeap = true;
        } else {
            isLeap = false;
        }
        EthiopianDate newYearDate= new EthiopianDate(year,1,1,false);
        GregorianDate g1=DateConverter.getInstance(context).toGregorian(newYearDate);
        Holiday h1 = new Holiday("አዲስ አመት","Ethiopian New Year",newYearDate,g1,false,false,true);
        holidayList.add(h1);

        EthiopianDate meskelDate=new EthiopianDate(year,1,17,false);
        GregorianDate g2=DateConverter.getInstance(context).toGregorian(meskelDate);
        Holiday h2 = new Holiday("መስቀል","Meskel",meskelDate,g2,false,true,false);
        holidayList.add(h2);

        EthiopianDate christMasDate;
        if (isLeap) {
             christMasDate = new EthiopianDate(year, 4, 28, false);
        }else{
            christMasDate = new EthiopianDate(year, 4, 29, false);
        }
        GregorianDate g3=DateConverter.getInstance(context).toGregorian(christMasDate);
        Holiday h3 = new Holiday("ገና","Ethiopian Christmas",christMasDate,g3,false,true,false);
        holidayList.add(h3);

        EthiopianDate timekatDate=new EthiopianDate(year,5,11,false);
        GregorianDate g4=DateConverter.getInstance(context).toGregorian(timekatDate);
        Holiday h4 = new Holiday("ጥምቀት","Timket",timekatDate,g4,false,true,false);
        holidayList.add(h4);

        EthiopianDate adowaDate=new EthiopianDate(year,6,23,false);
        GregorianDate g5=DateConverter.getInstance(context).toGregorian(adowaDate);
        Holiday h5 = new Holiday("አድዋ","Adwa",adowaDate,g5,false,false,true);
        holidayList.add(h5);

        EthiopianDate mayDayDate=new EthiopianDate(year,8,23,false);
        GregorianDate g6=DateConverter.getInstance(context).toGregorian(mayDayDate);
        Holiday h6 = new Holiday("የሰራተኞች ቀን","May day",mayDayDate,g6,false,false,true);
        holidayList.add(h6);

        EthiopianDate patriotsDayDate=new EthiopianDate(year,8,27,false);
        GregorianDate g7=DateConverter.getInstance(context).toGregorian(patriotsDayDate);
        Holiday h7 = new Holiday("የኢትዮጵያ አርበኞች ቀን","Ethiopian Patriots Day",patriotsDayDate,g7,false,false,true);
        holidayList.add(h7);

        EthiopianDate ginbot20=new EthiopianDate(year,9,20,false);
        GregorianDate g8=DateConverter.getInstance(context).toGregorian(ginbot20);
        Holiday h8 = new Holiday("ግንቦት 20","Ginbot 20",ginbot20,g8,false,false,true);
        holidayList.add(h8);
        // Index 0 of the returned pair is Easter and index 1 is Good Friday.
        holidayList.add(getEasterGoodFriday(year).get(0));
        holidayList.add(getEasterGoodFriday(year).get(1));

        // The three Islamic dates below are estimates from getBirthOfProPhetMohamed, getIdAlFitr
        // and getIdAlAdha, not fixed month and day values.
        EthiopianDate birthofProphetMohamad = getBirthOfProPhetMohamed(year);
        GregorianDate g10 = DateConverter.getInstance(context).toGregorian(birthofProphetMohamad);
        Holiday h10 = new Holiday("መውሊድ(ስሌት)", "Birth Of Prophet Mohamed", birthofProphetMohamad, g10, true, false, false);
        holidayList.add(h10);

        EthiopianDate idalFitr = getIdAlFitr(year);
        GregorianDate g11 = DateConverter.getInstance(context).toGregorian(idalFitr);
        Holiday h11 = new Holiday("ዒድ:አል:ፈጥር(ስሌት)", "Id Al Fitr", idalFitr, g11, true, false, false);
        holidayList.add(h11);

        EthiopianDate idalAdha = getIdAlAdha(year);
        GregorianDate g12 = DateConverter.getInstance(context).toGregorian(idalAdha);
        Holiday h12 = new Holiday("ዒድ:አል:አድሐ(ስሌት)", "Id Al Adha", idalAdha, g12, true, false, false);
        holidayList.add(h12);

        // Sorts holidayList in place and returns that same list.
        return sortHolidays(holidayList);
    }

    /**
     * Keeps only holidays whose Ethiopian month equals month, in sorted order; an out-of-range
     * month gives an empty list.
     */
    public List<Holiday> getholidayListForMonth(int year, int month){
        List<Holiday> holidays = new ArrayList<>();
        List<Holiday> holidayList=getholidayList(year);
        for(Holiday holiday:holidayList){
            if(holiday.getEthiopianDate().getMonth()==month)
                holidays.add(holiday);
        }
        return holidays;
    }

    private EthiopianDate getIdAlAdha(int ethiopianYear) {
        // Each Ethiopic month has 30 days, so for year 2015 the 33-day shift gives 11/24 to 10/21,
        // and the result is (2015, 10, 21). For years before 2012, daysDifference is negative and
        // minusDays moves the date forward. The shifted month and day are used with ethiopianYear
        // whatever year the shifted date falls in.
        LocalDate referenceDate = new LocalDate(2012, 11, 24, EthiopicChronology.getInstance());

        // Calculate the Ethiopian date for the target year (shifts about 11 days earlier per year)
        int daysDifference = (ethiopianYear - 2012) * 11;
        LocalDate shiftedDate = referenceDate.minusDays(daysDifference);

        int ethiopianMonth = shiftedDate.getMonthOfYear();
        int ethiopianDay = shiftedDate.getDayOfMonth();

        return new EthiopianDate(ethiopianYear, ethiopianMonth, ethiopianDay,false);
    }

    private EthiopianDate getIdAlFitr(int ethiopianYear) {
        // Example: year 2014 gives a 22-day shift, 9/16 to 8/24, so the result is (2014, 8, 24).
        LocalDate referenceDate = new LocalDate(2012, 9, 16, EthiopicChronology.getInstance());

        // Calculate the Ethiopian date for the target year (shifts about 11 days earlier per year)
        int daysDifference = (ethiopianYear - 2012) * 11;
        LocalDate shiftedDate = referenceDate.minusDays(daysDifference);

        int ethiopianMonth = shiftedDate.getMonthOfYear();
        int ethiopianDay = shiftedDate.getDayOfMonth();

        return new EthiopianDate(ethiopianYear, ethiopianMonth, ethiopianDay,false);
    }

    private EthiopianDate getBirthOfProPhetMohamed(int ethiopianYear) {
        // Example: year 2013 moves 2/30 back 11 days to 2/19.
        LocalDate referenceDate = new LocalDate(2012, 2, 30, EthiopicChronology.getInstance());

        // Calculate the Ethiopian date for the target year (shifts about 11 days earlier per year)
        int daysDifference = (ethiopianYear - 2012) * 11;
        LocalDate shiftedDate = referenceDate.minusDays(daysDifference);

        int ethiopianMonth = shiftedDate.getMonthOfYear();
        int ethiopianDay = shiftedDate.getDayOfMonth();

        return new EthiopianDate(ethiopianYear, ethiopianMonth, ethiopianDay,false);
    }

    private List<Holiday> getEasterGoodFriday(int year) {
        List<Holiday> holidays=new ArrayList<>();
        EthiopianDate ethiopianDate=new EthiopianDate(year,8,1,false);
        ethiopianDate.setMonth(8);
        ethiopianDate.setDay(1);

        // Only this date's Gregorian year is used; Easter is computed for that year.
        GregorianDate gregorianDate0=dateConverter.toGregorian(ethiopianDate);
        int year0=gregorianDate0.getYear();
        // Julian calendar Easter computation
        int a=year0%4;
        int b=year0%7;
        int c=year0%19;
        int d=(c*19+15)%30;
        // The sum is at least 0+0-29+34=5, so the remainder is never negative.
        int e =(a*2+b*4-d+34)%7;
        int n=(d+e+114);
        int month=n/31;
        int day=(n%31)+1;
        // Builds the date in the Julian chronology and converts it through GregorianCalendar, so
        // dateTime holds the Gregorian fields; Julian April 22, 2024 becomes May 5.
        GregorianCalendar calendar = new DateTime(year0,month,day,0,0, JulianChronology.getInstance()).toGregorianCalendar();
        DateTime dateTime=new DateTime(calendar);
        GregorianDate gregorianDate=new GregorianDate(year0,dateTime.getMonthOfYear(),dateTime.getDayOfMonth(),false);
        EthiopianDate ethiopianDate1=dateConverter.toEthiopian(gregorianDate);

        holidays.add(new Holiday("ፋሲካ","Easter",ethiopianDate1,gregorianDate,false,true,false));

        // Good Friday's Gregorian date is two days before Easter in the default chronology.
        DateTime dateTime1=new DateTime(gregorianDate.getYear(),gregorianDate.getMonth(),gregorianDate.getDay(),0,0).minusDays(2);
        GregorianDate gregorianDate1=new GregorianDate(dateTime1.getYear(),dateTime1.getMonthOfYear(),dateTime1.getDayOfMonth(),false);

        // The Ethiopian side is moved back two days separately in the Ethiopic chronology, not
        // converted from gregorianDate1.
        DateTime dateTime2=new DateTime(ethiopianDate1.getYear(),ethiopianDate1.getMonth(),ethiopianDate1.getDay(),0,0,EthiopicChronology.getInstance()).minusDays(2);
        EthiopianDate ethiopianDate2=new EthiopianDate(dateTime2.getYear(),dateTime2.getMonthOfYear(),dateTime2.getDayOfMonth(),false);
        holidays.add(new Holiday("ስቅለት","Good Friday",ethiopianDate2,gregorianDate1,false,true,false));

        return  holidays;

    }

    /**
     * Compares only Ethiopian month and day, ignoring year. Collections.sort is stable, so
     * holidays on the same day keep their insertion order.
     */
    private List<Holiday> sortHolidays(List<Holiday> list) {
        Collections.sort(list, new Comparator<Holiday>() {
            @Override
            public int compare(Holiday left, Holiday right) {
                int monthComparison = Integer.compare(left.getEthiopianDate().getMonth(), right.getEthiopianDate().getMonth());

                if (monthComparison != 0) {
                    return monthComparison;
                } else {
                    return Integer.compare(left.getEthiopianDate().getDay(), right.getEthiopianDate().getDay());
                }
            }
        });
        return list;
    }

}
