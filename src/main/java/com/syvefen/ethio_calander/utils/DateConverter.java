/*
 * Converts dates between the Ethiopian and Gregorian calendars by counting days through tables of
 * month lengths. Both directions use startDayOfEthiopian to place the Ethiopian new year within
 * the Gregorian year. getInstance keeps one shared instance.
 */
package com.syvefen.ethio_calander.utils;

import android.content.Context;

import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.models.GregorianDate;

public class DateConverter {
    private static DateConverter mInstance;
    private static Context context;

    private DateConverter(Context context) {
        DateConverter.context = context;
    }

    public static synchronized DateConverter getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DateConverter(context);
        }
        return mInstance;
    }


    /**
     * Offset used by both conversions. The century terms follow the Gregorian year in which the
     * Ethiopian year begins (year + 7). Example: year 2016 gives floor(20.23) - floor(5.0575) - 4 =
     * 11, and 2015 % 4 == 3 adds 1, giving 12.
     */
    public double startDayOfEthiopian(double year) {
        double startDay = Math.floor((year + 7) / 100) - Math.floor((year + 7) / 400) - 4;
        if ((year - 1) % 4 == 3)
            startDay = startDay + 1;
        return startDay;
    }


    /**
     * Counts the day of the Ethiopian year and shifts it by the new-year offset, giving a day
     * count from the start of a Gregorian September; it then walks the month table. Example:
     * 1/1/2016 has startDay 12, so 1 + 11 = 12 falls in index 1 and gives 12 September 2023.
     */
    public GregorianDate toGregorian(EthiopianDate ethiopianDate) {
        double year = ethiopianDate.getYear();
        double month = ethiopianDate.getMonth();
        double day = ethiopianDate.getDay();
        double startDay = startDayOfEthiopian(year);
        double gc_year = year + 7;
        // Index i holds the length of a Gregorian month, and gcdays[i] below holds its number:
        // indices 1 to 4 are September to December, 5 to 12 are January to August, and 13 is
        // September again.
        double[] months = new double[14];

        months[0] = 0.0;
        months[1] = 30.0;
        months[2] = 31.0;
        months[3] = 30.0;
        months[4] = 31.0;
        months[5] = 31.0;
        months[6] = 28.0;
        months[7] = 31.0;
        months[8] = 30.0;
        months[9] = 31.0;
        months[10] = 30.0;
        months[11] = 31.0;
        months[12] = 31.0;
        months[13] = 30.0;
        // February of this Ethiopian year lies in Gregorian year gc_year + 1, so that year's leap
        // rule sets index 6.
        if ((gc_year + 1) % 4 == 0 && (gc_year + 1) % 100 != 0 || (gc_year + 1) % 400 == 0) {
            months[6] = 29.0;
        }

        double totalDays = 0;
        double daysInMonth = 0;
        totalDays = (month - 1) * 30.0 + day;
        // For years up to 1575, while totalDays + 28 stays within 65, a fixed 28-day offset is
        // used and index 0 becomes a 31-day month, which gcdays maps to August.
        if (totalDays + 28 <= 65 && year <= 1575) {
            daysInMonth = totalDays + 28;
            months[0] = 31.0;
        } else {
            daysInMonth = totalDays + (startDay - 1);
        }
        if (year - 1 == 3) {
            daysInMonth = daysInMonth + 1;
        }
        double[] gcdays = new double[14];

        gcdays[0] = 8.0;
        gcdays[1] = 9.0;
        gcdays[2] = 10.0;
        gcdays[3] = 11.0;
        gcdays[4] = 12.0;
        gcdays[5] = 1.0;
        gcdays[6] = 2.0;
        gcdays[7] =3.0;
        gcdays[8] =4.0;
        gcdays[9] =5.0;
        gcdays[10] =6.0;
        gcdays[11] =7.0;
        gcdays[12] =8.0;
        gcdays[13] =9.0;
        // Falls back to the last month with day 0 when no month matches
        int gc_month = 13;
        double gc_day = 0;
        for (int i = 0; i < 14; i++) {
            if (daysInMonth <= months[i]) {
                gc_day = daysInMonth;
                gc_month = i;
                break;
            } else {
                daysInMonth = daysInMonth - months[i];
            }
        }
        // Indices above 4 are January or later, which belong to the next Gregorian year.
        if(gc_month>4){
            gc_year =gc_year+1;
        }
        double gc_month_d = gcdays[gc_month];

        return new GregorianDate((int)gc_year, (int)gc_month_d, (int) gc_day, false);
    }

    /**
     * Counts the day of the Gregorian year, then walks segments of the Ethiopian calendar. Segment
     * 1 is the end of month 4, segments 2 to 10 are months 5 to 13, and 11 onward start the next
     * year. Example: 12 September 2023 is day 255. Subtracting 8 and eight 30-day segments leaves
     * 7, which passes the 6-day segment 10 and lands on 1 in segment 11, giving 1/1/2016.
     */
    public EthiopianDate toEthiopian(GregorianDate gregorianDate) {
        double year = gregorianDate.getYear();
        double month = gregorianDate.getMonth();
        double day = gregorianDate.getDay();
        if((month==10&&day>=5&&day<=14&&year==1582)){
            try {
                throw new Exception("Invalid Date between 5-14 May 1582.");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        double[] gc = new double[13];

        gc[0] = 0.0;
        gc[1] = 31.0;
        gc[2] = 28.0;
        gc[3] = 31.0;
        gc[4] = 30.0;
        gc[5] = 31.0;
        gc[6] = 30.0;
        gc[7] = 31.0;
        gc[8] = 31.0;
        gc[9] = 30.0;
        gc[10] = 31.0;
        gc[11] = 30.0;
        gc[12] = 31.0;
        double[] ec = new double[15];

        ec[0] = 0.0;
        ec[1] = 30.0;
        ec[2] = 30.0;
        ec[3] = 30.0;
        ec[4] = 30.0;
        ec[5] = 30.0;
        ec[6] = 30.0;
        ec[7] = 30.0;
        ec[8] =30.0;
        ec[9] =30.0;
        ec[10] =5.0;
        ec[11] =30.0;
        ec[12] =30.0;
        ec[13] =30.0;
        ec[14] =30.0;
        double totalDays = 0.0;
        double et_month_t;
        // Index past the last month when no month matches
        int et_month = 15;
        double et_day = 0.0;
        if ((year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0)) {
            gc[2] = 29.0;
        }

        // The Ethiopian year running on 1 January is the Gregorian year minus 8; it gains one
        // below once the date passes month 13.
        double et_year = year - 8;
        double ethiopicYearMod = et_year % 4;
        if (ethiopicYearMod == 3) {
            ec[10] = 6.0;
        }

        double startDay = startDayOfEthiopian(et_year);

        for (int i = 1; i < month; i++) {
            totalDays = totalDays + gc[i];

        }

        double daysInMonth = totalDays + day;
        double daysBetweenYear = 25.0;
        if (ethiopicYearMod == 0) {
            daysBetweenYear = 26.0;
        }

        // Before 1582, and in 1582 up to day 277, a fixed first segment of 25 or 26 days replaces
        // the startDay offset.
        if (year < 1582) {
            ec[1] = 0.0;
            ec[2] = daysBetweenYear;
        }
        else if (daysInMonth <= 277 && year == 1582) {
            ec[1] = 0.0;
            ec[2] = daysBetweenYear;
        }
        else {
            // This gives the days of January still in Ethiopian month 4; for 2023, startDay(2015)
            // is 11, so 8 days.
            daysBetweenYear = startDay - 3;
            ec[1] = daysBetweenYear;
        }


        for (int i = 1; i < 15; i++) {

            if (daysInMonth <= ec[i]) {
                // The first segment continues a month begun in December, so its day is shifted by
                // 30 minus the segment length. For example, 1 January 2024 gives 1 + 21 = 22, in
                // month 4.
                if (i == 1||ec[i]==0) {
                    et_day = daysInMonth + (30 - daysBetweenYear);
                    et_month = i;
                    break;
                }
                et_day = daysInMonth;
                et_month = i;
                break;
            }
            else {
                daysInMonth = daysInMonth - ec[i];
            }
        }
        if (et_month > 10) {
            et_year += 1;
        }

        double[] ecday = new double[15];
        ecday[0] = 0.0;
        ecday[1] = 4.0;
        ecday[2] = 5.0;
        ecday[3] = 6.0;
        ecday[4] = 7.0;
        ecday[5] = 8.0;
        ecday[6] = 9.0;
        ecday[7] = 10.0;
        ecday[8] = 11.0;
        ecday[9] = 12.0;
        ecday[10] = 13.0;
        ecday[11] = 1.0;
        ecday[12] = 2.0;
        ecday[13] = 3.0;
        ecday[14] = 4.0;
        et_month_t = ecday[et_month];
        return new EthiopianDate((int)et_year, (int)et_month_t, (int) et_day, false);
    }
}
