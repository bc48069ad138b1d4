package MilaRa;

import java.net.Socket;
import java.sql.Timestamp;

/**
 * <p>Title: AccuPay Generic Report Object</p>
 * <p>Description: All AccuPay Reports should use this
 * interface so they can be dynamically loaded.</p>
 */

public interface ReportObject {


    /**
     * Reports are loaded dynamically, so each one is set up through this method with a socket and
     * a server flag.
     */
    public void initialize(ServerCore serverCore, Socket inSocket, boolean bServer);

    public void setByReset(POSDataObjects.Reset thisReset);

    public void setByDates(Timestamp startDate, Timestamp endDate);


    public void loadData();


    /**
     * The return value signals only an outcome as a boolean; the file name comes from
     * getReportFileName.
     */
    public boolean getReportHtml();

    public String getReportFileName();

}
