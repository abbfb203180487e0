/*
 * Sets up a test screen: the toolbar becomes the action bar, the floating button shows a
 * placeholder snackbar, and the generate button posts a notification through
 * NotificationGenerator's seven-argument variant.
 */
package com.prirovia.localnotifications;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold toolbar, fab and generate_notif_button ids; otherwise findViewById
        // returns null and setting a listener below throws.
        setContentView(R.layout.activity_test);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });


        Button generateNotificationButton = (Button)findViewById(R.id.generate_notif_button);
        generateNotificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casting the millisecond clock to int keeps its low 32 bits, so each tap gets a
                // new notification id and request code, leaving earlier notifications posted.
                NotificationGenerator.generateNotification(getBaseContext(), (int)System.currentTimeMillis(), "Test notification", "This is test notification which is come from tap the button.", "http://google.com", "Confirm", "Decline");
            }
        });
    }
}
