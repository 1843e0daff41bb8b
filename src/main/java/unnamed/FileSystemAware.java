package unnamed;

/**
 * Turns the bytes of a loaded image into the data type an image decoder reads.
 */
public interface FileSystemAware {

    Object wrapBytes(byte[] value);

    /**
     * The class of the objects wrapBytes returns.
     */
    Class getDataClass();
}
