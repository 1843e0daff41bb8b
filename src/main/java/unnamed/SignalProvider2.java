/*
 * Marker subinterface of SignalProvider that declares no methods of its own.
 */
package unnamed;

public interface SignalProvider2 extends SignalProvider {
}
