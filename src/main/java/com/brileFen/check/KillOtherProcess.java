package com.brileFen.check;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.unity3d.player.UnityPlayer;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

public class KillOtherProcess {

    private List<ActivityManager.RunningAppProcessInfo> infos;

    public void KillProcess(){

        List<ApplicationInfo> packages = UnityPlayer.currentActivity.getPackageManager().
                getInstalledApplications(0);
        String selfPackageName = UnityPlayer.currentActivity.getPackageName();

        ActivityManager mActivityManager = (ActivityManager) UnityPlayer.currentActivity
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ApplicationInfo packageInfo : packages) {
            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) { // 系统应用

            } else if (!packageInfo.packageName.equals(selfPackageName)) { // 第三方应用
                mActivityManager.killBackgroundProcesses(packageInfo.packageName);
            }
        }
    }


    public void MustKillProcess(){

        List<ApplicationInfo> packages = UnityPlayer.currentActivity.getPackageManager().
                getInstalledApplications(0);
        String selfPackageName = UnityPlayer.currentActivity.getPackageName();


        ActivityManager mActivityManager = (ActivityManager) UnityPlayer.currentActivity
                .getSystemService(Context.ACTIVITY_SERVICE);

        //获取运行的Pname跟PID 集合
        infos = mActivityManager.getRunningAppProcesses();
        for (ApplicationInfo packageInfo : packages) {
            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) { // 系统应用

            } else if (!packageInfo.packageName.equals(selfPackageName)) { // 第三方应用
                KillProcessCommand(packageInfo.packageName);
            }
        }



    }


    public void KillProcessCommand(String PName)
    {
        if(infos!=null)
        killProcessWithPid(PName);

    }


    private void killProcessWithPid(int pid)
    {

        try {

            Process rootProcess = Runtime.getRuntime().exec(new String[]{"su"});

            String pcommand=String.format("kill -9 %s",String.valueOf(pid));//将pid改成字符串形式，即String.valueOf(pid)
            System.out.println("Have Kill Processes!!!---killProcessWithPid--command:" + pcommand);
            BufferedWriter bWriter = new BufferedWriter(new OutputStreamWriter( rootProcess.getOutputStream()),2048);
            try {
                bWriter.write(pcommand);
                bWriter.newLine();
                bWriter.flush();
            } catch (IOException e) {
                System.out.println("Kill Processes!!!---IOException");
            }
        } catch (Exception e) {

            System.out.println("Kill Processes!!!---Device not rooted");

            e.printStackTrace();
        }
    }


    private void killProcessWithPid(String pid)
    {

        try {

            Process rootProcess = Runtime.getRuntime().exec(new String[]{"su"});

            // 按包名结束进程: killall runs in the root shell, which ends with its input
            String cmdString="killall -HUP " + pid;
            BufferedWriter bWriter = new BufferedWriter(new OutputStreamWriter( rootProcess.getOutputStream()));
            bWriter.write(cmdString);
            bWriter.newLine();
            bWriter.close();
            rootProcess.waitFor();
            rootProcess.destroy();
        }
        catch (Exception localException) {
            System.out.println("Kill Processes!!!---Device not rooted");
            localException.printStackTrace();
        }
    }


}
