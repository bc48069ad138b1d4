/*
 * Gathers helpers for a socket-based program: extracting and replacing values in XML-like text
 * marked by angle-bracket tags or by brace markers such as {name}...{/name}, reading JSON fields
 * by substring search, file, jar and zip I/O, request and reply exchange over sockets, color
 * packing, money rounding, entity escaping, and Swing font fitting and text wrapping. The markup
 * and JSON readers do not build a tree; they locate the first matching marker with indexOf, so
 * nesting and repeated names are handled only as each method describes. Typed getters sit on top
 * of the string getters and fall back to 0, false or empty text when a value is missing or
 * malformed. readSocketBytes, sendRequest, sendTerminalRequest, zip, unzip and postTime are
 * instance methods and need a Utility object; everything else is static.
 */
package MilaRa;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.geom.Rectangle2D;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.net.Socket;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

public class Utility 
{
    public static StringBuffer log       = null;

    /**
     * Tries three fixed package prefixes in turn and returns the first class that Class.forName
     * can load. A name that exists under more than one prefix therefore always resolves to the
     * earlier prefix. Returns null when none of them loads. Class.forName also initializes the
     * class it returns.
     */
    public static Class getDataObjectClass(String name)
    {
        Class    result = null;
        
        try{result = Class.forName("POSDataObjects."+name);}
        catch (ClassNotFoundException ex) 
        {
            try{result = Class.forName("AccuShiftDataObjects."+name);}
            catch (ClassNotFoundException ex1) 
            {
                try{result = Class.forName("AccuCountDataObjects."+name);}
                catch (ClassNotFoundException ex2) {result = null;}
            }
        }    

        return result;
    }
    /**
     * Builds a plain-text dump: the localized message followed by "\r\n", then one stack frame per
     * line, each ending in "\n". A null message appears as "null", because string concatenation
     * renders null that way. Only this exception's own frames are included; its cause chain is not
     * walked.
     */
    public static String getExceptionText(Exception e)
    {
        StackTraceElement[] traces = e.getStackTrace();
        int len = traces.length;
        String logText = e.getLocalizedMessage()+"\r\n";
        for (int i=0;i<len;i++) logText += traces[i]+"\n";
        return logText;

    }
    /**
     * Loads an image entry from a fixed jar file in the working directory (user.dir). Any failure,
     * such as a missing jar or a missing entry, is swallowed and gives null. ImageIO.read decodes
     * the whole stream before it returns, so closing the jar in finally does not invalidate the
     * returned image.
     */
    public static Image readImageFromJar(String imageName)
    {
        Image result = null;
        JarFile jarFile = null;
        try
        {
            String jarFileName = System.getProperty("user.dir")+System.getProperty("file.separator")+"AccuServer.jar";
            jarFile = new JarFile(jarFileName);
            JarEntry entry = jarFile.getJarEntry(imageName);
            InputStream input = jarFile.getInputStream(entry);
            result = ImageIO.read(input);
        }
        catch(Exception e)
        {
        }
        finally
        {
            // Close failures are ignored so that an image already decoded is still returned.
            try {if (jarFile != null) jarFile.close();} catch (IOException e) {}
        }
        return result;    
    }
    /**
     * Finds a font size at which the lines fit the component, and sets that font on the component
     * as a side effect. Each line may take 80% of the component height divided by the line count,
     * and the text may take 70% of the width. For example, a component 200 high and 300 wide with
     * 4 lines allows 200*0.25*0.8 = 40 pixels of height and 210 of width. The component must be
     * displayable, because getGraphics returns null otherwise.
     */
    public static Font pickFont (Component component, String[] lines)
    {
        Graphics    g            = component.getGraphics();
        Font        thisFont     = component.getFont();
        FontMetrics fontMetrics  = g.getFontMetrics();
        int         high         = fontMetrics.getHeight();
        double      thisHigh     = component.getHeight()*(1.0/lines.length)*.80;
        double      thisWide     = component.getWidth()*.70;
        int         wide         = 0;
        int         thisWideReference = 0;
        
        // The widest line is chosen once with the starting font; both loops below re-measure only
        // that line.
        for (int l=0;l<lines.length;l++)
        {
            int thisWidth = fontMetrics.stringWidth(lines[l]); 
            if (wide < thisWidth) {wide = thisWidth;thisWideReference = l;}
        }
        float       size         = thisFont.getSize();

        // Grows the font one point at a time while height and width are both under target, up to a
        // cap of 72 points.
        while (high < thisHigh && size < 72 && wide < thisWide)
        {
            size += 1;
            thisFont = thisFont.deriveFont(size);
            component.setFont(thisFont);
            g.setFont(thisFont);
            fontMetrics  = g.getFontMetrics();
            high         = fontMetrics.getHeight();
            wide         = fontMetrics.stringWidth(lines[thisWideReference]);
        }
        // Shrinks the font one point at a time while either dimension is over target, down to a
        // floor of 6 points. This also takes back the last step of the growth loop when that step
        // overshot.
        while ((high > thisHigh || wide > thisWide) && size > 6)
        {
            size -= 1;
            thisFont = thisFont.deriveFont(size);
            component.setFont(thisFont);
            g.setFont(thisFont);
            fontMetrics  = g.getFontMetrics();
            high         = fontMetrics.getHeight();
            wide         = fontMetrics.stringWidth(lines[thisWideReference]);
        }
        return thisFont;
    }
    /**
     * Splits text into lines no wider than width in the given font, measured with getStringBounds.
     * The tallest measured height goes into lineHeight[0], starting from 10, so lineHeight needs
     * at least one element. Characters gather into a word, and each space moves the word into the
     * line. Example with one unit per character and width 4: "ab cd" builds the line "ab ". Adding
     * "cd" would make it 5 wide, so "ab " is emitted and "cd" ends up on its own line. The method
     * returns ["ab", "cd"], with each line trimmed.
     */
    public static String[] wrapText(String text, Graphics g, Font font, double width,double[] lineHeight)
    {
        Vector     result     = new Vector();
        FontMetrics metrics = g.getFontMetrics(font);
        lineHeight[0] = 10;

        int      len     = text.length();
        String    word   = "";
        String    line   = "";
        String    temp   = "";
        
        for (int i=0;i<len;i++)
        {
            char c  = text.charAt(i);
            temp = word + c;
            Rectangle2D rectangle = metrics.getStringBounds(temp,g);
            if (rectangle.getHeight() > lineHeight[0])  lineHeight[0]  = (float)rectangle.getHeight();
            // A single word wider than width on its own is broken here: the characters gathered so
            // far become a line of their own, and the word restarts with the current character.
            if (rectangle.getWidth() > width) {result.add(word); word = "";}
            
            word += c;
            temp = line + word;
            rectangle = metrics.getStringBounds(temp,g);
            if (rectangle.getHeight() > lineHeight[0])  lineHeight[0]  = (float)rectangle.getHeight();
            // The line plus the word no longer fits, so the line is flushed (only if non-empty)
            // and the word stays pending for the next line.
            if (rectangle.getWidth() > width) 
            {
                if (line.length() > 0) result.add(line);
                line = "";
            }
            else if (c=='\n') 
            {
                line += word;
                word  = "";
                String thisLine = line.trim();
                if (thisLine!=null && thisLine.length() >0) 
                {
                    result.add(line);
                }
                line  = "";
            }
            
            // A space ends the word. The word joins the line together with its trailing space, so
            // later width checks of line plus word include that space.
            if (c==' ')
            {
                line += word;
                word = "";
            }
        }
        // The leftover word and line after the last character form the final line.
        if (word.length() > 0) line += word;
        if (line.length() > 0) 
        {
            result.add(line);
        }
        len = result.size();
        String[] returnValue = new String[len];
        for (int i=0;i<len;i++) returnValue[i] = ((String)result.get(i)).trim();
        return returnValue;
    }
    public static void showMessage(Component program,String message)
    {
        // Modal: blocks until the user dismisses it. A null program makes JOptionPane use its
        // default frame.
        JOptionPane.showMessageDialog(program, message);
    }
    public static boolean confirmMessage(Component program,String message)
    {
        // showConfirmDialog offers Yes, No and Cancel. Only Yes returns true; No, Cancel and
        // closing the dialog all give false.
        int result = JOptionPane.showConfirmDialog(program, message);
        return (result == JOptionPane.YES_OPTION);
    }
    public static Image getImage(String imageName)
    {
      Image result = null;
      String userDir = System.getProperty("user.dir");
      String imageFilename = userDir+System.getProperty("file.separator")+imageName;

            // Create a toolkit (singleton).      
            Toolkit toolkit = Toolkit.getDefaultToolkit();
    
      // Toolkit.getImage returns at once and loads the pixels later, so a missing or unreadable
      // file still yields an Image object rather than null. The path is the working directory
      // followed by imageName.
      result = toolkit.getImage(imageFilename);
      return result;
    } 
    /**
     * Overwrites the file with the text encoded as UTF-8.
     */
    public static void writeXml(String filename, String xml) throws IOException
    {
        writeXml(filename,xml,"UTF-8",false);
    }
    /**
     * Writes the text in the named charset, appending when append is true and truncating the file
     * otherwise. Closing the BufferedWriter in finally flushes its buffer and closes the writer
     * and file stream beneath it.
     */
    public static void writeXml(String filename, String xml, String encoding, boolean append) throws IOException
    {
        File outFile = new File(filename);            
        FileOutputStream fileStream = new FileOutputStream(outFile, append);
        OutputStreamWriter outStream = new OutputStreamWriter(fileStream, encoding);
        BufferedWriter out = new BufferedWriter(outStream);
        try 
        {
            if (append) out.append(xml);
            else out.write(xml);
        } 
        finally 
        {
            out.close();
        }
    }
    /**
     * Replaces the file's contents with the bytes. A write failure is printed and then rethrown so
     * the caller still sees it; the stream is closed in either case.
     */
    public static void writeFileBytes(String filename, byte[] contentBytes) throws IOException
    {
        File outFile = new File(filename);
        
        FileOutputStream fileOutStream = new FileOutputStream(outFile);
        try 
        {
            fileOutStream.write(contentBytes);
        }
        catch (IOException e) {e.printStackTrace(); throw e;}
        finally 
        {
            fileOutStream.close();
        }
    }
    /**
     * Reads a whole file into an array sized from File.length(). A file that does not exist yields
     * a one-element array holding a zero byte, not an exception.
     */
    public static byte[] getBytesFromFile(File file) throws IOException 
    {
        InputStream is = null;
        
        byte[] result = new byte[1];
        if (!file.exists()) return result;
        
        is = new FileInputStream(file);
        
        long length = file.length();

        try
        {
         // Create the byte array to hold the data
         byte[] bytes = new byte[(int)length];

         // Read in the bytes
         int offset = 0;
         int numRead = 0;
         // A read may return fewer bytes than requested, so the loop keeps filling from the
         // advancing offset until the array is full or read returns -1 at end of stream.
         while (offset < bytes.length
                && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) 
         {
          offset += numRead;
         }

         // Ensure all the bytes have been read in
         if (offset < bytes.length) {
          // Reaching end of stream early, for example because the file shrank after length() was
          // taken, becomes an IOException.
          throw new IOException("Could not completely read file "+file.getName());
         }

         return bytes;
        }
        // Close the input stream
        finally {if (is != null) is.close();}
    }    
    /**
     * Inverse of getColorXml: reads the Red, Green and Blue elements. A missing or unparsable
     * element counts as 0. A value outside 0–255 makes the Color constructor throw
     * IllegalArgumentException.
     */
    public static Color colorFromXml(String xml)
    {
        int red = getIntElement("Red",xml);
        int green = getIntElement("Green",xml);
        int blue = getIntElement("Blue",xml);
        Color result = new Color(red,green,blue);
        return result;
    }
    /**
     * Example: Color(10,20,30) gives "<Red>10</Red><Green>20</Green><Blue>30</Blue>" with no
     * enclosing element, ready to embed in a larger document.
     */
    public static String getColorXml(Color color)
    {
        String xml = "<Red>"+color.getRed()+"</Red>";
        xml += "<Green>"+color.getGreen()+"</Green>";
        xml += "<Blue>"+color.getBlue()+"</Blue>";
        return xml;
    }
 /* 
 * This method loads an XML file into a String 
 * @param filename path of the file to read
 * @return Return a string containing the entire document, or null if the file does not exist or cannot be read
 */ 
    public static String getXml(String filename)
    {
        File file = new File(filename);
        if (!file.exists()) return null;
        
        StringBuffer xml = new StringBuffer();

        FileInputStream fstream = null;

        try
        {
            fstream = new FileInputStream(filename);
            DataInputStream in = new DataInputStream(fstream);
            // Decodes the file as UTF-8 and appends "\r\n" after every line, including the last,
            // so lines ending in either \n or \r\n come back ending in \r\n.
            BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String strLine;

            while ((strLine = br.readLine()) != null) xml.append(strLine+"\r\n");
            // On success, closing the reader also closes the file stream beneath it; the finally
            // block covers the case where reading throws first.
            br.close();
        }  
        catch (Exception ex){ex.printStackTrace(); return null;}
        finally
        {
            try 
            {
                if (fstream != null) fstream.close();
            } 
            catch (IOException ex) {ex.printStackTrace();}               
        }
        return xml.toString();
    }
    /**
     * Returns the content of the first element whose opening text starts with "<" plus name, and
     * stores that element's attributes into parameters, which must not be null. Only the prefix is
     * matched, so name "Item" also matches "<Items ...>". The content runs from the '>' that ends
     * the opening tag to the first "</name>" in the whole text. Returns "" when the tag is missing
     * or no closing tag follows it.
     */
    public static String getElement(String name,String xml, Hashtable parameters) 
    {
        String result = "";
        String startTag = "<"+name;
        int startPos = xml.indexOf(startTag);
        if (startPos < 0) return "";
        
        int startTagEnd = xml.indexOf(">", startPos);
        if (startTagEnd < startPos) return "";

        String lastName = "";
        String parametersText = xml.substring(startPos+startTag.length(),startTagEnd);
        // The attribute text is split on single spaces, and each token is split on '='. A token
        // containing '=' sets lastName and stores its value as written, quotes included. A token
        // without '=' is appended to the previous value, which rebuilds quoted values that contain
        // spaces: label="big box" splits into label="big and box", and label ends up mapped to
        // "\"big box\"". Values containing N/A or n/a are not stored.
        String pairs[] = parametersText.split(" ");
        for (int i=0;i<pairs.length;i++)
        {
            String thisPair[] = pairs[i].split("=");
            if (thisPair.length > 1) 
            {
                lastName = thisPair[0].trim();
                if (!thisPair[1].contains("N/A") && !thisPair[1].contains("n/a")) parameters.put(lastName, thisPair[1]);
            }
            else if (lastName!=null && lastName.length() > 0)
            {
                String value = (String)parameters.get(lastName);
                value += " "+thisPair[0];
                if (!value.contains("N/A") && !value.contains("n/a")) parameters.put(lastName, value.trim());
            }
        }
        
        String endTag = "</"+name+">";
        int endPos = xml.indexOf(endTag);               
        if (endPos > startPos) 
        {
            startTagEnd++;
            result = xml.substring(startTagEnd,endPos);
        }
        return result; 
    }
    /**
     * Parses the element text as an int. Empty text, the literal "null" in any case, and anything
     * parseInt rejects (including values outside the int range) all give 0. Uses the two-argument
     * getElement, so attributes are not collected.
     */
    public static int getIntElement(String name,String xml)
    {
        int result = 0;
        try
        {
            String intText = Utility.getElement(name, xml);
            if (intText!=null && intText.length() > 0 && intText.compareToIgnoreCase("null")!=0) result = Integer.parseInt(intText);
        }
        catch(Exception e){result = 0;}
        return result;
    }
    /**
     * Same as getIntElement but for long. There is no separate "null" check, but "null" fails
     * parsing and so also gives 0.
     */
    public static long getLongElement(String name,String xml)
    {
        long result = 0;
        try
        {
            String longText = Utility.getElement(name, xml);
            if (longText!=null && longText.length() > 0) result = Long.parseLong(longText);
        }
        catch(Exception e){result = 0;}
        return result;
    }
    public static boolean getBooleanElement(String name,String xml)
    {
        return getBooleanElement(name,xml,false);
    }
    /**
     * Only a missing or empty element yields defaultValue. Any other text except "true" (case
     * ignored), such as "yes" or "1", yields false.
     */
    public static boolean getBooleanElement(String name,String xml,boolean defaultValue)
    {
        String booleanText = Utility.getElement(name, xml);
        if (booleanText == null || booleanText.length()==0) return defaultValue;
        else return Boolean.parseBoolean(booleanText);
    }
    /**
     * Converts the element text through RegionalDecimalFormat with the pattern "0.00###". Empty
     * text, or any exception during the conversion, gives 0.00.
     */
    public static double getDoubleElement(String name,String xml)
    {
        double result = 0.00;
        RegionalDecimalFormat df;

        String doubleText = Utility.getElement(name, xml);
        if (doubleText!=null && doubleText.length() > 0) 
        {
            try 
            {
                df = new RegionalDecimalFormat("0.00###");
                result = df.convertRegionalTextToDecimal(df,doubleText);
            }
            catch(Exception e){result = 0.00;}
        }

        return result;
    }
    /**
     * Looks for the exact opening tag "<name>" first and falls back to "<name " (an opening tag
     * with attributes), so a longer tag name that shares the prefix is not matched, and neither is
     * a self-closing "<name/>". The content runs from that tag's '>' to the first "</name>" in the
     * text; "<Qty>3</Qty>" with name "Qty" gives "3". A missing element, or a closing tag that
     * does not come after the opening one, gives "".
     */
    public static String getElement(String name,String xml) 
    {
        String result = "";
        String startTag = "<"+name+">";
        int startPos = xml.indexOf(startTag);
        if (startPos < 0)
        {
            startTag = "<"+name+" ";
            startPos = xml.indexOf(startTag);
        }
        if (startPos < 0) return "";
        
        int startTagEnd = xml.indexOf(">", startPos);
        if (startTagEnd < startPos) return "";
        String endTag = "</"+name+">";
        int endPos = xml.indexOf(endTag);               
        if (endPos > startPos) 
        {
            startPos += name.length()+2;
            result = xml.substring(startTagEnd+1,endPos);
        }

        return result; 
    }
    /**
     * Looks up name in a tag-to-text map, such as the one getElements returns. A missing key,
     * empty text or unparsable text gives 0.
     */
    public static int getIntElement(String name,Hashtable elements)
    {
        int resultInt = 0;
        String resultString = (String)elements.get(name);
        if (resultString!=null && resultString.isEmpty()==false)
        {
            try {resultInt = Integer.parseInt(resultString);}
            catch(NumberFormatException e) {resultInt = 0;}
        }
        return resultInt;
    }
    /**
     * Uses Double.parseDouble directly, not the regional conversion in
     * getDoubleElement(String,String), so text such as "1,5" gives 0.00.
     */
    public static double getDoubleElement(String name,Hashtable elements)
    {
        double resultDouble = 0.00;
        String resultString = (String)elements.get(name);
        if (resultString!=null && resultString.isEmpty()==false)
        {
            try {resultDouble = Double.parseDouble(resultString);}
            catch(NumberFormatException e) {resultDouble = 0.00;}
        }
        return resultDouble;
    }
    public static long getLongElement(String name,Hashtable elements)
    {
        long resultLong = 0;
        String resultString = (String)elements.get(name);
        if (resultString!=null && resultString.isEmpty()==false)
        {
            try {resultLong = Long.parseLong(resultString);}
            catch(NumberFormatException e) {resultLong = 0;}
        }
        return resultLong;
    }
    /**
     * Only "true" in any case gives true; a missing key or any other text gives false.
     */
    public static boolean getBooleanElement(String name,Hashtable elements)
    {
        boolean resultBoolean = false;
        String resultString = (String)elements.get(name);
        if (resultString!=null && resultString.isEmpty()==false)
        {
            try {resultBoolean = Boolean.parseBoolean(resultString);}
            catch(NumberFormatException e) {resultBoolean = false;}
        }
        return resultBoolean;
    }
    /**
     * A missing key gives "" rather than null.
     */
    public static String getElement(String name,Hashtable elements) 
    {
        String resultString = (String)elements.get(name);
        if (resultString == null) resultString = "";
        return resultString;
    }
    /**
     * Scans the text once with a small state machine and maps each tag name to its text. Example:
     * "<A>1</A><B><C>2</C></B>" gives A -> "1" and B -> "<C>2</C>", with C not stored on its own.
     * Nested markup is captured only when the child tag follows the opening tag directly. The key
     * is everything between '<' and '>', so attributes become part of it. A repeated name keeps
     * its last value. Text such as a newline between a closing tag and the next '<' is stored
     * under the closing tag's text, which begins with '/'.
     */
    public static Hashtable getElements(String xml) 
    {
        Hashtable result = new Hashtable();

        int len = xml.length();
        String currentTag = "";
        String currentData = "";
        boolean isReadingData = false;
        boolean isReadingTagName = false;
        for (int i=0;i<len;i++)
        {
            char thisChar = xml.charAt(i);
            if (isReadingData)
            {
                if (thisChar == '<')
                {
                    // Non-empty data before the next '<' means a leaf element, stored as it is.
                    if (currentData.isEmpty()==false ) result.put(currentTag, currentData);
                    else
                    {
                        String endTag = "</"+currentTag+">";
                        int pos = xml.indexOf(endTag, i);
                        if (pos >= 0)
                        {
                            String innerData = xml.substring(i, pos);
                            result.put(currentTag, innerData);
                            i += innerData.length();
                        }
                    }
                    isReadingData = false;
                    isReadingTagName = true;
                    currentData = "";
                    currentTag = "";
                }
                else currentData = currentData + thisChar;
            }
            else if (isReadingTagName)
            {
                if (thisChar == '>')
                {
                    isReadingTagName = false;
                    isReadingData = true;
                }
                else currentTag = currentTag + thisChar;
            }
            else
            {
                if (thisChar == '<')
                {
                    isReadingTagName = true;
                }
                else if (thisChar == '/')
                {
                    isReadingTagName = false;
                    isReadingData = false;
                    currentTag = "";
                    currentData = "";
                }
            }
        }
        return result; 
    }
    /**
     * Brace-marker counterpart of getElement(String,String): returns the text between "{name}" or
     * "{name ...}" and the first "{/name}". For example, "{Total}9{/Total}" gives "9".
     */
    public static String getTag(String name,String xml) 
    {
        String result = "";
        String startTag = "{"+name+"}";
        int startPos = xml.indexOf(startTag);
        if (startPos < 0)
        {
            startTag = "{"+name+" ";
            startPos = xml.indexOf(startTag);
        }
        if (startPos < 0) return "";
        
        int startTagEnd = xml.indexOf("}", startPos);
        if (startTagEnd < startPos) return "";
        String endTag = "{/"+name+"}";
        int endPos = xml.indexOf(endTag);               
        if (endPos > startPos) 
        {
            startPos += name.length()+2;
            result = xml.substring(startTagEnd+1,endPos);
        }

        return result; 
    }
    /**
     * Works like getElement(String,String) but returns the whole element, tags included. In
     * "<a><Color><Red>1</Red></Color></a>", the name "Color" gives "<Color><Red>1</Red></Color>".
     */
    public static String getXmlBlock(String name,String xml) 
    {
        String result = "";
        String startTag = "<"+name+">";
        int startPos = xml.indexOf(startTag);
        if (startPos < 0)
        {
            startTag = "<"+name+" ";
            startPos = xml.indexOf(startTag);
        }
        if (startPos < 0) return "";
        
        int startTagEnd = xml.indexOf(">", startPos);
        if (startTagEnd < startPos) return "";
        String endTag = "</"+name+">";
        int endPos = xml.indexOf(endTag)+endTag.length();               
        if (endPos > startPos) 
        {
            result = xml.substring(startPos,endPos);
        }

        return result; 
    }
    /**
     * Returns a brace-marked block with its markers included, collecting attributes into
     * parameters the same way getElement(String,String,Hashtable) does. If a bare "{name}" marker
     * exists anywhere, it defers to getDataBlock(name,xml) and leaves parameters untouched, even
     * when an attribute form is also present.
     */
    public static String getDataBlock(String name,String xml, Hashtable parameters) 
    {
        String result = "";
        String startTag = "{"+name+"}";
        int startPos = xml.indexOf(startTag);
        if (startPos > -1) 
        {
            return Utility.getDataBlock(name,xml);
        }
        
        startTag = "{"+name+" ";
        startPos = xml.indexOf(startTag);
        if (startPos < 0) return "";
        
        int startTagEnd = xml.indexOf("}", startPos);
        if (startTagEnd < startPos) return "";

        String lastName = "";
        String parametersText = xml.substring(startPos+startTag.length(),startTagEnd);
        String pairs[] = parametersText.split(" ");
        for (int i=0;i<pairs.length;i++)
        {
            String thisPair[] = pairs[i].split("=");
            if (thisPair.length > 1) 
            {
                lastName = thisPair[0].trim();
                if (!thisPair[1].contains("N/A") && !thisPair[1].contains("n/a")) parameters.put(lastName, thisPair[1]);
            }
            else if (lastName!=null && lastName.length() > 0)
            {
                String value = (String)parameters.get(lastName);
                value += " "+thisPair[0];
                if (!value.contains("N/A") && !value.contains("n/a")) parameters.put(lastName, value.trim());
            }
        }
        
        String endTag = "{/"+name+"}";
        int endPos = xml.indexOf(endTag)+endTag.length();               
        if (endPos > startPos) 
        {
            result = xml.substring(startPos,endPos);
        }

        return result; 
    }
    /**
     * Returns a brace-marked block with its markers included. For example, "x{Row id=1}a{/Row}y"
     * with name "Row" gives "{Row id=1}a{/Row}".
     */
    public static String getDataBlock(String name,String xml) 
    {
        String result = "";
        String startTag = "{"+name+"}";
        int startPos = xml.indexOf(startTag);
        if (startPos < 0)
        {
            startTag = "{"+name+" ";
            startPos = xml.indexOf(startTag);
        }
        if (startPos < 0) return "";
        
        int startTagEnd = xml.indexOf("}", startPos);
        if (startTagEnd < startPos) return "";
        String endTag = "{/"+name+"}";
        int endPos = xml.indexOf(endTag)+endTag.length();               
        if (endPos > startPos) 
        {
            result = xml.substring(startPos,endPos);
        }

        return result; 
    }
    /**
     * Uses the same search as getDataBlock but returns only the text between the markers: "{Row
     * id=1}a{/Row}" gives "a".
     */
    public static String getDataBlockContents(String name,String xml) 
    {
        String result = "";
        String startTag = "{"+name+"}";
        int startPos = xml.indexOf(startTag);
        if (startPos < 0)
        {
            startTag = "{"+name+" ";
            startPos = xml.indexOf(startTag);
        }
        if (startPos < 0) return "";
        
        int startTagEnd = xml.indexOf("}", startPos);
        if (startTagEnd < startPos) return "";
        String endTag = "{/"+name+"}";
        int endPos = xml.indexOf(endTag);
        if (endPos > startPos) 
        {
            result = xml.substring(startTagEnd+1,endPos);
        }

        return result; 
    }
    /**
     * Replaces every exact opening tag "<tag>" with replacement and leaves contents and closing
     * tags alone. Each call replaces the first occurrence and, having found one, recurses on the
     * result; the call that finds none returns its input unchanged. Example: "<B>x<B>y" with tag
     * "B" and replacement "" gives "xy". The recursion depth grows with the number of occurrences.
     */
    public static String replaceXmlDataTag(String source,String tag,String replacement)
    {
        StringBuffer result = new StringBuffer();
        
        String startTag = "<"+tag+">";
        int start = source.indexOf(startTag);
        int end = start+startTag.length();
        if (start < 0) return source;
        
        result.append(source.substring(0,start));
        result.append(replacement);
        result.append(source.substring(end));
        String reply = new String(result);
        
        int secondStart = source.indexOf(startTag);
        if (secondStart >= 0) reply = Utility.replaceXmlDataTag(reply, tag, replacement);
        
        return reply;
    }
    /**
     * Replaces only the first element, from "<tag" through the first "</tag>" after it, inclusive.
     * The start is matched by prefix, so a longer tag name beginning with tag also matches.
     * Example: "a<X k=1>b</X>c" with tag "X" and replacement "Z" gives "aZc".
     */
    public static String replaceXmlBlock(String source,String tag,String replacement)
    {
        StringBuffer result = new StringBuffer();
        
        String startTag = "<"+tag;
        String endTag = "</"+tag+">";
        
        int start = source.indexOf(startTag);
        if (start < 0) return source;
        int end = source.indexOf(endTag,start);
        end = end + endTag.length();
        
        result.append(source.substring(0,start));
        result.append(replacement);
        String endText = source.substring(end);
        result.append(endText);
        
        return new String(result);
    }
    /**
     * Returns the same result as getTag: the text between "{name}" or "{name ...}" and the first
     * "{/name}".
     */
    public static String getBlock(String name,String xml) 
    {
        String result = "";
        String startTag = "{"+name+"}";
        int startPos = xml.indexOf(startTag);
        if (startPos < 0)
        {
            startTag = "{"+name+" ";
            startPos = xml.indexOf(startTag);
        }
        if (startPos < 0) return "";
        
        int startTagEnd = xml.indexOf("}", startPos);
        if (startTagEnd < startPos) return "";
        String endTag = "{/"+name+"}";
        int endPos = xml.indexOf(endTag);               
        if (endPos > startPos) 
        {
            startPos += name.length()+2;
            result = xml.substring(startTagEnd+1,endPos);
        }

        return result; 
    }
    /**
     * Brace counterpart of replaceXmlDataTag: replaces every "{tag}" marker using the same
     * one-per-call recursion, leaving contents and "{/tag}" markers in place. For example,
     * "{N}-{N}" with replacement "7" gives "7-7".
     */
    public static String replaceDataTag(String source,String tag,String replacement)
    {
        StringBuffer result = new StringBuffer();
        
        String startTag = "{"+tag+"}";
        int start = source.indexOf(startTag);
        int end = start+startTag.length();
        if (start < 0) return source;
        
        result.append(source.substring(0,start));
        result.append(replacement);
        result.append(source.substring(end));
        String reply = new String(result);
        
        int secondStart = source.indexOf(startTag);
        if (secondStart >= 0) reply = Utility.replaceDataTag(reply, tag, replacement);
        
        return reply;
    }
    /**
     * Replaces the first brace block, from "{tag}" (or, failing that, the first "{tag" prefix)
     * through the next "{/tag}" inclusive. For example, "a{T}b{/T}c" with replacement "X" gives
     * "aXc".
     */
    public static String replaceBlock(String source,String tag,String replacement)
    {
        StringBuffer result = new StringBuffer();
        
        String startTag = "{"+tag+"}";
        String endTag = "{/"+tag+"}";

        int start = source.indexOf(startTag);
        if (start < 0) 
        {
            startTag = "{"+tag;
            start = source.indexOf(startTag);
        }
        
        if (start < 0) return source;
        
        int end = source.indexOf(endTag,start);
        end = end + endTag.length();
        
        result.append(source.substring(0,start));
        result.append(replacement);
        String endText = source.substring(end);
        result.append(endText);
        
        return new String(result);
    }
    /**
     * Collects the contents of every "<name...>...</name>" element in document order. Each search
     * resumes at the previous closing tag, and the loop stops at the first opening tag that has no
     * later '>' and closing tag. Example: "<I>1</I><I>2</I>" gives ["1","2"]. Opening tags are
     * matched by prefix. Each content ends at the first "</name>" after its opening tag, so
     * same-name nesting is not paired.
     */
    public static Vector getElementList(String name,String xml) 
    {
        Vector result = new Vector();
        boolean done = false;
        
        int blockStart = 0;
        int blockEnd = 0;
        
        while (done == false)
        {
            blockStart = xml.indexOf("<"+name,blockEnd);
            int startTagEnd = xml.indexOf(">",blockStart);
            blockEnd = xml.indexOf("</"+name+">",blockStart);
            if (startTagEnd > blockStart && blockStart >= 0 && blockEnd > blockStart)
            {
                int dataStart = startTagEnd+1;
                int dataEnd = blockEnd;
                String temp = xml.substring(dataStart, dataEnd);
                result.add(temp);
            }
            else done = true;
        }
        
        return result;
    }
    /**
     * Brace-marker version of getElementList: "{L}a{/L}{L}b{/L}" gives ["a","b"].
     */
    public static Vector getTaggedList(String name,String xml) 
    {
        Vector result = new Vector();
        boolean done = false;
        
        int blockStart = 0;
        int blockEnd = 0;
        
        while (done == false)
        {
            blockStart = xml.indexOf("{"+name,blockEnd);
            int startTagEnd = xml.indexOf("}",blockStart);
            blockEnd = xml.indexOf("{/"+name+"}",blockStart);
            if (startTagEnd > blockStart && blockStart >= 0 && blockEnd > blockStart)
            {
                int dataStart = startTagEnd+1;
                int dataEnd = blockEnd;
                String temp = xml.substring(dataStart, dataEnd);
                result.add(temp);
            }
            else done = true;
        }
        
        return result;
    }
    /**
     * Works like getElementList(String,String) but also appends to parameters one Hashtable of
     * attributes per element, in the same order, so index i in the result and in parameters
     * describes the same element. Attributes are parsed as in getElement(String,String,Hashtable).
     * Example: "<R a=1>x</R><R>y</R>" gives ["x","y"], and parameters gains {a=1} followed by an
     * empty table.
     */
    public static Vector getElementList(String name,String xml, Vector parameters) 
    {
        Vector result = new Vector();
        boolean done = false;
        
        int blockStart = 0;
        int blockEnd = 0;
        
        while (done == false)
        {
            blockStart = xml.indexOf("<"+name,blockEnd);
            blockEnd = xml.indexOf("</"+name+">",blockStart);
            if (blockStart >= 0 && blockEnd > blockStart)
            {
                int dataEnd = blockEnd;
                int startTagEnd = xml.indexOf(">",blockStart);
                if (startTagEnd > blockStart) 
                {
                    Hashtable theseParameters = new Hashtable();

                    String lastName = "";
                    String parametersText = xml.substring(blockStart+name.length()+1,startTagEnd);
                    String pairs[] = parametersText.split(" ");
                    for (int i=0;i<pairs.length;i++)
                    {
                        String thisPair[] = pairs[i].split("=");
                        if (thisPair.length > 1) 
                        {
                            lastName = thisPair[0].trim();
                            if (!thisPair[1].contains("N/A") && !thisPair[1].contains("n/a")) theseParameters.put(lastName, thisPair[1]);
                        }
                        else if (lastName!=null && lastName.length() > 0)
                        {
                            String value = (String)theseParameters.get(lastName);
                            value += " "+thisPair[0];
                            if (!value.contains("N/A") && !value.contains("n/a")) theseParameters.put(lastName, value.trim());
                        }
                    }
                    parameters.add(theseParameters);

                    String temp = xml.substring(startTagEnd+1, dataEnd);
                    result.add(temp);
                }
            }
            else done = true;
        }
        
        return result;
    }
    /**
     * Reads the socket's input as UTF-8 lines until end of stream and joins them with "\n", so it
     * returns only after the peer shuts down its output or closes the connection. A read failure
     * returns null. Closing the reader closes the socket's input stream, which also closes the
     * socket.
     */
    public String readSocketBytes(Socket socket, String tag) throws Exception
    {
        StringBuffer replyString = new StringBuffer();
        String readLine;
        BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(),"UTF-8"));

        try
        {
            while((readLine = reader.readLine()) != null) replyString.append(readLine+"\n");
        }
        catch(Exception e)
        {
            reader.close();
            return null;
        }
        
        reader.close();

        return replyString.toString();
    }
    /**
     * Wraps the bytes as a single zip entry named "data" and returns the archive bytes; null input
     * gives null. Closing zipOut writes the archive's trailing directory, so it has to happen
     * before toByteArray. If an IOException occurs, the bytes written so far are returned.
     */
    public byte[] zip(byte[] zipData)
    {
        if (zipData == null) return null;
        ByteArrayOutputStream out = null;
        try
        {
            out = new ByteArrayOutputStream();
            ZipOutputStream zipOut = new ZipOutputStream(out);
            ZipEntry entry = new ZipEntry("data");
            zipOut.putNextEntry(entry);
            zipOut.write(zipData);
            zipOut.closeEntry();
            zipOut.close();
        }
        catch(IOException ex){ex.printStackTrace();}
        return out.toByteArray();
    }
    /**
     * Inflates the first entry of an in-memory zip archive and returns its bytes. Null input, an
     * archive with no entries, or a directory as the first entry gives null. Chunks of up to 32000
     * bytes are appended by allocating an array of the combined length and copying both parts into
     * it. The entry name and each chunk are printed to standard output.
     */
    public byte[] unzip(byte[] zipData)
    {
        if (zipData == null) return null;
        byte[] data = null;
        byte[] result = null;
        try
        {
            ByteArrayInputStream in = new ByteArrayInputStream(zipData);
            ZipInputStream zipIn = new ZipInputStream(in);
            ZipEntry entry = zipIn.getNextEntry();
            if (entry == null) return result;
System.out.println(" zip entry name "+entry.getName());
            if (entry.isDirectory()) return result;
            int size = 32000;
            // Loops while the zip stream reports more data for the entry; a final read that
            // returns -1 is skipped by the count check.
            while(zipIn.available() > 0)
            {
                data     = new byte[size];
                int count = zipIn.read(data,0,size);
                if (count > -1)
                {
                    System.out.println(new String(data));
                    if (result==null)
                    {
                        result = new byte[count];
                        System.arraycopy(data, 0, result, 0, count);
                    }
                    else
                    {
                        int newSize = result.length+count;
                        byte[] newResult = new byte[newSize];
                        System.arraycopy(result, 0, newResult, 0, result.length);
                        System.arraycopy(data, 0, newResult, result.length, count);
                        result = newResult;
                    }
                }
            }
        }
        catch(IOException ex){ex.printStackTrace();}
        return result;
    }
    public void postTime()
    {
        Date now = new Date();
        // Prints milliseconds since the epoch.
        System.out.println(now.getTime());
    }
    /**
     * Sends the request as UTF-8 ("UTF8" is Java's older alias for that charset) and flushes, then
     * blocks in readSocketBytes until the peer ends the stream. The writer is closed only after
     * the reply is read, because closing a socket's output stream closes the socket.
     */
    public String sendRequest(Socket socket, String request) throws Exception
    {
        OutputStream bout = new BufferedOutputStream(socket.getOutputStream());
        OutputStreamWriter out = new OutputStreamWriter(bout,"UTF8");
        out.write(request);
        out.flush();
        
        String replyString = readSocketBytes(socket, "POSServerRequest");
        
        out.close();

        return replyString;
    }
    /**
     * Builds a small XML reply from status and message, both inserted without escaping, and writes
     * it with println. Closing the PrintStream closes the socket, so each reply ends the
     * connection. That close is also what lets a reader such as readSocketBytes see end of stream.
     */
    public static void sendReply(Socket socket, String reply, String status) throws IOException
    {
// Build XML reply          
        String replyXML = "<POSReply>\n";
        replyXML += "    <Status>"+status+"</Status>\n";
        replyXML += "    <Message>"+reply+"</Message>\n";
        replyXML += "</POSReply>\n";

        PrintStream ps = new PrintStream(socket.getOutputStream());
        ps.println(replyXML);
        ps.flush();
        ps.close();
    }
    /**
     * Packs a color into an int with red in the low byte, then green, then blue (blue*65536 +
     * green*256 + red); alpha is dropped. For example, Color(255,128,0) gives 0 + 32768 + 255 =
     * 33023.
     */
    public static int convertColor(Color colorValue)
    {
        int red = colorValue.getRed();
        int green = colorValue.getGreen();
        int blue = colorValue.getBlue();
    
        int result = (blue*(256*256))+(green*256)+red;
        return result;
    }
    /**
     * Reverses convertColor. For 33023: red is 33023 & 255 = 255, green is (33023 & 65280)/256 =
     * 128, and blue is (33023 & 16711680)/65536 = 0. A negative value yields light gray
     * (192,192,192), and bits above the low 24 are ignored.
     */
    public static Color translateColor(int colorValue)
    {
        Color result = new Color(192,192,192);
        if (colorValue < 0) return result;
        
        int red = colorValue & 255;
        int green = (colorValue & 65280)/256;
        int blue = (colorValue & 16711680)/(256*256);
    
        result = new Color(red,green,blue);
        return result;
    }
    /**
     * Writes a zip archive holding one entry, named with sourceFilename exactly as passed (path
     * included), and copies the source in 1 KB chunks. Returns true only when the copy and both
     * closes complete; any IOException is swallowed and gives false.
     */
    public static boolean writeZipFile(String zipFilename, String sourceFilename)
    {
        boolean result = false;
        ZipOutputStream out = null;
        FileInputStream in = null;
        
        try 
        {
                out = new ZipOutputStream(new FileOutputStream(zipFilename));

                byte[] buf = new byte[1024];

                    out.putNextEntry(new ZipEntry(sourceFilename));
                    in = new FileInputStream(sourceFilename);

                    int len;
                    while ((len = in.read(buf)) > 0) { out.write(buf, 0, len); }

                    // Complete the entry
                    out.closeEntry();

            out.close();
                    in.close();
            result = true;
        } catch (IOException e) {}
        finally
        {
            try {if (out != null) out.close();} catch (IOException e) {}
            try {if (in != null) in.close();} catch (IOException e) {}
        }
        return result;
    }
    /**
     * Extracts only the first entry of the archive to path, whatever that entry is named; further
     * entries are ignored. Returns false if the archive is empty or an IOException occurs. The
     * entry name and the target path are printed.
     */
    public static boolean readZipFile(String zipFilename, String path)
    {
        boolean result = false;
        ZipInputStream in = null;
        OutputStream out = null;

        try 
        {
            in = new ZipInputStream(new FileInputStream(zipFilename));
            ZipEntry next = in.getNextEntry();
            if (next == null) return result;

System.out.println("archive="+next.getName()+", output="+path);
                out = new FileOutputStream(path);

                // Transfer bytes from the ZIP file to the output file
                byte[] buf = new byte[1024];

                int len;
                while ((len = in.read(buf)) > 0) { out.write(buf, 0, len); }

                out.close();

                in.close();
                result = true;
        } catch (IOException e) {}
        finally
        {
            try {if (out != null) out.close();} catch (IOException e) {}
            try {if (in != null) in.close();} catch (IOException e) {}
        }
        return result;
    }
    /**
     * Replaces each character whose code is above 128 with a decimal numeric reference; code 128
     * and below pass through unchanged. For example, "café" becomes "caf&#233;", which
     * translateSpecial turns back. Null gives "". Characters are handled one UTF-16 unit at a
     * time, so each half of a surrogate pair becomes its own reference.
     */
    public static String insertSpecial(String source)
    {
        if (source == null) return "";
        int len = source.length();
        String result = "";
        for (int i=0;i<len;i++)
        {
            char thisChar = source.charAt(i);
            int val = thisChar;
            if (val > 128) 
            {
                result += "&#";
                result += Integer.toString(val);
                result += ';';
            }
            else result += thisChar;
        }
        return result;
    }
    /**
     * Escapes the five XML special characters without double-escaping &amp;, &apos; and &quot;,
     * which are first turned back into plain characters before every &, <, >, ' and " is escaped.
     * Example: "a &amp; b<" becomes "a & b<" and then "a &amp; b&lt;". An existing &lt; or &gt; is
     * not undone first, so "&lt;" becomes "&amp;lt;". A null input throws inside the try, and null
     * is returned.
     */
    public static String encodeString(String encodeString)
    {
        try
        {
            encodeString = encodeString.replaceAll("&amp;", "&");
            encodeString = encodeString.replaceAll("&apos;", "'");
            encodeString = encodeString.replaceAll("&quot;", "\"");
            encodeString = encodeString.replaceAll("&", "&amp;");
            encodeString = encodeString.replaceAll("<", "&lt;");
            encodeString = encodeString.replaceAll(">", "&gt;");
            encodeString = encodeString.replaceAll("'", "&apos;");
            encodeString = encodeString.replaceAll("\"", "&quot;");
        }
        catch(Exception e){}
        return encodeString;
    }
    /**
     * Null or empty text gives a single space; any other text is returned as is.
     */
    public static String fixString(String source)
    {
        if (source == null) return " ";
        if (source.length() == 0) return " ";
        return source;
    }    
    /**
     * Removes every double quote; null or empty text gives "".
     */
    public static String removeDoubleQuotes(String source)
    {
        if (source == null) return "";
        if (source.length() == 0) return "";
        source = source.replace("\"", "");
        return source;
    }    
    /**
     * Rounds to two decimals by scaling by 100 and applying Math.round, which rounds halves toward
     * positive infinity. Example: 12.3456 becomes 1234.56, then 1235, then 12.35; -0.125 becomes
     * -12.5, then -12, then -0.12.
     */
    public static double roundDoubleToPennies(double source)
    {
        long number = Math.round(source*100);
        double result = number/100.00;
        return result;
    }    
    /**
     * Uses the same scheme with 10000: 1.23456 becomes 12345.6, then 12346, then 1.2346.
     */
    public static double roundDoubleToFourPlaces(double source)
    {
        long number = Math.round(source*10000);
        double result = number/10000.00;
        return result;
    }    
    /**
     * Works like fixString, but null or empty text gives "" instead of a space.
     */
    public static String fixStringNoPad(String source)
    {
        if (source == null) return "";
        if (source.length() == 0) return "";
        return source;
    }    
    /**
     * Uses the same search as getElement(String,String) but returns null, not "", when the element
     * is absent or has no closing tag after it. This lets a caller tell a missing element from an
     * empty one such as "<Note></Note>".
     */
    public static String getLiteralElement(String name,String xml) 
    {
        String result = null;
        String startTag = "<"+name+">";
        int startPos = xml.indexOf(startTag);
        if (startPos < 0)
        {
            startTag = "<"+name+" ";
            startPos = xml.indexOf(startTag);
        }
        if (startPos < 0) return null;
        
        int startTagEnd = xml.indexOf(">", startPos);
        if (startTagEnd < startPos) return null;
        String endTag = "</"+name+">";
        int endPos = xml.indexOf(endTag);               
        if (endPos > startPos) 
        {
            startPos += name.length()+2;
            result = xml.substring(startTagEnd+1,endPos);
        }

        return result; 
    }
    /**
     * Reads one fixed-size segment of a file under the working directory, with segments numbered
     * from 0. Example: a 2500-byte file with segmentSize 1000 has 2500/1000 = 2 full segments.
     * Segment 2 still passes the check and yields the last 500 bytes, while segment 3 fails it and
     * nothing is read. segmentSize must be positive, or the division throws. Any exception during
     * the read is swallowed, and bytes.toBytes() is still returned.
     */
    public static byte[] getFileSegment(String filename, int segmentSize, int segmentNumber)
    {
        ByteVector    bytes = new ByteVector();
        File              file = new File(System.getProperty("user.dir")+"/"+filename);
        long           fileSegments = file.length()/segmentSize;
        int               count;
        
        if (segmentNumber <= fileSegments) 
        {
            BufferedInputStream stream = null;
            try
            {
                byte[]    buffer = new byte[segmentSize];
                stream = new BufferedInputStream(new FileInputStream(file));
                stream.skip(segmentNumber*segmentSize);
                count = stream.read(buffer);
                bytes.appendBytes(buffer,count);
            } catch(Exception e){}
            finally
            {
                try {if (stream != null) stream.close();} catch (IOException e) {}
            }

        }
        return bytes.toBytes();
    }
    /**
     * Performs the same exchange as sendRequest but leaves the writer open after the reply has
     * been read.
     */
    public String sendTerminalRequest(Socket socket, String request) throws Exception
    {
        OutputStream bout = new BufferedOutputStream(socket.getOutputStream());
        OutputStreamWriter out = new OutputStreamWriter(bout,"UTF8");
        out.write(request);
        out.flush();
        
        String replyString = readSocketBytes(socket, "CustomerTerminalReply");

        return replyString;
    }
    /**
     * Extracts a JSON string value by text search. It finds "field": with no space before the
     * colon, skips one more character (the opening quote), and reads up to the next quote.
     * Example: {"name":"Bob","x":1} gives "Bob". An unquoted value loses its first character: in
     * {"v":null,"w":1} the field v yields "ull,", which is mapped to "" just as a quoted "null"
     * is. The first occurrence anywhere in the text is used.
     */
    public static String getJSONString(String jsonSource, String fieldName)
    {
        String result = "";
        if (jsonSource==null||jsonSource.isEmpty()) return result;
        
        String startString = "\""+fieldName+"\":";
        int fieldStart = jsonSource.indexOf(startString);
        if (fieldStart == -1) return result;

        fieldStart += startString.length()+1;
        int fieldEnd = jsonSource.indexOf("\"",fieldStart);
        int objEnd   = jsonSource.indexOf("}", fieldStart);
        // Takes the earlier of the next quote and the next '}', or the end of the text when
        // neither exists.
        if ((fieldEnd == -1 || fieldEnd>objEnd) && objEnd != -1) fieldEnd = objEnd;
        if (fieldEnd == -1) fieldEnd =jsonSource.length(); 
        result = jsonSource.substring(fieldStart,fieldEnd);
        
        if (result.compareToIgnoreCase("null")==0 ||
            result.compareToIgnoreCase("ull,")==0) result = "";
        
        return result;
    }
    /**
     * Reads a JSON number up to the next ',' or '}', whichever comes first (or the end of the
     * text), and removes quotes so quoted numbers also parse. Example: {"amt":"12.50","q":2} gives
     * "12.50" and then 12.5. Unlike getJSONString, no character is skipped after the colon. A
     * missing field or unparsable text gives 0.00.
     */
    public static double getJSONDouble(String jsonSource, String fieldName)
    {
        double result = 0.00;
        if (jsonSource==null||jsonSource.isEmpty()) return result;
        
        String startString = "\""+fieldName+"\":";
        int fieldStart = jsonSource.indexOf(startString);
        if (fieldStart == -1) return result;

        fieldStart += startString.length();
        int fieldEnd = jsonSource.indexOf(",", fieldStart);
        int objEnd   = jsonSource.indexOf("}", fieldStart);
        if ((fieldEnd == -1 || fieldEnd>objEnd) && objEnd != -1) fieldEnd = objEnd;
        if (fieldEnd == -1) fieldEnd =jsonSource.length(); 
        String jsonString = jsonSource.substring(fieldStart,fieldEnd);
        jsonString = jsonString.replaceAll("\"","");
        
        try {result = Double.parseDouble(jsonString);}
        catch(Exception e) {result = 0.00;}
        return result;
    }
    /**
     * Uses the same scan as getJSONDouble, parsed with Long.parseLong; a fractional or
     * out-of-range value gives 0.
     */
    public static long getJSONLong(String jsonSource, String fieldName)
    {
        long result = 0;
        if (jsonSource==null||jsonSource.isEmpty()) return result;
        
        String startString = "\""+fieldName+"\":";
        int fieldStart = jsonSource.indexOf(startString);
        if (fieldStart == -1) return result;

        fieldStart += startString.length();
        int fieldEnd = jsonSource.indexOf(",", fieldStart);
        int objEnd   = jsonSource.indexOf("}", fieldStart);
        if ((fieldEnd == -1 || fieldEnd>objEnd) && objEnd != -1) fieldEnd = objEnd;
        if (fieldEnd == -1) fieldEnd =jsonSource.length(); 
        String jsonString = jsonSource.substring(fieldStart,fieldEnd);
        jsonString = jsonString.replaceAll("\"","");
        
        try {result = Long.parseLong(jsonString);}
        catch(Exception e) {result = 0;}
        return result;
    }
    /**
     * Uses the same scan, parsed with Integer.parseInt: {"q":2} gives 2, while 2.0 or a value
     * beyond the int range gives 0.
     */
    public static int getJSONInt(String jsonSource, String fieldName)
    {
        int result = 0;
        if (jsonSource==null||jsonSource.isEmpty()) return result;
        
        String startString = "\""+fieldName+"\":";
        int fieldStart = jsonSource.indexOf(startString);
        if (fieldStart == -1) return result;

        fieldStart += startString.length();
        int fieldEnd = jsonSource.indexOf(",", fieldStart);
        int objEnd   = jsonSource.indexOf("}", fieldStart);
        if ((fieldEnd == -1 || fieldEnd>objEnd) && objEnd != -1) fieldEnd = objEnd;
        if (fieldEnd == -1) fieldEnd =jsonSource.length(); 
        String jsonString = jsonSource.substring(fieldStart,fieldEnd);
        jsonString = jsonString.replaceAll("\"","");
        
        try {result = Integer.parseInt(jsonString);}
        catch(Exception e) {result = 0;}
        return result;
    }
    /**
     * Uses the same scan; only true in any case gives true, so 1 or "yes" gives false.
     */
    public static boolean getJSONBoolean(String jsonSource, String fieldName)
    {
        boolean result = false;
        if (jsonSource==null||jsonSource.isEmpty()) return result;
        
        String startString = "\""+fieldName+"\":";
        int fieldStart = jsonSource.indexOf(startString);
        if (fieldStart == -1) return result;

        fieldStart += startString.length();
        int fieldEnd = jsonSource.indexOf(",", fieldStart);
        int objEnd   = jsonSource.indexOf("}", fieldStart);
        if ((fieldEnd == -1 || fieldEnd>objEnd) && objEnd != -1) fieldEnd = objEnd;
        if (fieldEnd == -1) fieldEnd =jsonSource.length(); 
        String jsonString = jsonSource.substring(fieldStart,fieldEnd);
        jsonString = jsonString.replaceAll("\"","");
        
        try {result = Boolean.parseBoolean(jsonString);}
        catch(Exception e) {result = false;}
        return result;
    }
    /**
     * Takes the text between "field":[ and its closing bracket, located by findJSONArrayEnd,
     * removes every quote, and splits the rest on commas. No space is allowed between the colon
     * and '['. Example: {"ids":["a","b"],"n":1} gives ["a","b"]. An empty array gives a single
     * empty string, because splitting "" yields [""]. Commas inside elements or nested objects
     * split them too.
     */
    public static String[] getJSONArray(String jsonString, String fieldName)
    {
        String[] result = {};
        if (jsonString==null||jsonString.isEmpty()) return result;
        
        String startString = "\""+fieldName+"\":[";
        int arrayStart = jsonString.indexOf(startString);
        if (arrayStart == -1) return result;

        int arrayEnd = findJSONArrayEnd(jsonString, arrayStart);

        arrayStart += startString.length();
        String jsonArray = jsonString.substring(arrayStart,arrayEnd);
        jsonArray = jsonArray.replaceAll("\"","");
        
        result = jsonArray.split(",");
        
        return result;
    }
    /**
     * Returns each top-level object in a JSON array field as its inner text, with the braces
     * removed. Example: {"items":[{"a":1},{"b":2}]} gives ["\"a\":1", "\"b\":2"]. Each object's
     * end comes from findJSONObjectEnd, and the next search starts there, so objects nested inside
     * an element stay part of that element: [{"a":{"x":1}},{"b":2}] yields "\"a\":{\"x\":1}"
     * first.
     */
    public static Vector getJSONElementList(String jsonString, String fieldName)
    {
        Vector result = new Vector();
        if (jsonString==null||jsonString.isEmpty()) return result;
        
        String startString = "\""+fieldName+"\":[";
        int arrayStart = jsonString.indexOf(startString);
        if (arrayStart == -1) return result;

        int arrayEnd = findJSONArrayEnd(jsonString, arrayStart);

        arrayStart += startString.length();
        boolean done = false;
        String jsonArray = jsonString.substring(arrayStart,arrayEnd);
        if (jsonArray==null||jsonArray.isEmpty()) return result;
        int objStart = jsonArray.indexOf("{");
        while (done==false)
        {
            int objEnd = findJSONObjectEnd(jsonArray, objStart);

            objStart++;
            String jsonObject = jsonArray.substring(objStart,objEnd);
            
            result.add(jsonObject);
            
            objStart = jsonArray.indexOf("{",objEnd);
            if (objStart==-1 || objStart>arrayEnd) done = true;
        }
        
        return result;
    }
    /**
     * Finds the ']' that closes the first array opened after start, allowing nesting. It counts
     * the '[' characters before the first ']'; if there is exactly one, that ']' is the answer.
     * Otherwise it walks forward, taking one ']' per open bracket and skipping pairs opened later.
     * Example: "[[1],[2]]" from 0 has its first ']' at 3, with two '[' before it; the pair "[2]"
     * at 5–7 is skipped, and 8 is returned. Empty text or no ']' gives -1.
     */
    public static int findJSONArrayEnd(String jsonString, int start)
    {
        if (jsonString==null||jsonString.isEmpty()) return -1;

        int startIndex = start;
        int nextObjectEnd = jsonString.indexOf("]",startIndex);
        if (nextObjectEnd < 0) return -1;
        int numObjects = 0;
        while (startIndex < nextObjectEnd)
        {
            int  nextObjectStart = jsonString.indexOf("[",startIndex);
            if (nextObjectStart == -1 || nextObjectStart >= nextObjectEnd) break;
            else numObjects++;
            startIndex = nextObjectStart+1;
        }
        if (numObjects == 1) return nextObjectEnd;
        int objectsFound = 0;
        while (objectsFound < numObjects)
        {
            int thisObjectEnd = jsonString.indexOf("]",startIndex);
            int nestedObjectStart = jsonString.indexOf("[",startIndex);
            if (thisObjectEnd == -1) return -1;
            if (nestedObjectStart > -1 && nestedObjectStart < thisObjectEnd) 
            {
                startIndex = jsonString.indexOf("]", nestedObjectStart);
                startIndex++;
            }
            else
            {
                objectsFound++;
                startIndex = thisObjectEnd+1;
                nextObjectEnd = thisObjectEnd;
            }
        }
        return nextObjectEnd;
    }
    /**
     * Uses the same algorithm for braces. For example, "{a{b}}{c}" from 0 has its first '}' at 4,
     * with two '{' before it; the '}' at 5 completes the count, and 5 is returned.
     */
    public static int findJSONObjectEnd(String jsonString, int start)
    {
        if (jsonString==null||jsonString.isEmpty()) return -1;

        int startIndex = start;
        int nextObjectEnd = jsonString.indexOf("}",startIndex);
        if (nextObjectEnd < 0) return -1;
        int numObjects = 0;
        while (startIndex < nextObjectEnd)
        {
            int  nextObjectStart = jsonString.indexOf("{",startIndex);
            if (nextObjectStart == -1 || nextObjectStart >= nextObjectEnd) break;
            else numObjects++;
            startIndex = nextObjectStart+1;
        }
        if (numObjects == 1) return nextObjectEnd;
        int objectsFound = 0;
        while (objectsFound < numObjects)
        {
            int thisObjectEnd = jsonString.indexOf("}",startIndex);
            int nestedObjectStart = jsonString.indexOf("{",startIndex);
            if (thisObjectEnd == -1) return -1;
            if (nestedObjectStart > -1 && nestedObjectStart < thisObjectEnd) 
            {
                startIndex = jsonString.indexOf("}", nestedObjectStart);
                startIndex++;
            }
            else
            {
                objectsFound++;
                startIndex = thisObjectEnd+1;
                nextObjectEnd = thisObjectEnd;
            }
        }
        return nextObjectEnd;
    }
    /**
     * Returns the text unchanged only if it contains none of the characters in invalidChars;
     * otherwise returns "". Whitespace-only text gives "", and null gives null. For example, "Main
     * St 12" passes, and so do '#', '-' and '.', while "a;b" gives "".
     */
    public static String validateString(String data)
    {
        String result = "";
        if (data==null || data.trim().isEmpty()) 
        {
            if (data==null) result = data;
            return result;
        }
        String invalidChars = "`~!@$%^&*()_+=[]{};,<>/?*\\'\"";
        int dataLength = data.length();
        for (int i=0;i<dataLength;i++) if (invalidChars.indexOf(data.charAt(i))!=-1) return result;
        result = data;
        return result;
    }
    /**
     * Reverses insertSpecial and encodeString. Named entities are decoded first, with &amp; last,
     * so "&amp;lt;" decodes one level to "&lt;" rather than to "<". It also maps &com; to a comma
     * and &ret; to a newline, then turns decimal references "&#NNN;" back into their characters.
     * Null gives "".
     */
    public static String translateSpecial(String source)
    {
        if (source == null) return "";
        String result = source;
        result = result.replaceAll("&lt;", "<");
        result = result.replaceAll("&gt;", ">");
        result = result.replaceAll("&apos;", "'");
        result = result.replaceAll("&quot;", "\"");
        result = result.replaceAll("&amp;", "&");
        result = result.replaceAll("&com;", ",");
        result = result.replaceAll("&ret;", "\n");
        // Each "&#" reference found is replaced everywhere it occurs, and the search resumes at
        // the same position because the replacement is shorter. The code between "&#" and ';' must
        // be decimal digits, or parseInt throws out of this method. A value above 65535 wraps when
        // cast to char. When no ';' follows, pos moves on by one and the search continues.
        int pos = 0;
        while (pos > -1)
        {
            pos = result.indexOf("&#",pos);    
            if (pos > -1 && result.length() > 4 )
            {
                int end = result.indexOf(';',pos);
                if (end > -1 && end < result.length())
                {
                    String code = result.substring(pos+2,end);
                    int charInt =  Integer.parseInt(code);
                    char newChar = (char)charInt; 
                    String alt = "&#"+code+";";
                    String replacement = ""+newChar;
                    result =  result.replace(alt, replacement);
                }
                else pos++;
            }        
            else if (pos > -1) pos++;
        }
        return result;
    }

}
