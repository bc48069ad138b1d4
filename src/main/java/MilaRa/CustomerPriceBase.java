/*
 * Declares customer pricing for either a whole Order or a POSDataContainer paired with an explicit
 * Customer.
 */
package MilaRa;

import POSDataObjects.Customer;

public interface CustomerPriceBase {
    public void calculateCustomerPrices(POSDataObjects.Order order);

    public void calculateCustomerPrices(POSDataObjects.POSDataContainer posData, Customer orderCustomer);
}
