/*
 * Extends ReportObject with a show-graphs flag and a locations String.
 */
package MilaRa;

public interface CompsReportObject extends ReportObject {
    public void setShowGraphs(boolean value);

    public void setLocations(String value);
}
