/*
 * Adds a show-graphs flag and a locations String to the ReportObject setup calls.
 */
package MilaRa;

public interface CloudDataReportObject extends ReportObject {
    public void setShowGraphs(boolean value);
    public void setLocations(String value);
}
