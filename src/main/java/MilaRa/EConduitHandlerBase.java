/*
 * Declares a payment-terminal contract in which a terminal is paired and unpaired by id. Sale,
 * void, refund, tip, pre-auth and capture calls each return their result as a String. Further
 * calls ask for a selection from a list, free input or a tip amount, also returning Strings.
 */
package MilaRa;

import java.util.Vector;

public interface EConduitHandlerBase {
    public String pairTerminal(String strTerminalId, String strSN, String econduitHost, String econduitPort, String clientIP, String originHost, String originId, String strLocalId, String originKey);

    public String processSale(double amount, double tip, String type, String account, String expdate, String terminalAddress);

    public String processVoid(double dblPayment, String strOrderId, String strInvoiceId, String strSN, String strClerkId, String strTerminalId);

    public String processRefund(double dblAmountToAuthorize, double dblTipAmount, String strTransactionNumber, String expdate, String refundOrFull, String strTerminalId);

    public String processTip(double amount, String invoiceNumber, String clientIP, String originHost, String strSN, String originId);

    public String processPreAuth(double amount, String invoiceNumber, String strClerkId, String strTerminalId, String strOrderId);

    public String processCapture(double amount, String invoiceNumber, String clientIP, String strTerminalId, String originId);

    /**
     * The selection list and the tip display options are raw Vectors, so their element type is set
     * by implementations rather than by this signature.
     */
    public String getUserSelection(String prompt, Vector list, String originHost, String originKeyDescription, String timeout);

    public String getUserInput(String prompt, String originPort, int type, String originHost, String originKeyDescription, String format);

    public String getTipAmount(double dblTransactionTotal, String invoiceDefaultOne, String invoiceDefaultTwo, String invoiceDefaultThree, Vector tipDisplay);

    public String unpairTerminal(String terminalId);
}
