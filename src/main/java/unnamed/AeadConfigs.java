/*
 * Builds one AEAD configuration when the class loads and hands it out only when FIPS mode is off.
 * The static block registers one wrapper source and seven key classes, each paired with a
 * constructor that yields an AeadPrimitive, in a ModuleBinder. It then turns the binder into a
 * ConstructorRegistry wrapped by RewardedCallbackWrapper.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AeadConfigs {
    public static final RewardedCallbackWrapper aeadConfig;

    public static RewardedCallbackWrapper getAeadConfig() {
        if (FipsStatus.isEnabled()) {
            Platform.throwGeneralSecurityException("Cannot use non-FIPS-compliant AeadConfigurationV1 in FIPS mode");
            // Reached only if the helper returns normally, in which case FIPS-mode callers get
            // null instead of the config.
            return null;
        }
        return aeadConfig;
    }

    static {
        RewardedCallbackWrapper rewardedCallbackWrapper;
        try {
            ModuleBinder moduleBinder = new ModuleBinder();
            moduleBinder.registerWrapper(AeadWrapperSource.instance);
            moduleBinder.registerConstructor(new TypedHolder(TextStyleHolder.class, AeadPrimitive.class, new KeyPrimitiveFactory(12)));
            moduleBinder.registerConstructor(new TypedHolder(GcmAeadKey.class, AeadPrimitive.class, new KeyPrimitiveCreator(12)));
            moduleBinder.registerConstructor(new TypedHolder(GcmSivAeadKey.class, AeadPrimitive.class, new KeyPrimitiveBuilder(13, (byte) 0)));
            moduleBinder.registerConstructor(new TypedHolder(EaxAeadKey.class, AeadPrimitive.class, new KeyPrimitiveFactory(13)));
            moduleBinder.registerConstructor(new TypedHolder(ChaChaAeadKey.class, AeadPrimitive.class, new KeyPrimitiveCreator(13)));
            moduleBinder.registerConstructor(new TypedHolder(XChaChaAeadKey.class, AeadPrimitive.class, new KeyPrimitiveBuilder(14, (byte) 0)));
            moduleBinder.registerConstructor(new TypedHolder(ExtendedGcmAeadKey.class, AeadPrimitive.class, new KeyPrimitiveFactory(14)));
            rewardedCallbackWrapper = new RewardedCallbackWrapper(14, new ConstructorRegistry(moduleBinder));
        } catch (GeneralSecurityException e) {
            // Any GeneralSecurityException from registration is rethrown unchecked, so class
            // initialization fails and every later use of the class fails as well.
            throw new IllegalStateException(e);
        }
        aeadConfig = rewardedCallbackWrapper;
    }
}
