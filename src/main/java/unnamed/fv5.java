package unnamed;

/**
 * A video track as the track comparators of SwitchComparator (roles 14, 17 and 18) weigh it (a name of another build of the app): whether it fits the limits and the renderer (o, r, z, s, q, C, D), its preference scores (w, x, y, A, v, E) and its pixel count (u) and bitrate (t).
 */
public final class fv5 {
    /**
     * There is no constructor, so every field is false, zero or null until the caller sets it.
     */
    public Object p;
    public boolean o;
    public boolean q;
    public boolean r;
    public boolean s;
    public boolean z;
    public boolean C;
    public boolean D;
    public int t;
    public int u;
    public int v;
    public int w;
    public int x;
    public int y;
    public int A;
    public int E;
}
