/*
 * Builds shared crypto specs once, when the class is initialized: a short-key cipher spec, a
 * long-key cipher spec and a hash spec, each made by a configured builder. Each build is wrapped
 * so that any failure is rethrown as ConfigException, which makes initialization of the class fail
 * and leaves none of its fields usable.
 */
package unnamed;

public abstract class CipherSettings
{
    public static final HashSpec hashSpec;
    public static final CipherSpec shortKeyCipher;
    public static final CipherSpec longKeyCipher;

    static
    {
        // The two modes and the padding are read once and shared by all four cipher builders,
        // which differ only in key size, tag size and mode.
        CipherMode ctrMode = CipherMode.CTR;
        CipherMode cfbMode = CipherMode.CFB;
        PaddingType PkcsPadding = PaddingType.PKCS;

        try
        {
            CipherConfig config = new CipherConfig(27);
            config.setKeySize(32);
            config.setTagSize(16);
            config.padding = PkcsPadding;
            config.mode = cfbMode;
            shortKeyCipher = config.build();
        }
        catch (Exception e)
        {
            // A static initializer cannot throw checked exceptions, so each failure is wrapped,
            // and the first failure stops the builds after it.
            throw new ConfigException(e);
        }

        try
        {
            CipherConfig config = new CipherConfig(27);
            config.setKeySize(32);
            config.setTagSize(32);
            config.padding = PkcsPadding;
            config.mode = cfbMode;
            config.build();
        }
        catch (Exception e)
        {
            throw new ConfigException(e);
        }

        try
        {
            CipherConfig config = new CipherConfig(27);
            config.setKeySize(64);
            config.setTagSize(32);
            config.padding = PkcsPadding;
            config.mode = ctrMode;
            config.build();
        }
        catch (Exception e)
        {
            throw new ConfigException(e);
        }

        try
        {
            CipherConfig config = new CipherConfig(27);
            config.setKeySize(64);
            config.setTagSize(64);
            config.padding = PkcsPadding;
            config.mode = ctrMode;
            longKeyCipher = config.build();
        }
        catch (Exception e)
        {
            throw new ConfigException(e);
        }

        try
        {
            HostContext config = new HostContext();
            config.setKeySize(32);
            config.setTagSize(16);
            config.marker = SymbolMarker.DEFAULT;
            hashSpec = config.build();
        }
        catch (Exception e)
        {
            throw new ConfigException(e);
        }
    }
}
