/*
 * Declares an encryption contract in which encrypt turns clear text into bytes and decrypt turns
 * text plus a byte array back into a String. Both may throw GeneralSecurityException.
 */
package MilaRa;

import java.security.GeneralSecurityException;

/**
 * <p>Title: AccuPay Cryption Base</p>
 */
public interface EncryptionBase {
    // Get Encoded Key
    public byte[] getEncodedKey();

    public byte[] getEncodedKey2();

    public byte[] encrypt(String strClearText, String strDecodersTRanside64) throws GeneralSecurityException;

    public String decrypt(String strEncodersText, byte[] push2Decode) throws GeneralSecurityException;

}
