package com.brileFen.check;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.StatFs;

import com.unity3d.player.UnityPlayer;

import java.io.File;

public class sdCardCheck {


    public boolean CheckSdCard(int sizeGame)
    {
        System.out.println("CheckSdCard---0!!");

        boolean Allowgo=false;
        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {//判断手机是否安装了sd卡
            ShowAlert("\u93bb\u612e\u305a","sd\u9357\u2033\u7d13\u752f\ufffd,\u704f\u55d7\ue1f1\u9477\u5b58\u7236\u93b4\u5fd4\u68e4\u5a09\u66e1\u7e4d\u741b\u5c8b\u7d12",true);
        }
        else
        {

            long fsize = getAvailaleSize();
            int availableSize=(int)fsize;
            if(availableSize<sizeGame)
            {
                ShowAlert("\u93bb\u612e\u305a","sd\u9357\u2033\u58bf\u6d63\u6b11\u2516\u95c2\u7fe0\u7b09\u74d2\u5145\u4e92\u701b\u6a3a\u504d\u5a13\u544a\u5799\u93c1\u7248\u5d41!",false);
            }
            else
            {
                Allowgo=true;
            }

        }
        return  Allowgo;
    }


    // 弹出提示框, isQuit 为 true 时点击按钮后退出
    private void ShowAlert(String title, String tips, final boolean isQuit) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        UnityPlayer.currentActivity);
                if (title != null)
                    builder.setTitle(title);
                if (tips != null)
                    builder.setMessage(tips);
                builder.setNegativeButton("\u7ead\ue1bc\u757e", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isQuit) {
                            UnityPlayer.currentActivity.finish();
                            System.exit(0);

                        }

                    }
                });
                builder.create().show();

            }
        });


    }









    /**
     * 根据路径得到存储设备的可用容量
     * MB
     */
    public long getAvailaleSize()
    {
        File path = Environment.getExternalStorageDirectory();//取得sdcard文件路径
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return (availableBlocks * blockSize)/1024/1024;
    }
    


 
}
