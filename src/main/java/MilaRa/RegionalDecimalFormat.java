package MilaRa;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * This DecimalFormat always uses '.' as the decimal separator, whatever the default locale is.
 */
public class RegionalDecimalFormat extends DecimalFormat {
    public RegionalDecimalFormat (String pattern) {
        super(pattern);
        // Will formats fractions differently in different locales, as e.g. "2,4" or "2.4".
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // Set the separator for decimal point
        symbols.setDecimalSeparator('.');
        symbols.setMonetaryDecimalSeparator('.');
        // Assign these new symbols to the DecimalFormat instance.
        setDecimalFormatSymbols(symbols);
        // Grouping is off, so no thousands separators appear in the output.
        setGroupingUsed(false);
    }

    public RegionalDecimalFormat (String pattern, boolean grouping) {
        super(pattern);
        // Will formats fractions differently in different locales, as e.g. "2,4" or "2.4".
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // Set the separator for decimal point
        symbols.setDecimalSeparator('.');
        symbols.setMonetaryDecimalSeparator('.');
        // Assign these new symbols to the DecimalFormat instance.
        setDecimalFormatSymbols(symbols);
        setGroupingUsed(grouping);
    }

    /**
     * Reads text written in the default locale's notation; e.g. with ',' as separator, "-2,4"
     * becomes 2.4 and then -2.4. Any failure, including empty or null input, returns 0.
     */
    public double convertRegionalTextToDecimal(DecimalFormat decimalFormat, String strVal) {
        double decimalVal = 0d;
        Number number;
        // Will load the location specific decimal format
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        char decimalSeperator = symbols.getDecimalSeparator();
        char monetarySeperator = symbols.getMonetaryDecimalSeparator();
        try {
            boolean isNegative = false;
            // A '-' anywhere in the text makes the result negative.
            if (strVal.indexOf("-") != -1) {
                strVal = strVal.replaceAll("-", "");
                isNegative = true;
            }
            strVal = strVal.replace(decimalSeperator, '.');
            strVal = strVal.replaceAll("[^\\d.]", "");
            // The given decimalFormat is used only when a locale separator is still present, such
            // as '.' in a locale that uses it; otherwise Double.valueOf parses the text.
            if (strVal.indexOf(decimalSeperator) == -1 && strVal.indexOf(monetarySeperator) == -1) {
                number = Double.valueOf(strVal);
            } else {
                number = decimalFormat.parse(strVal);
            }
            decimalVal = number.doubleValue();
            if (isNegative) {
                decimalVal = decimalVal * -1;
            }
        } catch (Exception ex) {
            decimalVal = 0d;
        }
        return decimalVal;
    }
}
