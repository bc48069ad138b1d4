/*
 * Unit tests for the helpers in Utility: tag-based XML and brace-template parsing, JSON field
 * lookup, text escaping, money rounding through RegionalDecimalFormat, file, zip and socket I/O,
 * colour packing, text wrapping, image loading and data-object class lookup. Tests that depend on
 * the working directory or the default locale set user.dir or Locale and restore the old value in
 * a finally block, so later tests see the original settings. Files are written only under the
 * JUnit temporary directory.
 */
package MilaRa;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.CompletableFuture;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class UtilityTest {

    /**
     * Shared XML sample with two Item elements; the first carries attributes whose value "Big Mac"
     * contains a space, and it shows that lookups return the first match.
     */
    static final String ORDER = "<Order><OrderId>42</OrderId><Total>12.50</Total>"
        + "<Item qty=2 name=Big Mac>Burger</Item><Item qty=1>Fries</Item></Order>";

    /**
     * JSON sample mixing a string, a number, a boolean, a null, a string array and an array of
     * objects, one of which holds a nested object.
     */
    static final String JSON = "{\"name\":\"Bob\",\"total\":12.75,\"ok\":true,\"none\":null,\"tags\":[\"a\",\"b\"],"
        + "\"items\":[{\"sku\":\"A1\",\"opt\":{\"x\":1}},{\"sku\":\"B2\"}]}";

    /**
     * Brace template with a plain {Name} tag and two Row blocks that each carry an id attribute.
     */
    static final String TEMPLATE = "Hello {Name}! {Row id=1}a{/Row}{Row id=2}b{/Row}";

    /**
     * JUnit creates a fresh directory for each test and deletes it afterwards; every file these
     * tests write goes here.
     */
    @TempDir
    Path dir;

    @Test
    public void readsXmlValues() {
        assertEquals("42", Utility.getElement("OrderId", ORDER));
        assertEquals(42, Utility.getIntElement("OrderId", ORDER));
        assertEquals(42L, Utility.getLongElement("OrderId", ORDER));
        assertEquals(12.5, Utility.getDoubleElement("Total", ORDER));
        // With two Item elements, the first one's content is returned; attributes on the opening
        // tag do not stop the match.
        assertEquals("Burger", Utility.getElement("Item", ORDER));
        assertEquals("<Total>12.50</Total>", Utility.getXmlBlock("Total", ORDER));
        assertEquals(List.of("Burger", "Fries"), Utility.getElementList("Item", ORDER));

        // getElements parses a flat run of elements into a Hashtable keyed by tag, and the typed
        // getters read from that table just as they read from raw XML.
        Hashtable elements = Utility.getElements("<OrderId>42</OrderId><Total>12.50</Total><Paid>true</Paid>");
        assertEquals(42, Utility.getIntElement("OrderId", elements));
        assertEquals(42L, Utility.getLongElement("OrderId", elements));
        assertEquals(12.5, Utility.getDoubleElement("Total", elements));
        assertTrue(Utility.getBooleanElement("Paid", elements));
        assertEquals("12.50", Utility.getElement("Total", elements));
        assertEquals("", Utility.getElement("Missing", elements));

        // Missing tags yield empty, zero or false defaults, while getLiteralElement returns null,
        // which is how a caller can tell an absent element from a present one.
        assertEquals("", Utility.getElement("Missing", ORDER));
        assertEquals(0, Utility.getIntElement("Missing", ORDER));
        assertEquals(0.0, Utility.getDoubleElement("Missing", ORDER));
        assertFalse(Utility.getBooleanElement("Missing", ORDER));
        assertNull(Utility.getLiteralElement("Missing", ORDER));
        assertEquals("12.50", Utility.getLiteralElement("Total", ORDER));
    }

    @Test
    public void readsXmlAttributes() {
        Hashtable attributes = new Hashtable();
        // This overload fills the given Hashtable with the first match's attributes; an unquoted
        // value may contain a space, as "Big Mac" shows.
        assertEquals("Burger", Utility.getElement("Item", ORDER, attributes));
        assertEquals("2", attributes.get("qty"));
        assertEquals("Big Mac", attributes.get("name"));

        Vector parameters = new Vector();
        // The parameters Vector receives one attribute table per matched element, in the same
        // order as the returned contents.
        Vector items = Utility.getElementList("Item", "<Item qty=2 name=Big Mac>Burger</Item><Item qty=1 note=N/A>Fries</Item>", parameters);
        assertEquals(List.of("Burger", "Fries"), items);
        assertEquals(2, parameters.size());
        assertEquals("Big Mac", ((Hashtable) parameters.get(0)).get("name"));
        assertEquals("1", ((Hashtable) parameters.get(1)).get("qty"));
        assertFalse(((Hashtable) parameters.get(1)).containsKey("note"));
    }

    @Test
    public void booleanElementFallsBackToDefault() {
        String xml = "<Open>true</Open><Closed>false</Closed>";
        assertTrue(Utility.getBooleanElement("Open", xml));
        // The default applies only when the tag is absent, so a present "false" wins over a
        // default of true.
        assertFalse(Utility.getBooleanElement("Closed", xml, true));
        assertTrue(Utility.getBooleanElement("Missing", xml, true));
    }

    @Test
    public void editsXml() {
        // replaceXmlBlock swaps the whole element, tags included, and returns the input unchanged
        // when the tag is absent.
        assertEquals("<r><z>q</z><c/></r>", Utility.replaceXmlBlock("<r><a>x</a><c/></r>", "a", "<z>q</z>"));
        assertEquals("<r/>", Utility.replaceXmlBlock("<r/>", "a", "<z/>"));
        assertEquals("<r>1</a>2</a></r>", Utility.replaceXmlDataTag("<r><a>1</a><a>2</a></r>", "a", ""));
    }

    @Test
    public void fillsBraceTemplates() {
        // Fills the {Name} tag; only the text up to the first Row block is checked.
        assertTrue(Utility.replaceDataTag(TEMPLATE, "Name", "Bob").startsWith("Hello Bob! {Row id=1}"));
        // Each {Row ...}...{/Row} pair contributes its inner text, with the opening tag's
        // attributes dropped.
        assertEquals(List.of("a", "b"), Utility.getTaggedList("Row", TEMPLATE));
        assertEquals("a", Utility.getBlock("Row", TEMPLATE));
        assertEquals("a", Utility.getTag("Row", TEMPLATE));
        assertEquals("a", Utility.getDataBlockContents("Row", TEMPLATE));
        // getDataBlock keeps the opening and closing markers, and its Hashtable overload also
        // parses id=1 from the opening marker.
        assertEquals("{Row id=1}a{/Row}", Utility.getDataBlock("Row", TEMPLATE));

        Hashtable attributes = new Hashtable();
        assertEquals("{Row id=1}a{/Row}", Utility.getDataBlock("Row", TEMPLATE, attributes));
        assertEquals("1", attributes.get("id"));

        // replaceBlock replaces only the first matching block, markers included; the text around
        // it, such as the brackets in the next case, is kept.
        assertEquals("Hello {Name}! x{Row id=2}b{/Row}", Utility.replaceBlock(TEMPLATE, "Row", "x"));
        assertEquals("[x]", Utility.replaceBlock("[{Cell}c{/Cell}]", "Cell", "x"));
        // An absent block yields an empty string rather than null.
        assertEquals("", Utility.getBlock("Missing", TEMPLATE));
    }

    @Test
    public void readsJsonFields() {
        assertEquals("Bob", Utility.getJSONString(JSON, "name"));
        assertEquals(12.75, Utility.getJSONDouble(JSON, "total"));
        // The integer getter also parses a number stored as a JSON string, "7".
        assertEquals(12L, Utility.getJSONLong("{\"n\":12}", "n"));
        assertEquals(7, Utility.getJSONInt("{\"n\":\"7\"}", "n"));
        assertTrue(Utility.getJSONBoolean(JSON, "ok"));
        // A JSON null reads as an empty string, the same as a missing key.
        assertEquals("", Utility.getJSONString(JSON, "none"));
        assertArrayEquals(new String[] {"a", "b"}, Utility.getJSONArray(JSON, "tags"));

        // Each array element comes back as the object's text without its outer braces, so it can
        // be passed back to the field getters; the nested "x" is found inside the first item.
        Vector items = Utility.getJSONElementList(JSON, "items");
        assertEquals(2, items.size());
        assertEquals("A1", Utility.getJSONString((String) items.get(0), "sku"));
        assertEquals(1, Utility.getJSONInt((String) items.get(0), "x"));
        assertEquals("\"sku\":\"B2\"", items.get(1));

        // Missing keys, non-numeric text such as "Bob" and a null document all fall back to empty,
        // zero, false or empty-collection results instead of throwing.
        assertEquals("", Utility.getJSONString(JSON, "missing"));
        assertEquals(0.0, Utility.getJSONDouble(JSON, "missing"));
        assertEquals(0L, Utility.getJSONLong(JSON, "missing"));
        assertEquals(0, Utility.getJSONInt(JSON, "name"));
        assertFalse(Utility.getJSONBoolean(JSON, "missing"));
        assertEquals(0, Utility.getJSONArray(JSON, "missing").length);
        assertTrue(Utility.getJSONElementList(null, "items").isEmpty());
    }

    @Test
    public void findsNestedJsonEnds() {
        String object = "{\"a\":{\"b\":{\"c\":1}},\"d\":2}";
        // Starting at index 0, the nested objects are skipped, so the end is the final "}".
        // Starting at the innermost "{" returns the first "}" in the string.
        assertEquals(object.length() - 1, Utility.findJSONObjectEnd(object, 0));
        assertEquals(object.indexOf("}"), Utility.findJSONObjectEnd(object, object.indexOf("{\"c\"")));

        String array = "[[1,[2]],[3]],4]";
        // For "[[1,[2]],[3]],4]", the bracket matching index 0 is the one just before ",4", at
        // index 12. An unclosed array or empty text returns -1.
        assertEquals(array.indexOf("],4"), Utility.findJSONArrayEnd(array, 0));
        assertEquals(-1, Utility.findJSONArrayEnd("[1", 0));
        assertEquals(-1, Utility.findJSONObjectEnd("", 0));
    }

    @Test
    public void escapesAndCleansText() {
        // é becomes its numeric character reference &#233;.
        assertEquals("caf&#233;", Utility.insertSpecial("café"));
        // An already-encoded "&amp;" is left as it is rather than double-encoded, while raw angle
        // brackets, quotes and apostrophes are escaped.
        assertEquals("a &amp; b &lt;c&gt; &apos;d&apos; &quot;e&quot;", Utility.encodeString("a &amp; b <c> 'd' \"e\""));
        // translateSpecial also decodes &ret; to a newline and &com; to a comma.
        assertEquals("<a & 'b'>\n\"c\",", Utility.translateSpecial("&lt;a &amp; &apos;b&apos;&gt;&ret;&quot;c&quot;&com;"));
        // An empty string is padded to a single space, whereas fixStringNoPad turns null into an
        // empty string.
        assertEquals(" ", Utility.fixString(""));
        assertEquals("x", Utility.fixString("x"));
        assertEquals("", Utility.fixStringNoPad(null));
        assertEquals("say hi", Utility.removeDoubleQuotes("say \"hi\""));
        assertEquals("bob smith", Utility.validateString("bob smith"));
        // Input containing a semicolon is rejected as a whole and returns an empty string.
        assertEquals("", Utility.validateString("bad;drop"));
    }

    @Test
    public void translatesCharacterCodes() {
        // "&#65;" decodes to "A" and each "&#233;" to é; an incomplete reference such as a
        // trailing "&#" is left untouched.
        assertEquals("Acafé é", Utility.translateSpecial("&#65;caf&#233; &#233;"));
        assertEquals("a&#", Utility.translateSpecial("a&#"));
    }

    @Test
    public void roundsAndFormatsMoney() {
        // 1.234567 rounds to 1.23 at two places and to 1.2346 at four, where the fifth decimal
        // digit 6 rounds the fourth up.
        assertEquals(1.23, Utility.roundDoubleToPennies(1.234567));
        assertEquals(1.2346, Utility.roundDoubleToFourPlaces(1.234567));

        RegionalDecimalFormat df = new RegionalDecimalFormat("0.00");
        // The parser drops the currency sign and grouping commas, keeps a leading minus, accepts a
        // whole number and returns 0.0 for text with no number.
        assertEquals(1234.5, df.convertRegionalTextToDecimal(df, "$1,234.50"));
        assertEquals(-7.25, df.convertRegionalTextToDecimal(df, "-7.25"));
        assertEquals(12.0, df.convertRegionalTextToDecimal(df, "12"));
        assertEquals(0.0, df.convertRegionalTextToDecimal(df, "abc"));

        Locale locale = Locale.getDefault();
        // Under a German default locale, the comma in "12,50" is read as the decimal separator;
        // the old locale is restored even if the assertion fails.
        try {
            Locale.setDefault(Locale.GERMANY);
            assertEquals(12.5, Utility.getDoubleElement("Total", "<Total>12,50</Total>"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void formatsWithAndWithoutGrouping() {
        // The single-argument constructor drops grouping separators, and passing true keeps them,
        // giving "1,234,567.50".
        assertEquals("1234567.50", new RegionalDecimalFormat("#,##0.00").format(1234567.5));
        assertEquals("1,234,567.50", new RegionalDecimalFormat("#,##0.00", true).format(1234567.5));
        assertEquals("1234567.50", new RegionalDecimalFormat("#,##0.00", false).format(1234567.5));
    }

    @Test
    public void readsAndWritesFiles() throws Exception {
        String xmlFile = dir.resolve("order.xml").toString();
        Utility.writeXml(xmlFile, "<Name>café</Name>");
        // The four-argument call appends to the same file in UTF-8; getXml returns both writes
        // joined and followed by a CRLF.
        Utility.writeXml(xmlFile, "<Total>2</Total>", "UTF-8", true);
        assertEquals("<Name>café</Name><Total>2</Total>\r\n", Utility.getXml(xmlFile));

        File binFile = dir.resolve("data.bin").toFile();
        Utility.writeFileBytes(binFile.getPath(), new byte[] {1, 2, 3});
        assertArrayEquals(new byte[] {1, 2, 3}, Utility.getBytesFromFile(binFile));
        // Writing to /dev/full fails on Linux with no space left, and the method lets that
        // IOException reach the caller.
        assertThrows(IOException.class, () -> Utility.writeFileBytes("/dev/full", new byte[] {1}));

        // A missing XML file reads as null.
        assertNull(Utility.getXml(dir.resolve("missing.xml").toString()));
        assertEquals(1, Utility.getBytesFromFile(dir.resolve("missing.bin").toFile()).length);
    }

    @Test
    public void readsFileSegmentsFromUserDir() throws Exception {
        Files.write(dir.resolve("segments.bin"), "0123456789".getBytes());
        String userDir = System.getProperty("user.dir");
        try {
            // getFileSegment reads names relative to user.dir, so the property points at the
            // temporary directory. With size 4, segment 1 is bytes 4 to 7, "4567", segment 2 is
            // the short tail "89", and segment 3 starts past the end and is empty.
            System.setProperty("user.dir", dir.toString());
            assertEquals("4567", new String(Utility.getFileSegment("segments.bin", 4, 1)));
            assertEquals("89", new String(Utility.getFileSegment("segments.bin", 4, 2)));
            assertEquals(0, Utility.getFileSegment("segments.bin", 4, 3).length);
        } finally {
            System.setProperty("user.dir", userDir);
        }
    }

    @Test
    public void zipsFilesAndBytes() throws Exception {
        Path source = dir.resolve("source.txt");
        Files.write(source, "zip me".getBytes());
        String zipFile = dir.resolve("source.zip").toString();
        String copy = dir.resolve("copy.txt").toString();
        // writeZipFile and readZipFile report success as a boolean; a missing source file or
        // archive gives false rather than an exception.
        assertTrue(Utility.writeZipFile(zipFile, source.toString()));
        assertTrue(Utility.readZipFile(zipFile, copy));
        assertEquals("zip me", Files.readString(Path.of(copy)));
        assertFalse(Utility.writeZipFile(dir.resolve("other.zip").toString(), dir.resolve("missing.txt").toString()));
        assertFalse(Utility.readZipFile(dir.resolve("missing.zip").toString(), copy));

        // A 70000-byte repeating pattern must survive an in-memory zip and unzip unchanged;
        // zipping null returns null.
        byte[] data = new byte[70000];
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i % 251);
        Utility utility = new Utility();
        assertArrayEquals(data, utility.unzip(utility.zip(data)));
        assertNull(utility.zip(null));
    }

    @Test
    public void talksOverLoopbackSocket() throws Exception {
        // Port 0 lets the system choose a free port, and the loopback address keeps traffic on
        // this machine. The two rounds reuse the server, first with sendRequest and then with
        // sendTerminalRequest.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            for (int round = 0; round < 2; round++) {
                // The accepting side runs on another thread because accept blocks until the client
                // connects. Errors are returned as text, so a failure shows up in the later
                // assertion.
                CompletableFuture<String> request = CompletableFuture.supplyAsync(() -> {
                    try (Socket socket = server.accept()) {
                        String line = new java.io.BufferedReader(new java.io.InputStreamReader(socket.getInputStream())).readLine();
                        // sendReply answers with XML holding Status and Message elements, which
                        // the client side parses below.
                        Utility.sendReply(socket, "got " + line, "OK");
                        return line;
                    } catch (Exception e) {
                        return e.toString();
                    }
                });
                Socket client = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
                Utility utility = new Utility();
                String reply = round == 0 ? utility.sendRequest(client, "ping\n") : utility.sendTerminalRequest(client, "ping\n");
                client.close();
                // get waits for the server task and confirms that it read exactly the line sent,
                // without its newline.
                assertEquals("ping", request.get());
                assertEquals("OK", Utility.getElement("Status", reply));
                assertEquals("got ping", Utility.getElement("Message", reply));
            }
        }
    }

    @Test
    public void convertsColours() {
        Color color = new Color(10, 20, 30);
        // The colour packs into one int with red in the low byte and blue in the high byte:
        // 30*65536 + 20*256 + 10 = 1971210. translateColor reverses this and maps -1 to grey (192,
        // 192, 192).
        assertEquals(1971210, Utility.convertColor(color));
        assertEquals(color, Utility.translateColor(1971210));
        assertEquals(new Color(192, 192, 192), Utility.translateColor(-1));
        assertEquals(color, Utility.colorFromXml(Utility.getColorXml(color)));
        // getColorXml writes the three channels as Red, Green and Blue elements, and colorFromXml
        // reads them back to an equal Color.
        assertEquals("<Red>10</Red><Green>20</Green><Blue>30</Blue>", Utility.getColorXml(color));
    }

    @Test
    public void wrapsTextToWidth() {
        Graphics g = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB).getGraphics();
        Font font = new Font(Font.MONOSPACED, Font.PLAIN, 12);
        // The width fits "hello world " plus one pixel, so each "hello world" fills a line and the
        // explicit newline puts "bye" on its own line; trailing spaces are dropped from the lines.
        double width = g.getFontMetrics(font).stringWidth("hello world ") + 1;
        // One-element array used as an out-parameter that wrapText fills with the line height.
        double[] lineHeight = new double[1];
        String[] lines = Utility.wrapText("hello world hello world\nbye", g, font, width, lineHeight);
        assertEquals(Arrays.asList("hello world", "hello world", "bye"), Arrays.asList(lines));
        assertTrue(lineHeight[0] >= 10);
    }

    @Test
    public void loadsImagesFromUserDir() throws Exception {
        BufferedImage picture = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(picture, "png", dir.resolve("logo.png").toFile());
        // The same picture is stored both as a loose file and as the entry images/logo.png inside
        // a jar named AccuServer.jar, both under the directory set as user.dir below.
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(dir.resolve("AccuServer.jar").toFile()))) {
            jar.putNextEntry(new JarEntry("images/logo.png"));
            ImageIO.write(picture, "png", jar);
        }
        String userDir = System.getProperty("user.dir");
        try {
            System.setProperty("user.dir", dir.toString());
            // getImage resolves the file name against user.dir, and readImageFromJar reads the
            // entry from the jar there, returning null for an entry that does not exist.
            Image image = new ImageIcon(Utility.getImage("logo.png")).getImage();
            assertEquals(8, image.getWidth(null));
            assertEquals(6, image.getHeight(null));
            Image fromJar = Utility.readImageFromJar("images/logo.png");
            assertEquals(8, fromJar.getWidth(null));
            assertEquals(6, fromJar.getHeight(null));
            assertNull(Utility.readImageFromJar("images/missing.png"));
        } finally {
            System.setProperty("user.dir", userDir);
        }
    }

    @Test
    public void reportsExceptions() {
        // The exception text begins with the message on its own line, followed by stack frames
        // starting with this test method.
        String text = Utility.getExceptionText(new IllegalStateException("broken"));
        String[] lines = text.split("\r?\n");
        assertEquals("broken", lines[0]);
        assertTrue(lines[1].startsWith("MilaRa.UtilityTest.reportsExceptions"));

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // postTime prints the current time in milliseconds to System.out; the output is captured
        // and checked to fall between the times taken before and after the call.
        long before = System.currentTimeMillis();
        try {
            System.setOut(new PrintStream(printed));
            new Utility().postTime();
        } finally {
            System.setOut(out);
        }
        long posted = Long.parseLong(printed.toString().trim());
        assertTrue(posted >= before && posted <= System.currentTimeMillis());
    }

    @Test
    public void findsDataObjectClasses() {
        // getDataObjectClass maps a simple class name to the matching class in the POSDataObjects,
        // AccuShiftDataObjects or AccuCountDataObjects package, and returns null for an unknown
        // name.
        assertEquals(POSDataObjects.Order.class, Utility.getDataObjectClass("Order"));
        assertEquals(AccuShiftDataObjects.Employee.class, Utility.getDataObjectClass("Employee"));
        assertEquals(AccuCountDataObjects.AdjustmentSession.class, Utility.getDataObjectClass("AdjustmentSession"));
        assertNull(Utility.getDataObjectClass("Unknown"));
    }
}
