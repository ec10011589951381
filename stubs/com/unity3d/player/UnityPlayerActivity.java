// Stand-in for Unity's player activity.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity
{
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set directly here; Unity's activity builds a UnityPlayer view, whose constructor sets
        // this, and shows it.
        UnityPlayer.currentActivity = this;
    }
}
