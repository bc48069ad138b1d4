package POSDataObjects;

/**
 * <p>Title: POSDataObjects - Reset</p>
 * <p>Description: Empty data object; the server program that loads the plug-ins fills it and hands it in</p>
 */
public class Reset {
}
