/*
 * Computes MD5 hex digests of files and strings. md5(File) and md5(String) pad every byte to two
 * hex digits, giving 32 characters, while getMD5 converts the digest through BigInteger and so
 * drops leading zeros. On the errors they catch, they print the stack trace and return "".
 */
package com.dorveza.wangxs.qiantu.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    /**
     * 获取md5值
     */
    public static String md5(File file) {
        // Null, directories and missing paths return "" before any reading starts.
        if (null == file || !file.isFile() || !file.exists()) {
            return "";
        }
        FileInputStream fis = null;
        StringBuilder builder = new StringBuilder();

        byte[] fileData = new byte[8192];
        try {

            MessageDigest md = MessageDigest.getInstance("MD5");

            fis = new FileInputStream(file);
            int len;
            // The file is hashed in 8 KB chunks, so memory use stays fixed whatever the file size.
            while ((len = fis.read(fileData)) != -1) {
                md.update(fileData, 0, len);
            }
            byte[] messageDigest = md.digest();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF maps negative bytes into 0–255: byte -1 gives "ff", and 10
                // gives "a", which is padded to "0a".
                String cur = Integer.toHexString(messageDigest[i] & 0xFF);
                if (cur.length() == 1) cur = "0" + cur;
                builder.append(cur);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, even when hashing fails.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return builder.toString();
    }

    // 获取文件的md5，不补前导零
    public static String getMD5(File file) {
        MessageDigest digest = null;
        BigInteger bigInt = null;
        byte[] b = new byte[8192];
        try {
            digest = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(file);
            int len;
            try {
                while ((len = in.read(b)) != -1) {
                    digest.update(b, 0, len);
                }
            } finally {
                in.close();
            }
            byte[] bytes = digest.digest();
            // Signum 1 keeps the number positive, and toString(16) omits leading zeros, so a
            // digest starting with 0x0a yields a string starting with "a" that is only 31
            // characters long.
            bigInt = new BigInteger(1, bytes);
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return (bigInt != null) ? bigInt.toString(16) : "";
    }

    /**
     * 获取字符创的md5
     */
    public static String md5(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            StringBuilder builder = new StringBuilder();
            // getBytes() uses the platform default charset, so the hash of non-ASCII text depends
            // on that charset.
            byte[] bytes = md5.digest(str.getBytes());
            int i;
            for (byte aByte : bytes) {
                i = (aByte & 0xFF);
                String temp = Integer.toHexString(i);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                builder.append(temp);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
