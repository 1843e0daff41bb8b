package unnamed;

/**
 * A spring pulling a value toward its rest position (i): how stiff it is, how much it is damped,
 * and below which distance (d) and speed (e) the value counts as settled.
 */
public final class vb2 {
    /** The square root of the stiffness. */
    public double naturalFrequency = Math.sqrt(1500.0);
    /** 1 is critically damped; below 1 the value bounces, above 1 it creeps. */
    public double dampingRatio = 0.5;
    /** The rest position. */
    public double i;
    /** The distance to the rest position under which the value has settled. */
    public double d;
    /** The speed under which the value has settled. */
    public double e;

    /**
     * The rest position is kept as given; settling defaults to a distance of 1 and a speed of 62.5
     * per second.
     */
    public vb2(float finalPosition) {
        this.i = finalPosition;
        setValueThreshold(1.0);
    }

    /** Settles within the given distance, and below 62.5 times that speed (per second). */
    public void setValueThreshold(double threshold) {
        // A negative threshold counts by its size, so d and e are never negative.
        this.d = Math.abs(threshold);
        this.e = this.d * 62.5;
    }

    /**
     * Moves a value at the given velocity on by elapsedMs under the spring (the closed-form
     * motion of a damped harmonic oscillator around i).
     */
    public MassState c(double value, double velocity, long elapsedMs) {
        // Milliseconds to seconds, since w is per second: 16 ms gives t = 0.016.
        double t = elapsedMs / 1000.0;
        double x = value - i;
        double w = naturalFrequency;
        double z = dampingRatio;
        double displacement;
        double newVelocity;
        // The roots of the motion are real and distinct above 1, repeated at 1, and complex below;
        // only z exactly equal to 1.0 takes the middle branch.
        if (z > 1.0) {
            double root = w * Math.sqrt(z * z - 1.0);
            double gammaPlus = -z * w + root;
            double gammaMinus = -z * w - root;
            // A and B meet the start: A + B = x and A·gammaMinus + B·gammaPlus = velocity.
            double coeffB = (gammaMinus * x - velocity) / (gammaMinus - gammaPlus);
            double coeffA = x - coeffB;
            displacement = coeffA * Math.exp(gammaMinus * t) + coeffB * Math.exp(gammaPlus * t);
            newVelocity = coeffA * gammaMinus * Math.exp(gammaMinus * t) + coeffB * gammaPlus * Math.exp(gammaPlus * t);
        } else if (z == 1.0) {
            double coeffA = x;
            // From the start speed: -w·A + B = velocity.
            double coeffB = velocity + w * x;
            double decay = Math.exp(-w * t);
            displacement = (coeffA + coeffB * t) * decay;
            newVelocity = (coeffA + coeffB * t) * decay * -w + coeffB * decay;
        } else {
            double dampedFrequency = w * Math.sqrt(1.0 - z * z);
            double cosCoeff = x;
            // From the start speed: -z·w·x + dampedFrequency·sinCoeff = velocity. With the
            // defaults, x = 100, velocity 0 and 16 ms, dampedFrequency ≈ 33.54, decay ≈ 0.7335 and
            // displacement ≈ 84.7.
            double sinCoeff = (z * w * x + velocity) / dampedFrequency;
            double decay = Math.exp(-z * w * t);
            double cos = Math.cos(dampedFrequency * t);
            double sin = Math.sin(dampedFrequency * t);
            displacement = decay * (cosCoeff * cos + sinCoeff * sin);
            // Product rule applied to the decay times the oscillation.
            newVelocity = displacement * -w * z + decay * (-dampedFrequency * cosCoeff * sin + dampedFrequency * sinCoeff * cos);
        }
        // The offset goes back to an absolute position and is narrowed to float.
        return new MassState((float) (displacement + i), (float) newVelocity);
    }
}
