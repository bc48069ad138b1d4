/*
 * Declares a named printer for a server report String and for read or reset reports with a buffer
 * length.
 */
package MilaRa;

public interface ReportShiftPrinter {
    public String getName();

    public String printServerReport(String serverReport);

    public String printReadResetReport(String reportType, int bufferLength);

    public String getPOSType();
}
