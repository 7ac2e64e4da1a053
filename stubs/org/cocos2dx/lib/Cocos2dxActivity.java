// Stand-in for the cocos2d-x engine activity: loads the game library, shows a plain game view.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.loadLibrary("game");
        // A plain View here, not the engine's GL surface view.
        setContentView(new View(this));
    }
}
