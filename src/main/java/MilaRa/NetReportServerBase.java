package MilaRa;

import java.sql.Timestamp;

/**
 * <p>Title: Util - AccuServer Report Class</p>
 * <p>Description: Server Side sends reports back to the local requester or local printer</p>
 */
public interface NetReportServerBase extends ServerObject {
    public String xReport();

    /**
     * Ranges are passed as Timestamps, start first and end second.
     */
    public String salesReport(Timestamp tsINI, Timestamp tsEnd);

    public String tenderReport(Timestamp tsINI, Timestamp tsEnd);

    public String invoicedItemDetailData(Timestamp startDate, Timestamp endDate, String strLocation, String strXlaunch);

    public String transactionDetailData (Timestamp startDate, Timestamp endDate, String strLocation, String strXlaunch);
}
