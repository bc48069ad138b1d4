/*
 * Extends ReportObject with a show-graphs flag and the Till to report on.
 */
package MilaRa;

import POSDataObjects.Till;

public interface ZOutSummaryReportBase extends ReportObject{

	void setShowGraphs(boolean bShowGraphs);
	void setTill(Till tTill);
}
