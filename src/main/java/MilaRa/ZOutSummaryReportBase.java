package MilaRa;

import POSDataObjects.Till;

public interface ZOutSummaryReportBase extends ReportObject{

	void setShowGraphs(boolean bData);
	void setTill(Till tTill);
}
