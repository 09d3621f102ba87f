/*
 * Activity that, on creation, passes itself and the content taken from ComposeComponentsContent to
 * an external setup call for its screen.
 */
package com.selridex;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

public final class ComposeComponentsActivity extends ComponentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b.a_2.b(this, null, components.ComposeComponentsContent.INSTANCE.content(), 1, null);
    }
}
