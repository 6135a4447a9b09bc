/*
 * Reads and writes four values in the private preference file named Shared_Preference. Each getter
 * returns a fixed default when its key was never written.
 */
package com.cydabex.customkeyboard.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesValues {

    SharedPreferences sharedPreferences;
    /**
     * One editor is made in the constructor and reused by every setter. apply updates the
     * in-memory values at once and writes to disk in the background, so a getter called right
     * after a setter sees the new value.
     */
    SharedPreferences.Editor editor;
    Context mContext;

    /**
     * These key strings are what gets persisted, and some differ from the field names. Renaming
     * any of them would lose values already saved under the old key.
     */
    public String preferenceName = "Shared_Preference";
    public String languageCode = "languageCode";
    public String country = "country";
    public String getMainText = "getMainText";
    public String getTextCheck = "geTextCheck";

    public SharedPreferencesValues(Context context){

        mContext = context;
        sharedPreferences = mContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

    }

    public String getMainText(){

        return  sharedPreferences.getString(getMainText,"");

    }

    public void setMainText(String text){

        editor.putString(getMainText,text);
        editor.apply();

    }


    public int getTextCheck(){

        return  sharedPreferences.getInt(getTextCheck,0);

    }

    public void setTextCheck(int text){

        editor.putInt(getTextCheck,text);
        editor.apply();

    }



    public int getCountry(){

        return  sharedPreferences.getInt(country,0);

    }

    public void setCountry(int check){

        editor.putInt(country,check);
        editor.apply();

    }

    public String getLanguageCode() {
        // The language defaults to "en", while the other getters default to an empty string or 0.
        return sharedPreferences.getString(languageCode,"en");

    }

    public void setLanguageCode(String iso) {

        editor.putString(languageCode,iso);
        editor.apply();
    }
}
