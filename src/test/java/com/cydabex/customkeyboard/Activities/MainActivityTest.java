/*
 * These Robolectric tests drive MainActivity from its launcher entry through each of its links,
 * and through the Rate Us dialog that Back opens. They check the intents each action starts, the
 * dialogs and toasts it shows, and whether the activity finishes. Before each test, static
 * Firebase state is cleared so every test's application gets new Firebase instances. Each test
 * then builds its own activity with start or answerRateUs. The tests that click a link end by
 * scanning Firebase's "FA" log for rejected calls. clickButton idles the main looper, so work
 * posted by a dialog button has run before anything is asserted.
 */
package com.cydabex.customkeyboard.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.cydabex.customkeyboard.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Robolectric keeps no record of the picker, so this shadow counts the calls. */
    @Implements(InputMethodManager.class)
    public static class PickerCountingShadow extends ShadowInputMethodManager {
        /**
         * The counter is static, so tests reset it before use rather than rely on it starting at
         * zero.
         */
        static int pickerShown;

        @Implementation
        protected void showInputMethodPicker() {
            pickerShown++;
        }
    }

    private final Application context = RuntimeEnvironment.getApplication();

    /** Firebase keeps its instances in static fields, tied to the application of the test that made them. */
    @Before
    public void forgetFirebase() throws ClassNotFoundException {
        // Nulling these cached statics makes the next Firebase call build fresh instances bound to
        // this test's application.
        ReflectionHelpers.setStaticField(FirebaseAnalytics.class, "zza", null);
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.gms.internal.measurement.zzz"), "zzb", null);
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.gms.measurement.internal.zzfw"), "zzb", null);
    }

    private MainActivity start() {
        // setup() runs the activity through create, start and resume, so views exist and their
        // click listeners are set before a test clicks them.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Firebase checks what it is sent on its own thread, within milliseconds; this waits a second. */
    private static void assertFirebaseRejectedNothing() throws InterruptedException {
        Thread.sleep(1000);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
            // A message containing either phrase counts as a rejected call, and the log text
            // becomes the failure message.
            assertFalse(item.msg, item.msg.contains("will not be logged") || item.msg.contains("setCurrentScreen"));
        }
    }

    @Test
    public void launcherEntryStartsTheStartScreen() throws InterruptedException {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // This resolves the launcher intent against the manifest, so it proves MainActivity is the
        // launcher target instead of assuming it.
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);

        // The activity gets the same intent a launcher would send.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                launch.setClassName(context, info.activityInfo.name)).setup().get();
        assertEquals("Custom Keyboard", ((TextView) activity.findViewById(R.id.tv_activity_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_extra).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_about_us).getVisibility());
        for (int link : new int[] {R.id.tv_lang_setting, R.id.tv_default_keyboard, R.id.tv_test}) {
            assertFalse(((TextView) activity.findViewById(link)).getText().toString().isEmpty());
        }
        // The subtitle set through the support action bar shows on toolbar1, which proves that
        // toolbar was installed as the support action bar.
        activity.getSupportActionBar().setSubtitle("support action bar");
        assertEquals("support action bar", ((Toolbar) activity.findViewById(R.id.toolbar1)).getSubtitle());
        assertFirebaseRejectedNothing();
    }

    @Test
    public void keyboardSettingsLinkOpensInputMethodSettings() throws InterruptedException {
        MainActivity activity = start();
        activity.findViewById(R.id.tv_lang_setting).performClick();
        // getNextStartedActivity returns the intent the click started; only its action is checked.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFirebaseRejectedNothing();
    }

    @Test
    @Config(shadows = PickerCountingShadow.class)
    public void defaultKeyboardLinkShowsThePicker() throws InterruptedException {
        PickerCountingShadow.pickerShown = 0;
        start().findViewById(R.id.tv_default_keyboard).performClick();
        // One click must open the picker exactly once.
        assertEquals(1, PickerCountingShadow.pickerShown);
        assertFirebaseRejectedNothing();
    }

    @Test
    public void tryHereDialogHoldsTheTextFieldAndDismissButtonClosesIt() {
        start().findViewById(R.id.tv_test).performClick();
        // The latest dialog is the one this click opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.et_try_keyboard) instanceof EditText);
        clickButton(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
    }

    /** Presses Back on a new start screen and answers the Rate Us dialog with the given button. */
    private MainActivity answerRateUs(int which) {
        MainActivity activity = start();
        // On the start screen, Back shows the Rate Us dialog instead of simply closing.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title is looked up by appcompat's alertTitle id because the dialog is an appcompat
        // AlertDialog.
        assertEquals("Rate Us", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        clickButton(dialog, which);
        return activity;
    }

    private static void clickButton(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling runs whatever the button listener posted to the main looper, such as dismissal or
        // starting an activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateUsYesOpensTheStoreAndKeepsTheScreen() {
        MainActivity activity = answerRateUs(DialogInterface.BUTTON_POSITIVE);
        // Activity checking is off by default, so the market intent is recorded even though
        // nothing handles it, and the screen stays open.
        assertEquals("market://details?id=com.cydabex.customkeyboard",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rateUsYesWithoutStoreOpensTheWebLinkAndFinishes() {
        // With checking on, starting an intent that no activity resolves fails; nothing handles
        // the market scheme here, so the code under test falls back.
        shadowOf(context).checkActivities(true);
        // This fake browser handles https VIEW intents in the DEFAULT category, so the web link
        // resolves while the market link still does not.
        ComponentName browser = new ComponentName("test.browser", "test.browser.Browser");
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        packageManager.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        packageManager.addIntentFilterForActivity(browser, filter);
        MainActivity activity = answerRateUs(DialogInterface.BUTTON_POSITIVE);
        // The fallback opens the https store page and then finishes the activity.
        assertEquals("https://market.android.com/details?id=com.cydabex.customkeyboard",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateUsYesWithNothingToOpenTheLinkShowsToast() {
        // With checking on and no browser registered, both links fail, so a toast is shown and the
        // activity stays open.
        shadowOf(context).checkActivities(true);
        MainActivity activity = answerRateUs(DialogInterface.BUTTON_POSITIVE);
        assertEquals("No Application Found to open link", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rateUsLaterFinishes() {
        // Answering Later closes the start screen.
        MainActivity activity = answerRateUs(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }
}
