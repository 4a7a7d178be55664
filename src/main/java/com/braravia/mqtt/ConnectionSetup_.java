/*
 * Wires the setup activity to its layout. It requests a fullscreen window without a title and
 * inflates the connection layout. After every setContentView variant, it finds the two text fields
 * and attaches one click listener to each of the four buttons. It also overrides randomizeName so
 * that generating a name runs as a task posted to a Handler.
 */
package com.braravia.mqtt;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.braravia.taskNwrite.R;

public final class ConnectionSetup_
    extends ConnectionSetup
{

    /**
     * Bound to the looper of the thread that constructs the activity, which for an Android
     * activity is the main thread.
     */
    private Handler mainHandler = new Handler();

    /**
     * Gives RandomizeNameRunnable a way to reach the base implementation, which the override below
     * would otherwise replace.
     */
    void superRandomizeName() {
        super.randomizeName();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Window features must be requested before any content is set, so these calls come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        setContentView(R.layout.connection);
    }

    private void bindViews() {
        findViewById(R.id.button_share_new_channel);
        findViewById(R.id.button_create_new_channel);
        // The base class's click handlers read these fields, so they stay null until a layout has
        // been set.
        channelInput = ((EditText) (findViewById(R.id.editText_connect_to_channel)));
        createInput = ((EditText) (findViewById(R.id.editText_create_new_channel)));
        findViewById(R.id.button_connect_to_channel);
        findViewById(R.id.button_wifi_connection);
        View view = findViewById(R.id.button_wifi_connection);
        // The null check skips any button that the current layout lacks.
        if (view != null)
            view.setOnClickListener(new StartSessionClickListener(this));
        view = findViewById(R.id.button_connect_to_channel);
        if (view != null)
            view.setOnClickListener(new JoinChannelClickListener(this));
        view = findViewById(R.id.button_share_new_channel);
        if (view != null)
            view.setOnClickListener(new ShareClickListener(this));
        view = findViewById(R.id.button_create_new_channel);
        if (view != null)
            view.setOnClickListener(new RandomizeNameClickListener(this));
    }

    public final void setContentView(int i) {
        super.setContentView(i);
        bindViews();
    }

    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams) {
        super.setContentView(view, layoutparams);
        bindViews();
    }

    public final void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public final void randomizeName() {
        // The base class's create handler calls randomizeName, so this override makes that click
        // post the work instead of running it inline.
        mainHandler.post(new RandomizeNameRunnable(this));
    }
}
