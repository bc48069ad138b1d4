/*
 * Declares terminal payment operations: pairing, modifying, querying and unpairing terminals,
 * sales, authorizations and their completion, tips, refunds, returns, voids, card reads and token
 * creation. queryTerminals returns a JSONArray, and every other call returns its result as a
 * String.
 */
package MilaRa;

import java.util.Vector;

import org.json.JSONArray;

public interface TriPOSHandlerBase {
	public String pairTerminal(String terminalId, String baseUrl, String tripOsKey);
	public String modifyTerminal(String terminalId);
	/**
	 * invoiceNumber is a double here but a String in processAuthCompletion, processTip and
	 * processSaleToken, so callers must convert between the two forms.
	 */
	public String processAuth(double amount, double invoiceNumber, String employeeNumber,
			String octrId, boolean tokenRequested);
	public String processAuthCompletion(double amount, double tipAmount, String reference, 
			String invoiceNumber, String octrId, boolean tokenRequested);
	public String processRefund(double amount, String cardToken,
			String octrId, boolean tokenRequested);
	public String processReturn(double amount, String transactionId,
			String octrId, boolean tokenRequested);
	public String processSale(double amount, double tipAmount, boolean isDebit, boolean signatureOverride, 
			String employeeNumber, String octrId, String paymentType, boolean isCustom, Vector dataFields,
			String octrType, String octrInstruction, String endpointUrl);
	public String processSaleToken(double amount, double tipAmount, boolean isDebit, String anyData, 
			String employeeNumber, String octrId, boolean tokenRequested, Vector transactionData,
			String octrType, String octrInstruction, String recipientName, String recipientEmail,
			String invoiceNumber);
	public String processTip(double amount, String anyData, 
			String invoiceNumber, String octrId, boolean tokenRequested);
	/**
	 * processVoid and processAuthVoid take identical parameters, so only the method called tells
	 * the two requests apart.
	 */
	public String processVoid(String transactionId, String employeeNumber, String octrId,
			boolean isDebit, boolean isSafId, double amount);
	public String processAuthVoid(String transactionId, String employeeNumber, String octrId,
			boolean isDebit, boolean isSafId, double amount);
	public String queryTerminalStatus(String octrId);
	/**
	 * Returns a JSONArray rather than the String every other method returns, and the
	 * implementation decides what the count flag means.
	 */
	public JSONArray queryTerminals(boolean count);
	public String unpairTerminal(String octrId);
	public String processReadCard(String octrId);
	public String createOmniToken(String cardNumber, boolean tokenRequested);
	public String createOmniTokenFromTransaction(String anyData, String transactionId,
			String octrId);
}
