/*
 * Declares host-side messaging: addressed messages with a request id, a message to all POS, an
 * adapter message and reply recording.
 */
package MilaRa;

public interface WebSocketHostBase {
	
	public void sendMessage(String sFrom, String sTo, String sMessage, String requestId);

	public void sendAllPOSMessage(String string);

	public void sendAdapterMessage(String string);

	public void setReply(String requeststring, String sResponse);



}
