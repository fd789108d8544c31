/*
 * Computes the MD5 digest of a string as lowercase hex text, 32 characters for MD5's 16 bytes.
 * MD5Encode turns the string into bytes and digests them, then byteArrayToHexString maps each byte
 * to two digits through byteToHexString and the hexDigits table.
 */
package ej.easyjoy.multicalculator.cn.wxapi;

import java.security.MessageDigest;

public class MD5Utils {
    /**
     * MD5加密，未指定编码时使用平台默认编码
     *
     * @param originString   原字符串
     * @param encodeCharsets 加密字符编码
     * @return 返回MD5加密后字符
     */
    public static String MD5Encode(String originString, String encodeCharsets) {
        String resultString = null;
        try {
            resultString = new String(originString);
            MessageDigest md = MessageDigest.getInstance("MD5");
            if (null == encodeCharsets || "".equals(encodeCharsets))
                resultString = byteArrayToHexString(md
                        .digest(resultString.getBytes()));
            else
                resultString = byteArrayToHexString(md
                        .digest(resultString.getBytes(encodeCharsets)));
        } catch (Exception exception) {
        }
        // Any exception is swallowed. An unknown charset name returns the unhashed copy of the
        // input, and a null input returns null.
        return resultString;
    }

    private static String byteArrayToHexString(byte byteArray[]) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int index = 0; index < byteArray.length; index++)
            stringBuffer.append(byteToHexString(byteArray[index]));
        return stringBuffer.toString();
    }

    private static String byteToHexString(byte originByte) {
        // Java bytes are signed, so adding 256 maps them into 0..255. For example, -1 becomes 255,
        // which gives digits 15 and 15, or "ff", while 10 gives "0a".
        int index = originByte;
        if (index < 0)
            index += 256;
        int i = index / 16;
        int j = index % 16;
        return hexDigits[i] + hexDigits[j];
    }

    private static final String hexDigits[] = {
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "a", "b", "c", "d", "e", "f"};
}
