/*
 * Adds a start method and setup-data creation and retrieval to ServerObject.
 */
package MilaRa;

public interface SetupDataReceiverBase extends ServerObject {

	public abstract void start();

	public abstract void createSetupData(String dataType, String sData);

	public abstract String getSetupDataMessage();

}
