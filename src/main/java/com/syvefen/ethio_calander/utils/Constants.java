/*
 * Two mutable static strings: a web API base and an endpoint beneath it.
 */
package com.syvefen.ethio_calander.utils;

public class Constants {

    public static String webAPIUrl = "https://ads.example/advertManager/";

    public static String webAdvertAPIUrl = "https://ads.example/advertManager/api/advert/getNotExpired";

}
