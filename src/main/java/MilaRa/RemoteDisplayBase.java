package MilaRa;

import java.util.Hashtable;

/**
 * <p>Title: Remote Display Base Class</p>
 * <p>Description:
 * These functions allow a remote display to be implemented in Accupay2
 * <p/>
 * </p>
 */
public interface RemoteDisplayBase extends ServerObject {


    /**
     * Receives the ServerCore and a settings Hashtable, in the same shape as the integrator
     * contract.
     */
    public void initialize(ServerCore serverCore, Hashtable hashtable);

    public int getType();

    public void output(String strBuffer);

    public void loadRemoteDisplays();

    public void createDisplayOrder(POSDataObjects.Order order);

    public void fireOrder(POSDataObjects.Order order);

    /**
     * Reports whether the display is integrated as a boolean.
     */
    public boolean isIntegratedRemoteDisplay();
}
