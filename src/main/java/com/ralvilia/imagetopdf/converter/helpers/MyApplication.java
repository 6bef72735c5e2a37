package com.ralvilia.imagetopdf.converter.helpers;

import android.app.Application;

/**
 * Gives AppPref the application context its context-free getters use.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppPref.init(this);
    }
}
