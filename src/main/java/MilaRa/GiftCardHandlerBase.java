/*
 * Declares gift card operations in two parallel sets, a plain set and a Host-suffixed set with
 * matching parameter types. Both sets cover charge, void, increment, activate and balance, and
 * every call returns a String.
 */
package MilaRa;

public interface GiftCardHandlerBase {
    public String processGiftCard(String t2, double tdAmt, String orderId, String serialNum);

    public String processGiftVoid(String t2, double gcAmt, String orderId, String serialNumber, String gcTotal);

    public String processGiftIncrement(String t2, double gcAmt, String orderId, String serialNum);

    /**
     * Unlike its Host counterpart, the third argument here is named cardctl rather than orderId,
     * though both are Strings.
     */
    public String processGiftActivate(String t2, double gcAmt, String cardctl, String serialNum);

    public String processGiftBalance(String t2);

    public String processGiftCardHost(String t2, double tdAmt, String orderId, String serialNum);

    public String processGiftVoidHost(String t2, double gcAmt, String orderId, String serialNumber, String gcTotal);

    public String processGiftIncrementHost(String t2, double gcAmt, String orderId, String serialNum);

    public String processGiftActivateHost(String t2, double gcAmt, String orderId, String serialNum);

    public String processGiftBalanceHost(String t2);

    public String parseCardNumber(String cardData);

    public String getGiftCardDetail(String cardData);

}
