package com.syvefen.ethio_calander.utils;

public class AdUtil {

    /**
     * Single switch; returning false turns ads off wherever it is checked.
     */
    public static boolean isShowAdEnabled() {
        // Returns true to allow showing ads, false to stop showing them
        return true;
    }
}
