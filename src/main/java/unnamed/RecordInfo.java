/*
 * Plain record of an id, path, title, timestamp and selection flag.
 */
package unnamed;

public final class RecordInfo {
    public int id;
    public String path;
    public boolean selected;
    public long timestamp;
    public String title;
}
