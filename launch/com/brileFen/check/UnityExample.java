package com.brileFen.check;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Unity's part for the plug-ins: Robolectric is the device, an activity is UnityPlayer.currentActivity,
 * and each public method is called as Unity would. Run: mvn -q -B test-compile exec:exec
 * -Dlaunch.main=com.brileFen.check.UnityExample
 */
public class UnityExample {

    public static void main(String[] args) {
        // Runs the Unity class through JUnit so that its RobolectricTestRunner sets up the device.
        // Nothing here touches Android itself.
        Result result = JUnitCore.runClasses(Unity.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED: " + failure.getTrace());
        }
        // The exit code is 0 only when every test passed, so a build script can tell a failed run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** the activity manager of the device: tells which packages it is asked to kill */
    @Implements(ActivityManager.class)
    public static class KillLog extends ShadowActivityManager {
        /**
         * Static, so the list is not tied to one shadow instance and the test can read it after
         * the plug-in has called the activity manager.
         */
        static final List<String> killed = new ArrayList<>();

        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            killed.add(packageName);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(shadows = KillLog.class)
    public static class Unity {

        @Test
        public void play() {
            Activity activity = Robolectric.setupActivity(Activity.class);
            // The plug-ins reach the device through UnityPlayer.currentActivity, so it is set
            // before any of them is made.
            UnityPlayer.currentActivity = activity;

            // an sd card with 100 MB free (4096-byte blocks)
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // 25600 available blocks × 4096 bytes = 104,857,600 bytes = 100 MB free. The 51200
            // blocks in all make a 200 MB card.
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 51200, 25600, 25600);
            sdCardCheck check = new sdCardCheck();
            System.out.println("sd card free: " + check.getAvailaleSize() + " MB");
            // 500 MB is more than the 100 MB free, and 60 MB fits. alert() tells whether either
            // call brought up a dialog.
            System.out.println("CheckSdCard(500) -> " + check.CheckSdCard(500) + ", shows " + alert());
            System.out.println("CheckSdCard(60) -> " + check.CheckSdCard(60) + ", shows " + alert());
            // The stats stay registered, so this call differs from the one above only in the card
            // state.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
            System.out.println("card unmounted: CheckSdCard(60) -> " + check.CheckSdCard(60) + ", shows " + alert());

            install(activity, "com.example.othergame", 0);
            install(activity, "com.example.otherchat", 0);
            // The only system package. The listing below tags it " (system)".
            install(activity, "com.android.systemapp", ApplicationInfo.FLAG_SYSTEM);
            List<String> installed = new ArrayList<>();
            for (ApplicationInfo info : activity.getPackageManager().getInstalledApplications(0)) {
                installed.add(info.packageName + ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? " (system)" : ""));
            }
            System.out.println("own package: " + activity.getPackageName() + ", installed: " + installed);
            KillOtherProcess kill = new KillOtherProcess();
            kill.KillProcess();
            System.out.println("KillProcess -> activity manager asked to kill " + KillLog.killed);
            // Cleared between the calls, so the next print holds only what MustKillProcess asked
            // for.
            KillLog.killed.clear();
            kill.MustKillProcess();
            System.out.println("MustKillProcess -> activity manager asked to kill " + KillLog.killed
                    + " (it runs su and killall -HUP <package> for each other package itself)");
        }

        /** the latest dialog's title and message, once */
        private static String alert() {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog == null || !dialog.isShowing()) {
                return "no alert";
            }
            // Dismissed once read, so the next alert() call does not report the same dialog again.
            dialog.dismiss();
            return "alert [" + shadowOf(dialog).getTitle() + "] " + shadowOf(dialog).getMessage();
        }

        /** installs a made-up package on the shadow package manager (the Unity test uses it too) */
        static void install(Activity activity, String name, int flags) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.flags = flags;
            // Once installed on the shadow package manager, the package is listed by
            // getInstalledApplications.
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
    }
}
