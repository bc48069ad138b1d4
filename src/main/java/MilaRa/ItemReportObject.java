/*
 * Extends ReportObject with an item list passed as a single String.
 */
package MilaRa;

public interface ItemReportObject extends ReportObject {
    public void setItemList(String itemList);
}
