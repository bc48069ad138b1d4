/*
 * Declares session checks, session creation and passcode assignment, and repeats ServerObject's
 * initialize signature without extending ServerObject.
 */
package MilaRa;

import POSDataObjects.User;

import java.util.Hashtable;

public interface UserSecurityHandlerBase {

	public boolean sessionIsValid(User user);
	public boolean sessionIsValid(User user, String sData);
	public void initialize(ServerCore serverCore, Hashtable parameters);
	public byte[] createUserSession(User user, String berateCode); 
	public String createNewPasscodes(User user, User assignedUser, String sPasscode1, String sPasscode2);


}
