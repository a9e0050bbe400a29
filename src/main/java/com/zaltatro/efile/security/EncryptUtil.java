/*
 * Decrypts text with AesEncryptionUtil using a key recovered through Base64Util; decrypt2 and
 * decrypt3 always return null.
 */
package com.zaltatro.efile.security;

public class EncryptUtil {
    public String decrypt1(String str) {
        if (str != null) {
            Base64Util base64Util = new Base64Util();
            String base64Str = "YmVEQkQzQTlBRkE5QTZCMkFDQjVBRUE3QTdGMkYzRjRGNQ==";
            String key = base64Util.decryptStr(base64Str);

            // The same key serves as both key arguments.
            return AesEncryptionUtil.decrypt(str, key, key);
        }

        return null;
    }

    public String decrypt2(String str) {
        return null;
    }

    public String decrypt3(String str) {
        return null;
    }
}
