package MilaRa;

/**
 * <p>Title: AccuServer - ServerCore</p>
 * <p>Description: Empty type for the server's core; the server program that loads the plug-ins fills it and hands it in</p>
 */
public class ServerCore {
}
