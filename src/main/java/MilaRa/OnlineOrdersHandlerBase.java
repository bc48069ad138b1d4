/*
 * Declares a status update keyed by an int id and a notice keyed by a GUID String.
 */
package MilaRa;

public interface OnlineOrdersHandlerBase {

    public boolean setOrderStatus(int nSched, String strState);

    public void orderNotice (String strGUID);
}
