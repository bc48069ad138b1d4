package MilaRa;

/**
 * <p>Title: LicenseHandler</p>
 * <p>Description: License Parent for the Remote Licensing Handler
 * This is the base class subclassed for Remote Licensing info storage.
 * Subclassing is required to customize functionality.</p>
 */

public interface LicenseHandlerBase {
    public void initialize(MilaRa.ServerCore acServer);

    public void checkLicense(String cmd);

    public String getLicenseFor(String append);

    public String getMessage();

    public String getCloudInfo();

    public String getComoInfo();

    public String getSageIntacctInfo();

    /**
     * Only adding a station reports a boolean; remove and update return nothing.
     */
    public boolean addStationConnection(String strStationName);

    public void removeStationConnection(String strStationName);

    public void updateStationConnection(String strStationName);

    public boolean getServerUpdatesAvailable();

    public String getServerUpdateYear();

    public int getNewsBannerInterval();

    public String getIntegrationType();

    public POSDataObjects.SMTPCredentials getSMTPCredentials();

    public String getFTPInfo();

    /**
     * The status comes back as a long, while getNewsBannerInterval returns an int.
     */
    public long getStatus();

    public String getDeviceId();
}
