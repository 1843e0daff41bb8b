/*
 * Single-method callback that is handed a ProcessingResult.
 */
package unnamed;

public interface ResultCallback5 {
void onResult(ProcessingResult kernelRequest);
}
