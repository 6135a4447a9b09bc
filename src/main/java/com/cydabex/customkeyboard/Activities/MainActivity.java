/*
 * Hosts the app's launcher screen: it styles the toolbar title and three text buttons with one
 * font loaded from assets, and wires each button to a keyboard task. One button opens the system
 * input-method settings, one shows the input-method picker, and the third pops a dialog holding an
 * inflated test layout. An AnalyticsClass, created in onCreate before any listener can fire, logs
 * the two keyboard taps as events and reports the screen name on each resume. Pressing back shows
 * a rating prompt instead of the default exit; its buttons either open the store listing or finish
 * the activity.
 */
package com.cydabex.customkeyboard.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cydabex.customkeyboard.R;
import com.cydabex.customkeyboard.Utils.AnalyticsClass;
import com.cydabex.customkeyboard.ads.AdaptiveAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate and used only by the click listeners set up there.
     */
    TextView tvLanguageSetting, tvDefaultKeyboard, tvTestHere;
    /**
     * onResume reads this field without a null check. That relies on onCreate running before the
     * first onResume, as the Android lifecycle guarantees.
     */
    AnalyticsClass analyticsClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // The typeface is loaded once and shared by the title and all three buttons, so changing
        // the asset name here restyles all four views.
        Typeface typeface = Typeface.createFromAsset(getAssets() , "BubblegumSans-Regular.otf");

        Toolbar toolbar =  findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);

        TextView tvActivityName = findViewById(R.id.tv_activity_name);
        tvActivityName.setText(R.string.ime_name);
        tvActivityName.setTypeface(typeface);

        TextView tvExtra = findViewById(R.id.tv_extra);
        tvExtra.setVisibility(View.GONE);


        ImageView ivAboutUs = findViewById(R.id.iv_about_us);
        ivAboutUs.setVisibility(View.VISIBLE);

        // Created before any listener is attached, so every tap handler below finds it ready.
        analyticsClass = new AnalyticsClass(this);

        tvLanguageSetting = findViewById(R.id.tv_lang_setting);
        tvDefaultKeyboard = findViewById(R.id.tv_default_keyboard);
        tvTestHere = findViewById(R.id.tv_test);

        tvLanguageSetting.setTypeface(typeface);
        tvDefaultKeyboard.setTypeface(typeface);
        tvTestHere.setTypeface(typeface);

        tvTestHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A fresh builder and dialog are made on each tap, so repeated taps can stack
                // dialogs if the first is not dismissed.
                AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);


                dialog.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                // The view is inflated with a null parent, so the layout_ attributes on the
                // layout's root element are ignored.
                View mView = getLayoutInflater().inflate(R.layout.custom_aleartdialog, null);
                dialog.setView(mView);
                dialog.show();
            }
        });

        tvLanguageSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is logged before the intent is sent, so it is recorded even if the
                // settings screen fails to open.
                analyticsClass.sendEventAnalytics("Language_Setting","Tapped");
                Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                startActivityForResult(intent, 0);
            }
        });


        tvDefaultKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyticsClass.sendEventAnalytics("Choose_input_Language","Tapped");
                // The picker lists only keyboards already enabled, so the keyboard appears here
                // only after the user switches it on in the settings that the other button opens.
                InputMethodManager imeManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                imeManager.showInputMethodPicker();
            }
        });
    }


    // Firebase takes the current screen only from a resumed activity.
    @Override
    protected void onResume() {
        super.onResume();
        analyticsClass.sendScreenAnalytics(this,"Main Activity");
    }

    /**
     * super is never called, so back does not close the screen by itself. The activity ends only
     * through the finish calls in the dialog handlers, and cancelling the dialog leaves the
     * activity open.
     */
    @Override
    public void onBackPressed() {


        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object


        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Rate Us");
        builder.setMessage("We value your feedback, please let us know what do you feel about this app.");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + appPackageName));
                    startActivity(intent);
                } catch (Exception anfe) {
                    try {
                        Uri uri = Uri.parse("https://market.android.com/details?id=" + appPackageName);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        // Reached only when neither the market URI nor the web URI can be opened.
                        Toast.makeText(MainActivity.this,"No Application Found to open link",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    private void showBanner(){

        AdaptiveAds adaptiveAds = new AdaptiveAds(this);
        FrameLayout adContainer = findViewById(R.id.adView);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdSize(adaptiveAds.getAdSize());
        adView.loadAd(adRequest);
    }


}
