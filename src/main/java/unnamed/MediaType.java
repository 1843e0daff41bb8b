/*
 * Media type keywords as used by CSS media queries, from all to tv.
 */
package unnamed;

public enum MediaType {
    all,
    aural,
    braille,
    embossed,
    handheld,
    print,
    projection,
    screen,
    speech,
    tty,
    tv
}
