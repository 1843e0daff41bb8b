/*
 * Callback that receives a named float parameter whenever it changes.
 */
package unnamed;

public interface ParameterListener {
    void onParameterChanged(String parameterName, float parameterValue);
}
