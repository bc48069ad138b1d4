package MilaRa;

/**
 * <p>Title: AccuServerConnector</p>
 * <p>Description: Sends output from the server to remote devices</p>
 */
public interface AccuServerHostConnectorBase {


    /**
     * Output goes out as one String per call; no result comes back to the caller.
     */
    public void send(String data);
}
