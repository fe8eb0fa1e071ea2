package com.syvefen.ethio_calander.models;

import java.util.List;

/**
 * Groups a month's Ethiopian and Gregorian date lists with startDsy. The lists are kept as given,
 * so later changes by the caller show through.
 */
public class CalenderCells {
    private int startDsy;
    private List<EthiopianDate> ethiopianDateList;
    private List<GregorianDate> gregorianDateList;

    public CalenderCells(int startDsy, List<EthiopianDate> ethiopianDateList, List<GregorianDate> gregorianDateList) {
        this.startDsy = startDsy;
        this.ethiopianDateList = ethiopianDateList;
        this.gregorianDateList = gregorianDateList;
    }

    public int getStartDsy() {
        return startDsy;
    }

    public void setStartDsy(int startDsy) {
        this.startDsy = startDsy;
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
