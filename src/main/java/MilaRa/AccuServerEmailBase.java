package MilaRa;

/**
 * <p>Title: AccuServer Email Handler</p>
 * <p>Description:
 * This is the base class for the email handler in the pro version
 * </p>
 */
public interface AccuServerEmailBase {

    /**
     * Every method here is fire-and-forget except emailTestSetup, which hands a String back to its
     * caller.
     */
    public void emailException(String strSubject, String strSource, String strMessage, Exception ex);

    public void emailReceipt(POSDataObjects.Order order, String strEmailAddress);

    public String emailTestSetup(String strEmailAddress);

    public void emailOpenSaleMessage(String strFrom, String strSubject, String strMessage);
}
