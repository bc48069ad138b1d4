/*
 * Declares calls to a POS data source that return orders, order counts, items and choice groups as
 * Strings and send order updates as XML. Every call except setServerConnector and helloLocal may
 * throw InterruptedException, so those calls may block.
 */
package POSBase;

public interface POSConnector {

	public static final int GET_ITEMS = 1;
	public static final int GET_ITEM = 2;

	public void setServerConnector(POSConnector serverConnectorBINWS);

	public String getOpenOrders(String shift,
			String dateField,
			String filterTransfers,
			boolean onlyHard) throws InterruptedException;

	public String getItem(String sItemId)
			throws InterruptedException;

	public String getItems()
			throws InterruptedException;

	public String getChoiceGroups()
			throws InterruptedException;

	public void updateOrder(String xmlOrderData)
			throws InterruptedException;
	
	public String login(String loginData) 
			throws InterruptedException;

	String getOpenOrderCounts(String shift) throws InterruptedException;

	public boolean helloLocal();

}
