/*
 * Declares a single call with no arguments and no result for scheduling regional sync commands.
 */
package MilaRa;

public interface AccuServerRegionalSyncBase {
    public void scheduleSyncCommands();
}
