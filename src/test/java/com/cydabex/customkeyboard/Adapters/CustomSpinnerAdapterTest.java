/*
 * A single test checks what CustomSpinnerAdapter shows: the entries of the list it is given, a
 * dropdown icon on the closed spinner and dropdown rows. It also checks that the adapter reads the
 * caller's list by reference, so an entry added afterwards appears after notifyDataSetChanged.
 */
package com.cydabex.customkeyboard.Adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.Spinner;
import android.widget.TextView;

import com.cydabex.customkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CustomSpinnerAdapterTest {

    /**
     * The spinner builds its selected view only after measure and layout; the 600 by 200 size is
     * arbitrary.
     */
    private static TextView chosen(Spinner spinner, int position) {
        spinner.setSelection(position);
        spinner.measure(0, 0);
        spinner.layout(0, 0, 600, 200);
        return (TextView) spinner.getSelectedView();
    }

    @Test
    public void spinnerShowsTheCallersListAndItsChanges() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<String> languages = new ArrayList<>(Arrays.asList("English", "Hindi"));
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(context, languages);
        Spinner spinner = new Spinner(context);
        spinner.setAdapter(adapter);

        TextView closed = chosen(spinner, 1);
        assertEquals("Hindi", closed.getText().toString());
        // Compound drawables are ordered left, top, right, bottom, so index 2 is the icon to the
        // right of the text.
        assertEquals(R.drawable.ic_dropdown, shadowOf(closed.getCompoundDrawables()[2]).getCreatedFromResId());
        for (int i = 0; i < languages.size(); i++) {
            assertEquals(languages.get(i), ((TextView) adapter.getDropDownView(i, null, spinner)).getText().toString());
        }

        // The list passed to the constructor is changed directly, so a count of 3 shows the
        // adapter reads that same list.
        languages.add("Tamil");
        adapter.notifyDataSetChanged();
        assertEquals(3, spinner.getCount());
        assertEquals("Tamil", chosen(spinner, 2).getText().toString());
    }
}
