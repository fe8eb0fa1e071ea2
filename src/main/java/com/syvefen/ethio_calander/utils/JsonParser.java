/*
 * Turns a JSON array of adverts into Advert objects with Gson through one shared instance. The
 * instance keeps the first Context it receives and a Gson set up for a single date pattern.
 */
package com.syvefen.ethio_calander.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syvefen.ethio_calander.models.Advert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public class JsonParser {
    public static final String TAG = "JSONPARSER_TAG";
    private static JsonParser mInstance;
    private static Context mContext;
    private Gson gson;

    private JsonParser(Context context) {
        this.mContext = context;
        final GsonBuilder builder = new GsonBuilder();
        // Date strings must match month/day/two-digit year with a 12-hour time and an AM/PM
        // marker.
        builder.setDateFormat("M/d/yy hh:mm a");
        gson = builder.create();
    }

    public static synchronized JsonParser getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new JsonParser(context);
        }
        return mInstance;
    }

    public List<Advert> parseAdvertsList(JSONArray reader) {
        List<Advert> list = new ArrayList<>();
        // An empty array returns a new ArrayList; otherwise the result is the fixed-size list from
        // Arrays.asList.
        if (reader.length() > 0) {
           // Rewrites every escaped slash sequence to a plain slash before Gson reads the text.
           String data= reader.toString().replace("\\/","/");
            list = Arrays.asList(gson.fromJson(data, Advert[].class));
        }
       return list;
    }


}
