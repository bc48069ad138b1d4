/*
 * Declares loyalty hooks tied to the order lifecycle: invoicing takes an expiry date, and
 * reopening takes a type and notes. It also provides per-customer plan balance queries.
 */
package MilaRa;

import POSDataObjects.Customer;

public interface LoyaltyHandlerBase {
    public void orderInvoiced(POSDataObjects.Order order, java.util.Date expDate);

    public void orderReopened(POSDataObjects.Order order, String orderType, String notes);

    public void getPlanBalances(POSDataObjects.Customer thisCust);

    public void clearCustomer(POSDataObjects.Customer thisCust);

    public double getOrderPoints(POSDataObjects.Order order);

    public void setRedeemable(POSDataObjects.Order order);

    public String getLoyaltyCompReason();

    /**
     * Returns a boxed Double, so null is a possible result.
     */
    public Double getLoyaltyPlanBalance(Customer customer);

    public java.util.Vector getLoyaltyCustomers();
}
