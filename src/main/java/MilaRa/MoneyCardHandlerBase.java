/*
 * Declares money card calls that return Strings; processMoneyCardVoid is overloaded with and
 * without a new balance.
 */
package MilaRa;

public interface MoneyCardHandlerBase {

    public String processMoneyCard(String strCardNumber, double dblNewBalance, int nTransId);

    public String processMoneyCardVoid(String strCardNumber, double dblNewBalance);

    public String processMoneyCardBalance(String strCardNumber);

    public String processMoneyCardVoid(String strCardNumber);

}
