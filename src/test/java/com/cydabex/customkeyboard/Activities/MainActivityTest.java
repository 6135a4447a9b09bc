package com.cydabex.customkeyboard.Activities;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cydabex.customkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launcherEntryStartsTheStartScreen() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                launch.setClassName(context, info.activityInfo.name)).setup().get();
        assertEquals("Custom Keyboard", ((TextView) activity.findViewById(R.id.tv_activity_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_extra).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_about_us).getVisibility());
        assertEquals("Try it here", ((TextView) activity.findViewById(R.id.tv_test)).getText().toString());
        activity.getSupportActionBar().setSubtitle("support action bar");
        assertEquals("support action bar", ((Toolbar) activity.findViewById(R.id.toolbar1)).getSubtitle());
    }
}
