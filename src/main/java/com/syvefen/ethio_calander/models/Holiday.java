/*
 * Plain mutable record for one holiday: its Amharic and English names, the same day in both
 * calendars, and three flags for Muslim, Christian and public. The flags are independent booleans,
 * so any mix, including none, is allowed.
 */
package com.syvefen.ethio_calander.models;

/**
 * Unlike EthiopianDate it is not Serializable, so it cannot be put in a Bundle with
 * putSerializable.
 */
public class Holiday {
    private String nameAm;
    private String nameEn;
    private EthiopianDate ethiopianDate;
    private GregorianDate gregorianDate;
    private boolean isMuslim;
    private boolean isChristian;
    private boolean isPublic;

    /**
     * Both date objects are stored by reference, so a later change made through their setters
     * shows through here. Nothing checks that the two dates name the same day.
     */
    public Holiday(String nameAm, String nameEn, EthiopianDate ethiopianDate, GregorianDate gregorianDate, boolean isMuslim, boolean isChristian, boolean isPublic) {
        this.nameAm = nameAm;
        this.nameEn = nameEn;
        this.ethiopianDate = ethiopianDate;
        this.gregorianDate = gregorianDate;
        this.isMuslim = isMuslim;
        this.isChristian = isChristian;
        this.isPublic = isPublic;
    }

    public String getNameAm() {
        return nameAm;
    }

    public void setNameAm(String nameAm) {
        this.nameAm = nameAm;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public EthiopianDate getEthiopianDate() {
        return ethiopianDate;
    }

    public void setEthiopianDate(EthiopianDate ethiopianDate) {
        this.ethiopianDate = ethiopianDate;
    }

    public GregorianDate getGregorianDate() {
        return gregorianDate;
    }

    public void setGregorianDate(GregorianDate gregorianDate) {
        this.gregorianDate = gregorianDate;
    }

    public boolean isMuslim() {
        return isMuslim;
    }

    public void setMuslim(boolean muslim) {
        isMuslim = muslim;
    }

    public boolean isChristian() {
        return isChristian;
    }

    public void setChristian(boolean christian) {
        isChristian = christian;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }
}
