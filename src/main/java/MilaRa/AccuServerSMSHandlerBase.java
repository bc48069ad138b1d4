/*
 * Declares one call that takes a number and a message text and returns a String result.
 */
package MilaRa;

public interface AccuServerSMSHandlerBase {
    public String sendSMS(String smsNumber, String smsMessage);
}
