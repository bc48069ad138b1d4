/*
 * Extends ReportObject with a single setter for a customer code String.
 */
package MilaRa;

public interface CustomerReportObject extends ReportObject {
    public void setCustomerCode(String customerCode);
}
