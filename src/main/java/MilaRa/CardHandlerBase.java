/*
 * Declares the card-processing contract used by the server, covering card sales, voids, pre-auth
 * captures, debit, EBT, checks, room charges and batch queries. Inputs arrive as Strings and
 * doubles, and every operation except loadCards and getGratuity returns its result as a String.
 */
package MilaRa;

/**
 * <p>Title: CardHandler</p>
 * <p>Description: This class handles integration with cards</p>
 */

public interface CardHandlerBase {
    public String getCardType(String cardNum);

    /**
     * Takes the card data as a single encrypted block String and the total as a double, with the
     * gratuity allowance and entry type supplied on each call.
     */
    public String processCard(String encryptBlock, double total, String strOrderId, String clerkId, boolean bAllowGratuity, String entryType);

    public String processVoid(String authCodeOrNumber, double dblTip, String clerkId, String terminalId, String hashCode, String entryType, String batchId);

    public String getBatchSummary();

    /**
     * Overload of getBatchSummary that narrows the request by a record type and an id.
     */
    public String getBatchSummary(String recType, String id);

    public String closeBatch(String type);

    public String getCredentials();

    /**
     * Returns a boxed Boolean, so an implementation may return null as well as true or false.
     */
    public Boolean getGratuity();

    public String getEMVCardTypeInfo(String msg);

    public String processDebitCard(String transactionType, String amount, String entryMode, double salesTax, String cashBack, String batchId);

    public String processEBTCard(String transactionType, String amount, String orderId, double salesTax, String entryMode, String unlock);


    /* AccuPOS PRo*/
    public String processCardIL(String transactionType, double dblPayment, String orderId, String type, String strHashCode, int cardType, double dblTipAmount, double dblOrderTotal, String entryType, String amountType);

    /**
     * The personal-check variants end with an entry mode argument, while the corporate-check
     * variant ends with a serial number instead.
     */
    public String processCheckPersonal(POSDataObjects.Check check, double dblAmount, String fractionalCode, String strEntryMode);

    public String processCheckPersonalAuthenticate(POSDataObjects.Check check, double dblAmount, String fractionalCode, String strEntryMode);

    public String processCheckCorporate(POSDataObjects.Check check, double dblAmount, String fractionalCode, String serialNumber);

    public String processCheckWeb(POSDataObjects.Check check, double dblAmount, String method, String cmd);

    public String processCheckVoid(String receiptNumber, String cmd, String reason);

    public String processChangeMerchantPassword(String strPassword, String newPassword);

    public String processVoidIL(int storeId, POSDataObjects.Tender tendAuth);

    public String getEuroCardTypeInfo(String text);

    public String getRoomChargeGuests(String transList);

    public String processRoomCharge(String amount, String transArray, String orderId, double salesTax, String roomNumber);

    public String processPreAuthCapture(double dblPreAuthAmount, String strOrderId, String strClerkId, String strTipAmount, String hashCode, String strCameFromGratuity);

    public String processEBTCash(String encryptBlock, String type, String amount, double total, String strEntryMode, String postal);

    public void loadCards();
}
