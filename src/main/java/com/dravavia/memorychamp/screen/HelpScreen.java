/*
 * Help screen that shows the help layout; its play button only goes back, which returns to
 * whichever screen opened it.
 */
package com.dravavia.memorychamp.screen;

import android.os.Bundle;
import android.view.View;

import com.dravavia.memorychamp.AppMainActivity;
import com.dravavia.memorychamp.R;

public class HelpScreen extends AppMainActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_screen);
        findViewById(R.id.play).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.play) {
            onBackPressed();
        }
    }
}
