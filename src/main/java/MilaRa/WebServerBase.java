/*
 * Declares the web server's services for other components: sending HTML, plain and export-file
 * responses over a client Socket, reading templates, writing files, encrypting and decrypting
 * strings, and supplying date formats, the port, the security state and report settings.
 */
package MilaRa;

import POSDataObjects.Item;

import java.net.Socket;

public interface WebServerBase {

	public abstract void stopServer();

	/**
	 * A second overload adds a trailing bSign flag and otherwise takes the same parameters.
	 */
	public abstract void sendHtmlResponse(Socket socket, String sData, boolean bPermanent, boolean bFrameable);

	public abstract void writeFileAppend(String sFile, String sData);

	public abstract void sendResponse(Socket connectionSocket, String outToClientString);

	public abstract void sendHtmlResponse(Socket connectionSocket, String sData, boolean bPermanent, boolean bFrameable, boolean bSign);

	/**
	 * An overload without bShowMenu takes the same header, footer and strip strings.
	 */
	public void showMainMenuPage(Socket connectionSocket, String sHeader, String sFooter, String sFeatureStrip, String sTabStrip, boolean bShowMenu);
	
	public void showMainMenuPage(Socket connectionSocket, String sHeader, String sFooter, String sFeatureStrip, String sTabStrip);
	
	public abstract void writeFileNoAppend(String sFile, String sData);

	public abstract void sendHtmlExportFile(Socket connectionSocket, String sData, String sExportFile);

	public abstract int getPort();

	public abstract String getTemplateHtml(String sFile);
	
	public abstract String encryptData(String sData);

	public abstract String decryptData(String sData);
	
	public abstract String getDateFormat();
	
	public abstract String getDateTimeFormat();
	
	public abstract String getDatePickerFormat();

	public Item getPricesWithVatIncluded(Item item);
	
	public boolean isSecure();
	
	public String getReportStylesXml();

	public abstract String getReportPath();

	
}
