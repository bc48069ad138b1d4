package POSDataObjects;

/**
 * <p>Title: POSDataObjects - SMTPCredentials</p>
 * <p>Description: Empty data object; the server program that loads the plug-ins fills it and hands it in</p>
 */
public class SMTPCredentials {
}
