/*
 * Declares the time-clock data store: employee lookup and updates, clock-in, clock-out and break
 * state, pay periods, pay types, breaks, holidays, company settings, exported time records and a
 * password. Every method except setCommand and shutDown declares Exception, so callers must handle
 * failures from any data operation.
 */
package PriteNor;

import AccuShiftDataObjects.CompanyInfo;
import AccuShiftDataObjects.Employee;
import AccuShiftDataObjects.PayPeriodInfo;
import AccuShiftDataObjects.TimeDetail;

import POSDataObjects.POSDataContainer;

import java.sql.Timestamp;
import java.util.ArrayList;

public interface AccuShiftData {

	void setCommand(String command);

	Employee getEmployeeInfo(String sEmployeeId) throws Exception;

	Employee getEmployeeInfo(String sEmployeeId, boolean bFlag) throws Exception;

	/**
	 * Returns a boolean and also declares Exception, so callers must check both the result and any
	 * thrown error.
	 */
	boolean setEmployeeClockIn(String sClockInEmployeeId, int payLevelId, int jobId) throws Exception;

	boolean setEmployeeClockOut(String sClockOutEmployeeId) throws Exception;

	/**
	 * Takes a job code, so the clock-in time is looked up per job as well as per employee.
	 */
	Timestamp getClockInTime(String sEmployeeId, int jobCode) throws Exception;

	boolean isClockedIntoBreak(String sEmployeeId) throws Exception;

	int getClockInPayLevel(String sEmployeeId) throws Exception;

	long getEmployeePayPeriodTime(String sEmployeeId) throws Exception;

	void shutDown();

	void removeEmployee(String sEmployeeId) throws Exception;

	POSDataContainer getTimesExports() throws Exception;

	ArrayList getEmployees() throws Exception;

	CompanyInfo getCompanyInformation() throws Exception;

	void saveCompanyInformation(CompanyInfo cInfo) throws Exception;

	String getSiteName() throws Exception;

	void advancePeriodEnd() throws Exception;

	String[] getPaytypes() throws Exception;

	void savePayTypes(String[] payTypeCategories) throws Exception;

	PayPeriodInfo getPayPeriodInfo() throws Exception;

	void savePayPeriod(PayPeriodInfo pInfo) throws Exception;

	void removeEmployeeData() throws Exception;

	void removeTimesData() throws Exception;

	void updateEmployee(Employee eEmployee) throws Exception;

	void updateEmployees(ArrayList employees, boolean bFullUpdate) throws Exception;

	String getPassword() throws Exception;

	void updatePassword(String sPasscode) throws Exception;

	/**
	 * Returns nothing, so any detail it loads must land on the passed Employee;
	 * getCurrentPeriodCompletedDetail and the Employee overload of getEmployeeTimesSent follow the
	 * same pattern.
	 */
	void getEmployeePeriodDetail(Employee eEmp) throws Exception;

	Employee getEmployeePeriodDetailFromTimeRange(Employee eEmp, Timestamp tStart, Timestamp tEnd) throws Exception;

	void updatePayTypeNames(String sNames) throws Exception;

	ArrayList getEmployeesWithOpenDetail() throws Exception;

	/**
	 * Differs from the no-argument overload only by the bAddPassword flag.
	 */
	ArrayList getEmployeesWithOpenDetail(boolean bAddPassword) throws Exception;

	ArrayList getEmployeesWithOpenDetailFromTimeRange(Timestamp tStart, Timestamp tEnd) throws Exception;

	void updateEmployeeTime(String sEmployeeId, TimeDetail tDetail) throws Exception;

	ArrayList getTimesSent() throws Exception;

	ArrayList getEmployeeTimesSent(ArrayList exports) throws Exception;

	ArrayList getEmployeesTimeFromDateRange(Timestamp tStart, Timestamp tEnd) throws Exception;

	void getCurrentPeriodCompletedDetail(Employee eEmp) throws Exception;

	ArrayList getBreaks() throws Exception;

	void removeBreak(int breakId) throws Exception;

	void updateBreaks(ArrayList breaks) throws Exception;

	/**
	 * Time entries are addressed by a long id, while breaks use an int id and holidays an int
	 * array.
	 */
	void deleteEmployeeTime(long timeId) throws Exception;

	void getEmployeeTimesSent(Employee eEmp) throws Exception;

	POSDataContainer getHolidays(Timestamp sStartDate, Timestamp sEndDate) throws Exception;

	/**
	 * Both holiday write methods return a boolean and also declare Exception.
	 */
	boolean updateHolidays(POSDataContainer mvHolidays) throws Exception;

	boolean deleteHolidaysByIds(int[] iIds) throws Exception;
	
	
	
	
	// Returns the time clock control XML
	String getTCControlXml() throws Exception;
}
