package MilaRa;

import java.util.List;
import java.util.Vector;

/**
 * <p>Title: AccuPay2 - Data Objects - ByteVector</p>
 * <p>Description:
 * This class extends Vector, an ArrayList from Java, with the adition of an appendBytes Array
 * Updated - Added replace function to find pattern in bytelist and replace it on the fly
 * </p>
 */

public class ByteVector extends Vector {

    /**
     * Creates an empty ByteVector object
     */
    public ByteVector() {
        super();
    }

    /**
     * Creates a ByteVector object from an existing list
     * @param list Array of Bytes
     */
    public ByteVector(List list) {
        super(list);
    }

    /**
     * Converts the Vector of Bytes to a String
     * @return String
     */
    public String toString() {
        int nLen = size();
        byte[] bytes = new byte[nLen];
        String strReturn = "";
        Object[] aList = toArray();
        Byte bThis;
        for (int i = 0; i < nLen; i++) {
            // Every element must be a Byte, or this cast throws ClassCastException.
            bThis = (Byte) aList[i];
            bytes[i] = bThis.byteValue();
        }
        // Decodes with the platform default charset, so non-ASCII bytes may read differently on
        // other machines.
        strReturn = new String(bytes);
        return strReturn;
    }

    /**
     * Converts the Vector of Bytes to a byte array
     * @return byte[]
     */
    public byte[] toBytes() {
        // Follows the same Byte-only rule as toString but returns the raw bytes with no charset
        // decoding.
        int nLen = size();
        byte[] bytes = new byte[nLen];
        Object[] aList = toArray();
        Byte bThis;
        for (int i = 0; i < nLen; i++) {
            bThis = (Byte) aList[i];
            bytes[i] = bThis.byteValue();
        }
        return bytes;
    }

    /**
     * Works similar to a String's replace, except binary; replaces the first occurance of the pattern
     * and shifts the following bytes to accommodate size
     * @param strPattern String - please be sure that both strings are comprised of only ASCII
     * @param strReplacement String - please be sure that both strings are comprised of only ASCII
     */
    public void replace(String strPattern, String strReplacement) {
        // Lengths come from String.length() and the bytes from getBytes(), so both strings must be
        // single-byte text for the counts to match. The pattern must not be empty, because
        // bytesPattern[0] is read.
        int nLenReplacement = strReplacement.length();
        int nLenPattern = strPattern.length();
        byte[] bytesPattern = strPattern.getBytes();
        byte[] bytesReplacement = strReplacement.getBytes();
        // Gives the number of positions where a full pattern can still start; e.g. size 10 and
        // pattern 3 give 8 starts, 0 to 7.
        int nLen = size() - nLenPattern + 1;
        boolean bMatch = false;
        Byte bThis;
        boolean bStillChecking = true;
        int i = 0;
        while (!bMatch && i < nLen) {
            bThis = (Byte) get(i);
            if (bThis.byteValue() == bytesPattern[0]) {
                bStillChecking = true;
                for (int j = 1; bStillChecking && j < nLenPattern; j++) {
                    bThis = (Byte) get(i + j);
                    if (bThis.byteValue() != bytesPattern[j]) {
                        bStillChecking = false;
                    }
                }
                if (bStillChecking) {
                    bMatch = true;
                }
            }
            i++;
        }
        if (bMatch) {
            // The loop moved i one past the match, so step back to its start.
            i--;
            removeRange(i, i + nLenPattern);
            // Only the first match is replaced; the replacement is inserted at the same spot and
            // later bytes shift.
            for (int j = i; j < i + nLenReplacement; j++) {
                add(j, Byte.valueOf(bytesReplacement[j - i]));
            }
        }
    }

