/*
 * Declares the contract for an accounting integration plug-in. It is set up with the ServerCore
 * and a Hashtable of settings. It then exposes import calls for inventory, customers and
 * employees, and export calls for sales, new items, adjustments, receipts and times. It also has
 * hooks for host accounting requests and responses. Most import and export calls report their
 * outcome as a boolean.
 */
package MilaRa;

import AccuCountDataObjects.AdjustmentSession;

import java.util.Hashtable;

public interface AccuServerIntegratorBase {

    /**
     * Receives the owning ServerCore together with the settings table, while updateParameters
     * later takes a new table without the core.
     */
    public void initialize(ServerCore parent, Hashtable data);

    public void updateParameters(Hashtable data);

    public int getType();

    public void output(String buffer);

    // Main Integration Functions
    public boolean checkExistingRequest();

    public boolean importInventory();

    public boolean importCustomers();

    public boolean exportNewItems();

    public boolean exportSales(int invoiceNumber, String strEntity, boolean createCredit);

    public boolean exportItemAdjustments(AdjustmentSession adjSession);

    public boolean exportItemReceipts(java.util.Vector orderRefrences);

    public void exportLiveAccountingUpdate();

    public void importReset();

    public void setSiteName(String strSiteName);


    public boolean importEmployees(boolean bOnlyToId);

    public boolean exportTimes(java.util.ArrayList orderList);

    public String getEncryptKey();

    public void disconnectAuth();

    public String[] getIdAndSecret(String verifyo_auth_callback);

    public java.util.Vector getCompanyInfoList();

    public void processHostAccountingRequest(String requestText, String requestType);

    public void processHostAccountingResponse(String responseText, String recName);

    public boolean isDisableCustomerBalance();



}
