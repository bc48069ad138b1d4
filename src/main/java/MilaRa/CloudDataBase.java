/*
 * Declares the cloud data contract. Lifecycle calls check the database, sync data, set a sync
 * start time and shut down, and report queries each return a POSDataContainer.
 */
package MilaRa;

import POSDataObjects.POSDataContainer;

import java.sql.Timestamp;

public interface CloudDataBase {

    public void checkDatabase();

    public void syncData();

    public void shutDown();

    public void setSyncStartDate(Timestamp tsStart);

    public POSDataObjects.POSDataContainer getAllLocations() throws Exception;

    /**
     * Report queries take the locations as one String and filter with TransactionReportOptions.
     * The item type and category lookups take locations only, and every query may throw a checked
     * Exception.
     */
    public POSDataContainer getCloudTransactionData (String strLocations, POSDataObjects.TransactionReportOptions rptOptions) throws Exception;

    public POSDataContainer getCloudTenderSummaryData (String strLocations, POSDataObjects.TransactionReportOptions rptOptions) throws  Exception;

    public POSDataContainer getCloudSalesByItem (String strLocations, POSDataObjects.TransactionReportOptions rptOptions) throws Exception;

    public POSDataContainer getCloudSalesByHour (String strLocations, POSDataObjects.TransactionReportOptions rptOptions) throws  Exception;

    public POSDataContainer getCloudItemTypes (String strLocations) throws  Exception;

    public POSDataContainer getCloudItemCategories (String strLocations) throws  Exception;

    public POSDataContainer getCloudItemTypeSummaryData(String strLocations, POSDataObjects.TransactionReportOptions rptOptions) throws Exception;
}