    /**
     * Gets an element between 2 tags such as <xmldata>data</xmldata> for a parameter strName of xmldata
     * @param strName String
     * @return byte[]
     */
    public byte[] getElement(String strName) {
        byte[] byteData = null;
        String strStart = "<" + strName + ">";
        // Both tags are found with find, so its large-vector window applies to them as well.
        int nStartLoc = find(strStart);
        if (nStartLoc > -1) {
            String strEnd = "</" + strName + ">";
            int nEndLoc = find(strEnd);
            int nNameLen = strName.length();
            // Skips '<', the name and '>'; e.g. "<a>xy</a>" gives start 0+1+2=3 and end 5, which
            // yields "xy".
            nStartLoc += nNameLen + 2;
            if (nEndLoc > nStartLoc) {
                int nLen = nEndLoc - nStartLoc;
                byteData = new byte[nLen];
                Byte bThis;
                for (int i = nStartLoc; i < nEndLoc; i++) {
                    bThis = (Byte) get(i);
                    byteData[i - nStartLoc] = bThis.byteValue();
                }
            }
        }
        // Returns null when the start tag is missing or the end tag does not lie after the content
        // start, so an empty element such as "<a></a>" also gives null.
        return byteData;
    }

    /**
     * Looks for a string pattern in the bytevector and returns the position that the string begins
     * @param strFind String
     * @return int
     */
    public int find(String strFind) {
        int nLenFind = strFind.length();
        byte[] bytesFind = strFind.getBytes();
        // After the increment below, nLen is the count of candidate starts: size minus pattern
        // length plus 1.
        int nLen = size() - nLenFind;
        boolean bMatch = false;
        Byte bThis;
        boolean bStillChecking = true;
        int i = 0;
        nLen++;
        // For large vectors only the last 200 positions are searched
        if (nLen > 300) i = nLen - 200;
        while (!bMatch && i < nLen) {
            bThis = (Byte) get(i);
            if (bThis.byteValue() == bytesFind[0]) {
                bStillChecking = true;
                for (int j = 1; bStillChecking && j < nLenFind; j++) {
                    bThis = (Byte) get(i + j);
                    if (bThis.byteValue() != bytesFind[j]) {
                        bStillChecking = false;
                    }
                }
                if (bStillChecking) {
                    bMatch = true;
                }
            }
            i++;
        }
        if (bMatch) {
            // i was advanced once past the match; undoing that returns the start index. -1 means
            // not found.
            i--;
            return i;
        } else {
            return -1;
        }
    }

    /**
     * Adds a String to the end of the Byte Array
     * @param strAdd2Bytes String
     */
    public void appendString(String strAdd2Bytes) {
        // Copies length() bytes, so the text should be single-byte for all of it to be appended.
        int nLen = strAdd2Bytes.length();
        byte[] b1 = strAdd2Bytes.getBytes();
        for (int i = 0; i < nLen; i++) {
            add(Byte.valueOf(b1[i]));
            // Runs at i = 0, 100000, 200000 and so on, printing progress and requesting garbage
            // collection each time.
            if ((i % 100000) == 0) {
                System.out.println("completed " + i);
                Runtime.getRuntime().gc();
            }
        }
    }

    /**
     * Adds the byte Array to the end of the existing byte Array
     * @param bytes2Append byte[]
     */
    public void appendBytes(byte[] bytes2Append) {
        int nLen = bytes2Append.length;
        for (int i = 0; i < nLen; i++) {
            add(Byte.valueOf(bytes2Append[i]));
        }
    }

    /**
     * Adds the byte Array if it is below a certain length to the end of the existing byte Array
     * @param bytes2Append byte[]
     * @param nMaxLength int
     */
    public void appendBytes(byte[] bytes2Append, int nMaxLength) {
        // Copies at most nMaxLength bytes from the start; e.g. 10 bytes with a max of 4 appends
        // bytes 0 to 3.
        int nLen = bytes2Append.length;
        if (nLen > nMaxLength) {
            nLen = nMaxLength;
        }
        for (int i = 0; i < nLen; i++) {
            add(Byte.valueOf(bytes2Append[i]));
        }
    }

    /**
     * Adds the byte Array if it is below a certain length to the end of the existing byte Array
     * @param bytes2Append byte[]
     * @param nOffset int
     * @param nMaxLength int
     */
    public void appendBytes(byte[] bytes2Append, int nOffset, int nMaxLength) {
        // A null array leaves the vector unchanged.
        if (bytes2Append == null) return;
        // The end index is clipped to the array length; e.g. length 10, offset 6 and max 8 copy
        // indexes 6 to 9.
        int nLen = nOffset + nMaxLength;
        if (nLen > bytes2Append.length) {
            nLen = bytes2Append.length;
        }
        for (int i = nOffset; i < nLen; i++) {
            add(Byte.valueOf(bytes2Append[i]));
        }
    }
}
