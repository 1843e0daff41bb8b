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

    public void setContainerMimeType(String containerMimeType) {
        this.containerMimeType = containerMimeType;
    }

    public void setSampleMimeType(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
