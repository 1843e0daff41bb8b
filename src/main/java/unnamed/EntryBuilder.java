/*
 * Each setter calls c() and then passes the gg5 message held in l, with its argument, to one
 * static gg5 method.
 */
package unnamed;

public final class EntryBuilder extends ti5 {
    public final void setValue(yg5 value) {
        c();
        gg5.D((gg5) this.l, value);
    }

    public final void setLabel(String label) {
        c();
        gg5.E((gg5) this.l, label);
    }

    public final void setPayload(ei5 payload) {
        c();
        gg5.F((gg5) this.l, payload);
    }

    public EntryBuilder(vi5 message) {
        super(message);
    }
}
