/*
 * Declares the tax and pricing contract. Order taxes are calculated either on an Order object or
 * from order XML that yields an Order, and item prices can be converted with or without tax for a
 * given tax code.
 */
package MilaRa;

import POSDataObjects.Customer;
import POSDataObjects.Item;
import POSDataObjects.Order;

import java.util.Hashtable;

public interface AccuServerTaxBase {

    public void calculateOrderTaxes(Order order) throws Exception;

    public Order calculateTaxes(String orderXml) throws Exception;

    /**
     * Overload that adds a long locale id to the XML-based calculation; all three XML variants can
     * throw a checked Exception.
     */
    public Order calculateTaxes(String orderXml, long localeId) throws Exception;

    public Order calculateClosedOrderTaxes(String orderXml) throws Exception;

    public void calculatePriceWithTax(Item orderItem);

    public void addDiscountItems(Order order, Item orderItem);

    public void calculatePriceWithTax(POSDataObjects.POSDataContainer dataContainer);

    public void getPriceLevelPrices(POSDataObjects.POSDataContainer dataContainer, long priceLevelId, Customer customer, int attributeTypeMask);

    public double getPriceWithTaxIncluded(double dblPrice, String strTaxCode);

    public double getPriceBeforeTax(double dblPrice, String strTaxCode);

    public void getItemPriceLevelPrice(Item orderItem, long priceLevelId);

    public void checkFlexGroupItemInEffect(Item orderItem, long priceLevelId);

    public double getAutoGratuityTax(Order order, Hashtable settings);

    public boolean isVatIncluded();

    public String getCarryOutTaxCode();

}
