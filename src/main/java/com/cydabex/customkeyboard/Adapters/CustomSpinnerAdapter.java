/*
 * Adapts a list of strings for a Spinner, mapping each position straight to its list index and id.
 * Every call builds a new black TextView and ignores the recycled view. The closed spinner shows
 * the selected item in a larger size with a dropdown icon, and the open list shows smaller rows.
 */
package com.cydabex.customkeyboard.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.cydabex.customkeyboard.R;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * The list is held by reference, not copied, so changes made through the caller's list appear
     * after notifyDataSetChanged.
     */
    private ArrayList<String> items;
    private final Context context;

    public CustomSpinnerAdapter(Context context, ArrayList<String> items) {
        this.items =items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so an item keeps its id only while the list order stays
        // the same.
        return i;
    }

    //    Drop down list view
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView txt = new TextView(context);
        // Padding is in raw pixels, so its visible size changes with screen density, while
        // setTextSize uses sp units by default.
        txt.setPadding(16, 16, 16, 16);
        txt.setTextSize(18);
        txt.setGravity(Gravity.CENTER_VERTICAL);
        txt.setText(items.get(position));
        txt.setTextColor(Color.parseColor("#000000"));
        return txt;
    }

//    spinner exposed view
    @Override
    public View getView(final int i, View view, ViewGroup viewgroup) {
        TextView txt = new TextView(context);
        txt.setGravity(Gravity.CENTER);
        txt.setPadding(16, 16, 16, 16);
        txt.setTextSize(24);
        // The dropdown icon goes in the right-hand slot, after the text.
        txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown, 0);
        txt.setText(items.get(i));
        txt.setTextColor(Color.parseColor("#000000"));
        return txt;

    }

}
