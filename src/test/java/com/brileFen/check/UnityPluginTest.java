package com.brileFen.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UnityExample.KillLog.class)
public class UnityPluginTest {

    private Activity activity;

    @Before
    public void setUp() {
        UnityExample.KillLog.killed.clear();
        activity = Robolectric.setupActivity(Activity.class);
        UnityPlayer.currentActivity = activity;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 100 MB free (blocks of 4096 bytes)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 51200, 25600, 25600);
    }

    @Test
    public void gameLargerThanFreeSpaceShowsAlertAndAnswersFalse() {
        assertFalse(new sdCardCheck().CheckSdCard(101));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("sd\u9357\u2033\u58bf\u6d63\u6b11\u2516\u95c2\u7fe0\u7b09\u74d2\u5145\u4e92\u701b\u6a3a\u504d\u5a13\u544a\u5799\u93c1\u7248\u5d41!",
                shadowOf(alert).getMessage().toString());
    }

    @Test
    public void gameThatFitsAnswersTrueWithoutAlert() {
        assertTrue(new sdCardCheck().CheckSdCard(100));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noCardShowsNoCardAlert() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertFalse(new sdCardCheck().CheckSdCard(1));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("sd\u9357\u2033\u7d13\u752f\ufffd,\u704f\u55d7\ue1f1\u9477\u5b58\u7236\u93b4\u5fd4\u68e4\u5a09\u66e1\u7e4d\u741b\u5c8b\u7d12",
                shadowOf(alert).getMessage().toString());
    }

    @Test
    public void killProcessKillsOnlyOtherNonSystemPackages() {
        UnityExample.Unity.install(activity, "com.other.game", 0);
        UnityExample.Unity.install(activity, "com.other.tool", 0);
        UnityExample.Unity.install(activity, "com.android.settings", ApplicationInfo.FLAG_SYSTEM);
        new KillOtherProcess().KillProcess();
        assertFalse(UnityExample.KillLog.killed.contains(activity.getPackageName()));
        assertEquals(Arrays.asList("com.other.game", "com.other.tool"), UnityExample.KillLog.killed);
    }

    @Test
    public void mustKillProcessHangsUpOtherPackagesThroughTheRootShellAndLeavesNoProcessRunning() throws Exception {
        // a running process of the other package, named as its package
        File program = new File(Files.createTempDirectory("unity").toFile(), "com.other.game");
        Files.copy(Paths.get("/bin/sleep"), program.toPath());
        program.setExecutable(true);
        Process other = new ProcessBuilder(program.getPath(), "60").start();
        long children = ProcessHandle.current().children().count();
        UnityExample.Unity.install(activity, "com.other.game", 0);
        new KillOtherProcess().MustKillProcess();
        assertTrue(other.waitFor(10, TimeUnit.SECONDS));
        assertEquals(children - 1, ProcessHandle.current().children().count());
    }
}
