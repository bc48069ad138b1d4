/*
 * Extends ReportObject with setters for item types, a graph flag and locations.
 */
package MilaRa;

public interface ItemTypeReportObject extends ReportObject {
    public void setItemTypes(String itemTypes);

    public void setShowGraphs(boolean value);

    public void setLocations(String value);

}
