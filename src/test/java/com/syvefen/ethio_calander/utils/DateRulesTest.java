/*
 * Checks the app's date rules against Joda-Time, with null passed to each factory. DateConverter
 * is compared with Joda's Ethiopic and Gregorian chronologies day by day in both directions.
 * DateUtil's month grid is counted to check the length of Pagume. HolidayUtil's list for 2016 is
 * checked for fixed and movable feasts and for the order of one month's holidays.
 */
package com.syvefen.ethio_calander.utils;

import static org.junit.Assert.assertEquals;

import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.models.GregorianDate;
import com.syvefen.ethio_calander.models.Holiday;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.chrono.EthiopicChronology;
import org.joda.time.chrono.GregorianChronology;
import org.junit.Test;

/** The calendar rules that the screens rest on; none of them reads the context. */
public class DateRulesTest {
    private final DateConverter converter = DateConverter.getInstance(null);

    @Test
    public void converterAgreesWithJodaBothWaysOverTheAppsYears() {
        // The walk starts at Meskerem 1, 1900 and goes one day at a time through the last day of
        // Ethiopian 2100, so every Pagume of leap and common years is crossed.
        LocalDate ethiopian = new LocalDate(1900, 1, 1, EthiopicChronology.getInstanceUTC());
        while (ethiopian.getYear() <= 2100) {
            // The Gregorian twin is the same instant at UTC midnight read in the Gregorian
            // chronology; using UTC on both sides keeps an offset from shifting the day.
            LocalDate gregorian = new LocalDate(ethiopian.toDateTimeAtStartOfDay(DateTimeZone.UTC).getMillis(),
                    GregorianChronology.getInstanceUTC());
            GregorianDate toGregorian = converter.toGregorian(
                    new EthiopianDate(ethiopian.getYear(), ethiopian.getMonthOfYear(), ethiopian.getDayOfMonth(), false));
            // The other calendar's date is the failure message, so a broken day names itself.
            assertEquals(ethiopian.toString(), gregorian.toString(),
                    new LocalDate(toGregorian.getYear(), toGregorian.getMonth(), toGregorian.getDay()).toString());
            EthiopianDate toEthiopian = converter.toEthiopian(
                    new GregorianDate(gregorian.getYear(), gregorian.getMonthOfYear(), gregorian.getDayOfMonth(), false));
            assertEquals(gregorian.toString(), ethiopian.toString(), new LocalDate(toEthiopian.getYear(),
                    toEthiopian.getMonth(), toEthiopian.getDay(), EthiopicChronology.getInstanceUTC()).toString());
            ethiopian = ethiopian.plusDays(1);
        }
    }

    @Test
    public void pagumeHasSixDaysInLeapYearsAndFiveOtherwise() {
        DateUtil dateUtil = DateUtil.getInstance(null);
        // Only enabled cells are counted, so padding cells from the neighbouring months drop out;
        // 2015 leaves remainder 3 when divided by 4, which is an Ethiopian leap year, so Pagume
        // has six days.
        assertEquals(6, enabledDays(dateUtil, 2015, 13));
        assertEquals(5, enabledDays(dateUtil, 2016, 13));
        // Nehase, a full month, checks that the count is not tuned only for month 13.
        assertEquals(30, enabledDays(dateUtil, 2016, 12));
    }

    @Test
    public void holidaysOf2016FallOnTheirGregorianDates() {
        HolidayUtil holidayUtil = HolidayUtil.getInstance(null);
        List<Holiday> holidays = holidayUtil.getholidayList(2016);
        assertEquals("Ethiopian New Year", holidays.get(0).getNameEn());
        // The format is "month/day yyyy-MM-dd"; Meskerem 1, 2016 lands on 12 September because
        // 2015 was a leap year.
        assertEquals("1/1 2023-09-12", dates(find(holidays, "Ethiopian New Year")));
        assertEquals("1/17 2023-09-28", dates(find(holidays, "Meskel")));
        // After a leap year Christmas moves to Tahsas 28, so that it stays on 7 January.
        assertEquals("4/28 2024-01-07", dates(find(holidays, "Ethiopian Christmas")));
        // In 2017, which follows a common year, Christmas is back on Tahsas 29 and still falls on
        // 7 January.
        assertEquals("4/29 2025-01-07", dates(find(holidayUtil.getholidayList(2017), "Ethiopian Christmas")));
        assertEquals("8/25 2024-05-03", dates(find(holidays, "Good Friday")));
        // Easter is two days after Good Friday, and both are in Miyazya, month 8.
        assertEquals("8/27 2024-05-05", dates(find(holidays, "Easter")));

        List<String> miyazya = new ArrayList<>();
        for (Holiday holiday : holidayUtil.getholidayListForMonth(2016, 8)) {
            miyazya.add(holiday.getEthiopianDate().getDay() + " " + holiday.getNameEn());
        }
        // The expected string fixes the order of the days, including Patriots Day ahead of Easter
        // on the shared day 27.
        assertEquals("[2 Id Al Fitr, 23 May day, 25 Good Friday, 27 Ethiopian Patriots Day, 27 Easter]", miyazya.toString());
    }

    /**
     * Counts the grid cells of a month that are not disabled.
     */
    private static int enabledDays(DateUtil dateUtil, int year, int month) {
        int days = 0;
        for (EthiopianDate date : dateUtil.getFormattedCalenderCells(year, month).getEthiopianDateList()) {
            days += date.isDisabled() ? 0 : 1;
        }
        return days;
    }

    private static Holiday find(List<Holiday> holidays, String name) {
        for (Holiday holiday : holidays) {
            if (holiday.getNameEn().equals(name)) {
                return holiday;
            }
        }
        throw new AssertionError("no " + name);
    }

    /**
     * The Gregorian part prints as ISO through LocalDate, for example 2024-01-07.
     */
    private static String dates(Holiday holiday) {
        GregorianDate gregorian = holiday.getGregorianDate();
        return holiday.getEthiopianDate().getMonth() + "/" + holiday.getEthiopianDate().getDay() + " "
                + new LocalDate(gregorian.getYear(), gregorian.getMonth(), gregorian.getDay());
    }
}
