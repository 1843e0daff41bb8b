/*
 * Single-method callback that receives a float array of points to transform.
 */
package unnamed;

public interface MatrixConsumer {
    void transformPoints(float[] points);
}
