package com.syvefen.ethio_calander.models;

import java.util.List;

/**
 * Groups a month's Ethiopian and Gregorian date lists with startDay. The lists are kept as given,
 * so later changes by the caller show through.
 */
public class CalenderCells {
    private int startDay;
    private List<EthiopianDate> ethiopianDateList;
    private List<GregorianDate> gregorianDateList;

    public CalenderCells(int startDay, List<EthiopianDate> ethiopianDateList, List<GregorianDate> gregorianDateList) {
        this.startDay = startDay;
        this.ethiopianDateList = ethiopianDateList;
        this.gregorianDateList = gregorianDateList;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public List<EthiopianDate> getEthiopianDateList() {
        return ethiopianDateList;
    }

    public void setEthiopianDateList(List<EthiopianDate> ethiopianDateList) {
        this.ethiopianDateList = ethiopianDateList;
    }

    public List<GregorianDate> getGregorianDateList() {
        return gregorianDateList;
    }

    public void setGregorianDateList(List<GregorianDate> gregorianDateList) {
        this.gregorianDateList = gregorianDateList;
    }
}
