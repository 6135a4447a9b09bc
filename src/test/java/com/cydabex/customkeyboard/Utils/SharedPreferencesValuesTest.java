/*
 * The test checks SharedPreferencesValues defaults on an empty store, then checks that values
 * written by one instance are read by a new instance over the same context, so the writes reach
 * stored preferences.
 */
package com.cydabex.customkeyboard.Utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesValuesTest {

    @Test
    public void whatOneInstanceWritesANewInstanceReads() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesValues first = new SharedPreferencesValues(context);
        // On a fresh application store, the defaults are an empty text, zero for both ints, and
        // "en".
        assertEquals("", first.getMainText());
        assertEquals(0, first.getTextCheck());
        assertEquals(0, first.getCountry());
        assertEquals("en", first.getLanguageCode());

        first.setMainText("hello");
        first.setTextCheck(1);
        first.setCountry(7);
        first.setLanguageCode("hi");

        SharedPreferencesValues second = new SharedPreferencesValues(context);
        assertEquals("hello", second.getMainText());
        assertEquals(1, second.getTextCheck());
        assertEquals(7, second.getCountry());
        assertEquals("hi", second.getLanguageCode());
        // Reading the raw store pins the file name "Shared_Preference" and the key "geTextCheck"
        // that setTextCheck writes to.
        assertEquals(1, context.getSharedPreferences("Shared_Preference", Context.MODE_PRIVATE).getInt("geTextCheck", 0));
    }
}
