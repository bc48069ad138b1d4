/*
 * Declares websocket client callbacks for errors, messages and closing, plus sending text or bytes
 * and setting the port.
 */
package MilaRa;

public interface WebSocketClientBase {

	public void onError(Exception ex);
	
	public void onMessage(String message);
	
	public void onClose(int code, String reason, boolean remote);
	
	public void send(String outputString);

	public void send(byte[] fileBytes);

	public String getImageResponse(byte[] content);

	public void setPort(int accuWEBSockPort);

	
}
