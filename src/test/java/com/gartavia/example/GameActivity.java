/*
 * Host Activity for the tests. It owns one container, created with the Activity, and passes
 * onCreate, onActivityResult, onResume and onPause to it, each after the framework's own handling.
 */
package com.gartavia.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gartavia.container.IContainer;
import com.gartavia.container.JuHeSdkContainer_HuaWeiCore;

/** The game's part: it creates the channel container and forwards its Activity's calls to it. */
public class GameActivity extends Activity {
    /**
     * Created during construction, before onCreate, so tests can call it as soon as setup()
     * returns.
     */
    public final IContainer container = new JuHeSdkContainer_HuaWeiCore();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container.onCreate(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward, sign-in and purchase page results would never reach the container.
        container.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        container.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        container.onPause(this);
    }
}
