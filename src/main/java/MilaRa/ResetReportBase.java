/*
 * Extends ReportObject with an X-only flag, an error message and a graph flag.
 */
package MilaRa;

public interface ResetReportBase extends ReportObject {


    public void setXonly(boolean bXonly);

    public void setErrorMessage(String strErrorMsg);

    public void setShowGraphs(boolean bShowGraphs);

}
