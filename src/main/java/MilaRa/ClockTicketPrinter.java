/*
 * Declares a named printer for employee clock tickets; the clock-out call adds an hours-record id
 * of type long to the clock-in arguments.
 */
package MilaRa;

import AccuShiftDataObjects.Employee;

import java.sql.Timestamp;

public interface ClockTicketPrinter {

    public String getName();

    public String clockInTicket(Employee thisEmp, int numberOfPrintouts, Timestamp tsLogTime);

    public String clockOutTicket(Employee thisEmp, int numberOfPrintouts, Timestamp tsLogTime, long lEmpHoursId);

}
