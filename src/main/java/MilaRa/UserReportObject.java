/*
 * Extends ReportObject with a user name and a show-graphs flag.
 */
package MilaRa;

public interface UserReportObject extends ReportObject {

	void setUserName(String sUserName);
	void setShowGraphs(boolean bShowGraphs);
}
