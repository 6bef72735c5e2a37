package com.ralvilia.imagetopdf.converter.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in the "MyPref" SharedPreferences. getIsAdFree and setIsAdFree take no
 * context, so MyApplication hands one in through init.
 */
public class AppPref {
    private static final String PREF_NAME = "MyPref";
    private static final String SORTING_TYPE = "sortingType";
    private static final String ASC_DSC = "ascDsc";
    private static final String IS_RATE_US = "isRateUs";
    private static final String IS_RATE_US_ACTION = "isRateUsAction";
    private static final String IS_TERMS_ACCEPT = "isTermsAccept";
    private static final String IS_AD_FREE = "isAdFree";

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 1 size, 2 name, 3 created, 4 modified. Created is the default.
     */
    public static int getSortingType(Context context) {
        return prefs(context).getInt(SORTING_TYPE, 3);
    }

    public static void setSortingType(Context context, int type) {
        prefs(context).edit().putInt(SORTING_TYPE, type).apply();
    }

    /**
     * True for ascending. Descending is the default, so the newest file comes first.
     */
    public static boolean getAscDsc(Context context) {
        return prefs(context).getBoolean(ASC_DSC, false);
    }

    public static void setAscDsc(Context context, boolean isAsc) {
        prefs(context).edit().putBoolean(ASC_DSC, isAsc).apply();
    }

    /**
     * Whether the rate dialog has been offered once.
     */
    public static boolean IsRateUS(Context context) {
        return prefs(context).getBoolean(IS_RATE_US, false);
    }

    public static void setIsRateUS(Context context, boolean value) {
        prefs(context).edit().putBoolean(IS_RATE_US, value).apply();
    }

    /**
     * Whether the user has answered the rating for good (rated or declined).
     */
    public static boolean IsRateUSAction(Context context) {
        return prefs(context).getBoolean(IS_RATE_US_ACTION, false);
    }

    public static void setIsRateUSAction(Context context, boolean value) {
        prefs(context).edit().putBoolean(IS_RATE_US_ACTION, value).apply();
    }

    public static boolean IsTermsAccept(Context context) {
        return prefs(context).getBoolean(IS_TERMS_ACCEPT, false);
    }

    public static void setIsTermsAccept(Context context, boolean value) {
        prefs(context).edit().putBoolean(IS_TERMS_ACCEPT, value).apply();
    }

    public static boolean getIsAdFree() {
        return prefs(appContext).getBoolean(IS_AD_FREE, false);
    }

    public static void setIsAdFree(boolean value) {
        prefs(appContext).edit().putBoolean(IS_AD_FREE, value).apply();
    }
}
