// Stand-in for the Unity player's activity, which a Unity game's build supplies. It is on the test
// classpath only, so that a notification's tap has the activity that NotificationGenerator looks up.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty body, unlike Unity's class, whose onCreate creates and shows a UnityPlayer.
 */
public class UnityPlayerActivity extends Activity {
}
