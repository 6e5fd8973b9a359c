// Stand-in for Unity's com.unity3d.player.UnityPlayer (the Unity host, not available here):
// only the activity that Unity runs in, which the plug-ins in com.brileFen.check use.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

    /** the activity Unity runs in; the host (or an example) sets it */
    public static Activity currentActivity;
}
