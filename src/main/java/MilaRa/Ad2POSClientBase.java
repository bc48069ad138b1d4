package MilaRa;

import POSDataObjects.AdInfo;

/**
 * <p>Title: Client - Ad2POSClient</p>
 * <p>Description:
 * This class retrieves ads that are available on the system
 * </p>
 */

public interface Ad2POSClientBase {
    public AdInfo getNextAd(String strStationName, String driverPackageVersion);

    /**
     * Takes the same AdInfo type that getNextAd returns.
     */
    public void useAd(AdInfo ai);
}
