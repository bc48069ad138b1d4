/*
 * Unit tests for ByteVector covering appends, searches, replacements, reading a tagged element and
 * bounded appends.
 */
package MilaRa;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class ByteVectorTest {

    @Test
    public void appendsFindsAndReplacesBytes() {
        ByteVector bytes = new ByteVector();
        bytes.appendString("ab");
        bytes.appendBytes("cd".getBytes());
        assertEquals("abcd", bytes.toString());
        assertArrayEquals("abcd".getBytes(), bytes.toBytes());
        // "abcd" holds "cd" starting at index 2, and a pattern that is absent gives -1.
        assertEquals(2, bytes.find("cd"));
        assertEquals(-1, bytes.find("x"));

        bytes.replace("d", "ZZ");
        assertEquals("abcZZ", bytes.toString());
        // An empty replacement deletes the match, so "abcZZ" becomes "acZZ".
        bytes.replace("b", "");
        assertEquals("acZZ", bytes.toString());
    }

    @Test
    public void getElementReadsBetweenTags() {
        ByteVector bytes = new ByteVector();
        bytes.appendString("<xmldata>data</xmldata>");
        assertEquals("data", new String(bytes.getElement("xmldata")));
        assertNull(bytes.getElement("other"));
    }

    @Test
    public void appendBytesKeepsWithinLimits() {
        ByteVector bytes = new ByteVector();
        // The two-argument call appends only the first two bytes, "ab". The next call starts at
        // index 4 and stops at the array's end despite the larger 10, adding "ef". A null array
        // adds nothing.
        bytes.appendBytes("abcdef".getBytes(), 2);
        bytes.appendBytes("abcdef".getBytes(), 4, 10);
        bytes.appendBytes(null, 0, 1);
        assertEquals("abef", bytes.toString());
    }
}
