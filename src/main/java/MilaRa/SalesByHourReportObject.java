/*
 * Extends ReportObject with only a show-graphs flag.
 */
package MilaRa;

public interface SalesByHourReportObject extends ReportObject {

    public void setShowGraphs(boolean value);

}
