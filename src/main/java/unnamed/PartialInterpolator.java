package unnamed;

public final class PartialInterpolator extends Interpolators {

    @Override
    public final float interpolation(float t, float b) {
        return LerpUtils.lerp(0.4f, 1, t);
    }

    public PartialInterpolator(int type) {
        super(type);
    }
}
