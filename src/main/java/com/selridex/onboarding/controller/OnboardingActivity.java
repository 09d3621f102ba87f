package com.selridex.onboarding.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.firsthulltrains.R;

/**
 * The introduction to the app: what it does, with a button that closes it. From the settings
 * screen it is shown again on request, with a close button.
 */
public class OnboardingActivity extends AppCompatActivity {

    private static final String EXTRA_FROM_SETTINGS = "from_settings";
    private static final String EXTRA_SHOW_CLOSE = "show_close";

    public static void start(Activity activity, boolean fromSettings, boolean showClose) {
        Intent intent = new Intent(activity, OnboardingActivity.class);
        intent.putExtra(EXTRA_FROM_SETTINGS, fromSettings);
        intent.putExtra(EXTRA_SHOW_CLOSE, showClose);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        boolean showClose = getIntent().getBooleanExtra(EXTRA_SHOW_CLOSE, false);
        View close = findViewById(R.id.onboardingClose);
        close.setVisibility(showClose ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> finish());
        findViewById(R.id.onboardingDone).setOnClickListener(v -> finish());
    }
}
