package MilaRa;

/**
 * <p>Title: Daemons - CardPostAuth</p>
 * <p>Description:
 * This class allows cards that couldn't be posted to be repeated
 * </p>
 */

public interface CardPostAuthBase extends ServerObject {
    public void processPostAuth(int nProId);

    /**
     * Has the same signature as CardHandlerBase.loadCards.
     */
    public void loadCards();
}
