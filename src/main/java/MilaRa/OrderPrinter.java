/*
 * Declares a named order printer whose printOrder overloads grow step by step. The first adds a
 * tender, the next adds batch mode with tip and order totals, and each has a variant with a
 * second-copy flag.
 */
package MilaRa;

public interface OrderPrinter {
    public String getName();

    /**
     * Each print call returns a String result to the caller.
     */
    public String printOrder(POSDataObjects.Order order);

    public String printOrder(POSDataObjects.Order order, boolean bSecondCopy);

    public String printOrder(POSDataObjects.Order order, POSDataObjects.Tender tender);

    public String printOrder(POSDataObjects.Order order, POSDataObjects.Tender tender, boolean bSecondCopy);

    public String printOrder(POSDataObjects.Order order, POSDataObjects.Tender tender, int nBatchMode, double dblTipTotal, double dblOrderTotal);

    public String printOrder(POSDataObjects.Order order, POSDataObjects.Tender tender, int nBatchMode, double dblTipTotal, double dblOrderTotal, boolean bSecondCopy);

    public String getPOSType();

    public String printGiftReceipt(POSDataObjects.Order order);

    public String printSummarizeReceipt(POSDataObjects.Order order, String partialSplitType);

    public void setPrintCopy(boolean blnSendToPrinter);
}
