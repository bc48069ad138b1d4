package MilaRa;

/**
* <p>Title: AccuServer - AccuServerMonitorBase</p>
* <p>Description:
* This class allows a simple monitor to be executed for the server
* </p>
*/
public interface AccuServerMonitorBase extends ServerObject {
    /**
     * Each call passes a single int count; any running total is kept by the implementation.
     */
    public void updateBytesIn(int nBytesIn);

    public void updateBytesOut(int nBytesOut);

    public void updateServerPort(int nPort);

    /**
     * Takes no value, so the implementation reads the memory figures itself.
     */
    public void updateServerMemory();

    public void updateSerialNumber(String strSerialNumber);

    public void updateHostMessage(boolean bNewMessage);

    public void showWaitDialog(boolean bVisible);
}
