package MilaRa;

/**
 * <p>Title: ComoLoyaltyHandlerBase</p>
 * <p>Description:
 * This is the base class to handle integration with com loyalty host
 * </p>
 */
public interface ComoLoyaltyHandlerBase {

    /**
     * Every call except setMerchantInfo returns its result as a String.
     */
    public String getComoCustomer (String phoneNumber);
    public String getComoCustomerBenefits (POSDataObjects.Order comoOrder);
    public String submitPurchase (POSDataObjects.Order order);
    public String cancelPurchase (String transactionId);
    public String redeemGift (POSDataObjects.Order order, String cardNumber, String nextPassword);
    public String autoRegisterComoMember(String phoneNumber);
    public String payWithBudget (POSDataObjects.Order orderForBudget, String cardNumber, double maxBudget);
    /**
     * Cancels using a hash and a budget value, not a transaction id as cancelPurchase does.
     */
    public String cancelBudgetPayment (String thisHash, String budgetToCancel);
    public void setMerchantInfo ();

}
