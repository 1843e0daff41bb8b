/*
 * Pairs a key type URL with an output prefix type, reporting whether a prefix is needed and
 * printing both.
 */
package unnamed;

public final class KeyTemplateInfo extends KeyFormat {
    public final String typeUrl;
    public final OutputPrefixType outputPrefixType;

    public KeyTemplateInfo(String str, OutputPrefixType outputPrefixType) {
        this.typeUrl = str;
        this.outputPrefixType = outputPrefixType;
    }

    @Override
    public final boolean requiresPrefix() {
        // Every prefix type except RAW needs a prefix.
        return this.outputPrefixType != OutputPrefixType.RAW;
    }

    @Override
    public final String toString() {
        OutputPrefixType outputPrefixType = this.outputPrefixType;
        int ordinal = outputPrefixType.ordinal();
        // Ordinals 1 to 4 map to TINK, LEGACY, RAW and CRUNCHY; any other ordinal prints UNKNOWN,
        // so ordinal 3 gives RAW.
        String str = ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? "UNKNOWN" : "CRUNCHY" : "RAW" : "LEGACY" : "TINK";
        return "(typeUrl=" + this.typeUrl + ", outputPrefixType=" + str + ")";
    }
}
