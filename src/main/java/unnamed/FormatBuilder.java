package unnamed;

import java.util.List;

/**
 * Collects the fields of a {@link Format2}. The caption channel starts unset (-1).
 */
public final class FormatBuilder {
    public String id;
    public String language;
    public int selectionFlags;
    public int roleFlags;
    public String containerMimeType;
    public String sampleMimeType;
    public int accessibilityChannel = -1;
    public List<byte[]> initializationData;
    /** Sample times are shifted by this offset; MAX_VALUE means they are already absolute. */
    public long subsampleOffsetUs = Long.MAX_VALUE;

    /**
     * Every field starts empty except the caption channel (-1) and the offset (MAX_VALUE).
     */
    public FormatBuilder() {
    }

    /**
     * Starts from the fields of an existing format.
     */
    public FormatBuilder(Format2 format) {
        this.id = format.id;
        this.language = format.language;
        this.selectionFlags = format.selectionFlags;
        this.roleFlags = format.roleFlags;
        this.containerMimeType = format.containerMimeType;
        this.sampleMimeType = format.sampleMimeType;
        this.accessibilityChannel = format.accessibilityChannel;
        // The initialization data list stays the same object as the format's, so changing it
        // changes both.
        this.initializationData = format.initializationData;
        this.subsampleOffsetUs = format.subsampleOffsetUs;
    }

    public void setContainerMimeType(String containerMimeType) {
        this.containerMimeType = containerMimeType;
    }

    public void setSampleMimeType(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
