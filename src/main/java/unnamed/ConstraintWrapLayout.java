/*
 * Sizes itself from z0 plus A0 and v0 plus w0, adding the o() and l() results of the first element
 * of t0 when u0 is positive. It then fits that total to each measure mode. In the b pass it resets
 * that same element, sets its f0 and e0 to 0.5, and calls e on it for indices 2, 4, 3 and 5
 * against this layout.
 */
package unnamed;

public final class ConstraintWrapLayout extends VirtualLayout {
    @Override
    public final void Q(final int widthMode, int widthSize, final int heightMode, int heightSize) {
        final int z0 = this.z0;
        final int a0 = A0;
        final int v0 = this.v0;
        final int w0 = this.w0;
        int horizontal = z0 + a0;
        int vertical = v0 + w0;

        // Example: z0 = A0 = 8 and a first child whose o() returns 100 give a horizontal total of
        // 116. c0 replaces it below when c0 is larger.
        if (this.u0 > 0) {
            horizontal += this.t0[0].o();
            vertical += this.t0[0].l();
        }

        final int max2 = Math.max(this.c0, horizontal);
        final int max3 = Math.max(this.d0, vertical);

        // Mode 0x40000000 keeps the given size. Mode 0x80000000 caps the computed size at the
        // given one, so 116 against 80 gives 80. Mode 0 takes the computed size, and any other
        // mode yields zero.
        if (widthMode != 0x40000000) {
            if (widthMode == 0x80000000) {
                widthSize = Math.min(max2, widthSize);
            } else if (widthMode == 0) {
                widthSize = max2;
            } else {
                widthSize = 0;
            }
        }

        if (heightMode != 0x40000000) {
            if (heightMode == 0x80000000) {
                heightSize = Math.min(max3, heightSize);
            } else if (heightMode == 0) {
                heightSize = max3;
            } else {
                heightSize = 0;
            }
        }

        this.C0 = widthSize;
        this.D0 = heightSize;
        this.K(widthSize);
        this.H(heightSize);

        this.B0 = (this.u0 > 0);
    }

    @Override
    public final void b(final LinearSystem linearSystem, final boolean b2) {
        super.b(linearSystem, b2);

        // When u0 is zero or less only the parent pass runs, matching the measure step, which then
        // ignores t0.
        if (this.u0 > 0) {
            final ConstraintWidget widget = this.t0[0];
            widget.B();
            widget.f0 = 0.5f;
            widget.e0 = 0.5f;
            widget.e(2, this, 2, 0);
            widget.e(4, this, 4, 0);
            widget.e(3, this, 3, 0);
            widget.e(5, this, 5, 0);
        }
    }

}
