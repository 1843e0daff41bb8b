package unnamed;

public interface ProviderAccess {
    Object lookup();
}
