/*
 * A single-method callback interface that receives a CallbackResult through onResult.
 */
package unnamed;

public interface ResultCallback6 {

	void onResult(CallbackResult result);

}
