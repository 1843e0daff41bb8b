package unnamed;

public final class ConfigurationWrapper extends BaseBuilder {
    public ConfigurationWrapper(final GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    /**
     * copyOnWrite must run first so the shared instance is not changed.
     */
    public final void addEntry(ItemListMessage pairEntry) {
        this.copyOnWrite();
        ArgumentBinder.appendEntry((ArgumentBinder) instance, pairEntry);
    }
}
