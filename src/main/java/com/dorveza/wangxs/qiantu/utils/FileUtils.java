/*
 * Copies one file to another path in 1444-byte chunks. After each chunk it sends the handler a
 * message with what = 110 and arg1 = the number of chunks written so far, then sleeps 10 ms, which
 * blocks the calling thread. A missing source file returns without any message. Any exception,
 * including one from a null handler or an interrupt, is printed and not passed on.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtils {

    public static void copyFile(String oldPath$Name, String newPath$Name,
                                Handler handler ) {
        try {
            File oldFile = new File(oldPath$Name);
            if (!oldFile.exists()) {
                //如文件路径不存在
                return;
            }

            try (FileInputStream fileInputStream = new FileInputStream(oldPath$Name);    //读入原文件
                 FileOutputStream fileOutputStream = new FileOutputStream(newPath$Name)) {
            // arg1 counts chunks, not bytes: a 5000-byte file sends 4 messages (3 × 1444 = 4332,
            // then 668 bytes).
            byte[] buffer = new byte[1444];
            int byteread = 0;
            int count = 0;
            while ((byteread = fileInputStream.read(buffer)) != -1) {
                count++;
                fileOutputStream.write(buffer, 0, byteread);
                Message msg = new Message();
                msg.what = 110;
                msg.arg1 = count;
                handler.sendMessage(msg);
                Thread.sleep(10);

            }
            fileInputStream.close();
            fileOutputStream.close();
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();


        }

    }

}
