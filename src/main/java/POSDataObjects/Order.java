package POSDataObjects;

/**
 * <p>Title: POSDataObjects - Order</p>
 * <p>Description: Empty data object; the server program that loads the plug-ins fills it and hands it in</p>
 */
public class Order {
}
