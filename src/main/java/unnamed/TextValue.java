/*
 * A string value type that only passes its text to StringValue's constructor.
 */
package unnamed;

public final class TextValue extends StringValue
{

    public TextValue(String str)
    {
        super(str);
    }
}
