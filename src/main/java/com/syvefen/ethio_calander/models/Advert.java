package com.syvefen.ethio_calander.models;

/**
 * One advert of the ad server's list. Gson fills the fields from the JSON keys of the same names;
 * advertType is RecyclerAdvertAdapter's AD_TYPE_APP or AD_TYPE_VISIT.
 */
public class Advert {
    private String advertTitle;
    private String advertDescription;
    private String actionText;
    private int advertType;
    private String url;
    private String imageMediumPath;
    private String advertLogo;

    public String getAdvertTitle() {
        return advertTitle;
    }

    public String getAdvertDescription() {
        return advertDescription;
    }

    public String getActionText() {
        return actionText;
    }

    public int getAdvertType() {
        return advertType;
    }

    public String getUrl() {
        return url;
    }

    public String getImageMediumPath() {
        return imageMediumPath;
    }

    public String getAdvertLogo() {
        return advertLogo;
    }
}
