/*
 * Wraps one FirebaseAnalytics instance to log named events, each carrying a single "value" string
 * parameter, and to report the current screen name.
 */
package com.cydabex.customkeyboard.Utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsClass {

    FirebaseAnalytics firebaseAnalytics;

    public AnalyticsClass(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);

    }

    public void sendEventAnalytics(String event, String value){
        Bundle bundle = new Bundle();
        // Every event carries its detail under the fixed key "value", e.g. event Language_Setting
        // with value Tapped.
        bundle.putString("value",value);
        firebaseAnalytics.logEvent(event, bundle);

    }

    public void sendScreenAnalytics(Activity context, String screen){
        firebaseAnalytics.setCurrentScreen(context,screen,null);
    }
}
