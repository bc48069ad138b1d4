/*
 * Extends ReportObject with setters for customer types, a graph flag and locations.
 */
package MilaRa;

public interface CustomerTypeReportObject extends ReportObject {
    public void setCustomerTypes(String customerTypes);

    public void setShowGraphs(boolean value);

    public void setLocations(String value);
}
