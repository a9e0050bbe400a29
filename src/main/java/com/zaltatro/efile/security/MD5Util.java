package com.zaltatro.efile.security;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 编码工具类
 */
public class MD5Util {

    /**
     * Returns 32 lowercase hex digits, or null if MD5 is unavailable or reading fails.
     */
    public static String md5ForFile(File file) {
        try {

            //create MD5 Algorithm Object
            MessageDigest md5 = MessageDigest.getInstance("MD5");

            //create stream that reads the file
            try (FileInputStream fileInputStream = new FileInputStream(file);
                 //wrap the stream so that read bytes update the digest
                 DigestInputStream digestInputStream = new DigestInputStream(fileInputStream, md5)) {

                byte[] buffer = new byte[1024];
                while (digestInputStream.read(buffer) > 0) ;
            }

            byte[] resultByteArray = md5.digest();

            //MD5 is 32 hexadecimal digits
            StringBuilder stringBuilder = new StringBuilder(resultByteArray.length * 2);
            for (byte b : resultByteArray) {
                //convert b to integer
                int bInt = b & 0xff;
                // Example: 0x0A becomes "0a", so each byte is always two digits.
                if (bInt < 16) {
                    //if bInt convert to hexadecimal is one digit, pad with a leading 0
                    stringBuilder.append("0");
                }
                stringBuilder.append(Integer.toHexString(bInt));
            }

            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Hashes the UTF-8 bytes. Any exception, including a null str, yields "" rather than null.
     */
    public String getMD5Code(String str) {
        try {
// 生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
// 计算md5函数
            md.update(str.getBytes("utf-8"));
            byte[] hash = md.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                if ((Integer.toHexString(0xFF & hash[i])).length() == 1)
                    hexString.append("0").append(Integer.toHexString(0xFF & hash[i]));
                else
                    hexString.append(Integer.toHexString(0xFF & hash[i]));
            }
            return hexString.toString();
        } catch (Exception e) {
        }
        return "";
    }
}
