/*
 * Callback that tests for a match at a text offset and then reports a result.
 */
package unnamed;

public interface TextMatchCallback {
    public boolean matchesAt(CharSequence text, int offset,
                             int textLength, CodepointTable codepointTable);

    public Object getResult();
}
