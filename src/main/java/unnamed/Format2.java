package unnamed;

import java.util.List;

/**
 * The format of one media track: its id and language, selection and role flags, container and
 * sample MIME types, caption channel and codec initialization data. Built by {@link FormatBuilder}.
 */
public final class Format2 {
    public final String id;
    public final String language;
    public final int selectionFlags;
    public final int roleFlags;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;
    /**
     * Long.MAX_VALUE means sample times need no offset.
     */
    public final long subsampleOffsetUs;

    public Format2(FormatBuilder builder) {
        this.id = builder.id;
        this.language = builder.language;
        this.selectionFlags = builder.selectionFlags;
        this.roleFlags = builder.roleFlags;
        this.containerMimeType = builder.containerMimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.accessibilityChannel = builder.accessibilityChannel;
        // The list is the builder's own object, shared and not copied.
        this.initializationData = builder.initializationData;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
    }
}
