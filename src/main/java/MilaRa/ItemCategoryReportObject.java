/*
 * Extends ReportObject with item categories, a graph flag and locations, each set through a String
 * or boolean setter.
 */
package MilaRa;

public interface ItemCategoryReportObject extends ReportObject {
    public void setItemCategories(String itemCategories);

    public void setShowGraphs(boolean value);

    public void setLocations(String value);

}
