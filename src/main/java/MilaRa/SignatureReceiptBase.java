/*
 * Extends ReportObject with setters that supply a tender, an order and a signature file name.
 */
package MilaRa;

import POSDataObjects.Order;
import POSDataObjects.Tender;

public interface SignatureReceiptBase extends ReportObject {
	public void setSelectedTender(Tender tender);
	public void setSelectedOrder(Order order);
	public void setSignatureFileName(String string);
}
