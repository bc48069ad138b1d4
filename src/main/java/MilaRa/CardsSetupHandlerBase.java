package MilaRa;

/**
 * <p>Title: CardsSetupHandlerBase</p>
 * <p>Description:
 * This is the base class subclassed for remote card info storage.
 * Subclassing is required to customize functionality.
 * </p>
 */

public interface CardsSetupHandlerBase {
    public void saveCardsMerchantId(String strMerchId);

    /**
     * Card info is saved as one String and getCardsInfo returns it as a String.
     */
    public void saveCardsInfo(String strXMl);

    public String getCardsInfo();
}
