/*
 * Computes sunrise and sunset times in epoch milliseconds for a place and an instant, and records
 * whether that instant falls between them. cachedInstance and EMPTY are static slots, and EMPTY
 * holds state -3 with placeholder times.
 */
package unnamed;

public final class SunTimes {
    public static SunTimes cachedInstance;
    public static final SunTimes EMPTY = new unnamed.SunTimes(-3, -9223372036854775807L, -1L);
    // 0 while the sun is up, 1 otherwise
    public int state;
    public long sunsetMillis;
    public long sunriseMillis;

    public SunTimes(int i, long j, long j2) {
        this.state = i;
        this.sunsetMillis = j;
        this.sunriseMillis = j2;
    }

    // Computes sunrise and sunset around the given time for a latitude and longitude in degrees
    public void calculate(double latitude, double longitude, long timeMillis) {
        // Days are counted from the fixed instant 946728000000 ms at 8.64E7 ms per day. The times
        // computed below are turned back into milliseconds from the same instant.
        float daysSince2000 = ((float) (timeMillis - 946728000000L)) / 8.64E7f;
        float meanAnomaly = (0.01720197f * daysSince2000) + 6.24006f;
        double anomaly = meanAnomaly;
        double firstTerm = Math.sin(anomaly) * 0.03341960161924362d + anomaly;
        double secondTerm = Math.sin(2.0f * meanAnomaly) * 3.4906598739326E-4d + firstTerm;
        double solarLongitude = Math.sin(meanAnomaly * 3.0f) * 5.236000106378924E-6d + secondTerm + 1.796593063d + 3.141592653589793d;
        double longitudeOffset = -longitude / 360.0d;
        double transitDay = Math.round(daysSince2000 - 9.0E-4f - longitudeOffset) + 9.0E-4f + longitudeOffset;
        double transitWithAnomaly = Math.sin(anomaly) * 0.0053d + transitDay;
        double solarTransit = Math.sin(2.0d * solarLongitude) * -0.0069d + transitWithAnomaly;
        double declination = Math.asin(Math.sin(0.4092797040939331d) * Math.sin(solarLongitude));
        double latitudeRad = 0.01745329238474369d * latitude;
        double cosHourAngle = (Math.sin(-0.10471975803375244d) - (Math.sin(declination) * Math.sin(latitudeRad))) / (Math.cos(declination) * Math.cos(latitudeRad));
        // When the cosine falls outside -1..1, the sun does not cross the horizon that day. A
        // value of 1 or more gives state 1, -1 or less gives state 0, and both times become -1.
        if (cosHourAngle >= 1.0d) {
            this.state = 1;
            this.sunsetMillis = -1L;
            this.sunriseMillis = -1L;
        } else if (cosHourAngle <= -1.0d) {
            this.state = 0;
            this.sunsetMillis = -1L;
            this.sunriseMillis = -1L;
        } else {
            // The hour angle is a fraction of a day. Example: a cosine of 0 gives acos = π/2,
            // which is 0.25 day, so sunrise and sunset fall six hours either side of the transit.
            double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586d);
            this.sunsetMillis = Math.round((solarTransit + hourAngle) * 8.64E7d) + 946728000000L;
            this.sunriseMillis = Math.round((solarTransit - hourAngle) * 8.64E7d) + 946728000000L;
            long sunrise = this.sunriseMillis;
            long sunset = this.sunsetMillis;
            // State is 0 only when the given time lies strictly between sunrise and sunset. For
            // example, with sunrise at 06:00 and sunset at 18:00, a time of 12:00 gives 0, while
            // 18:00 itself gives 1.
            if (sunrise >= timeMillis || sunset <= timeMillis) {
                this.state = 1;
            } else {
                this.state = 0;
            }
        }
    }

    public SunTimes() {}
}
