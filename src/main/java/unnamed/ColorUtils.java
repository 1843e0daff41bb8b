package unnamed;

/**
 * Colours from hue, chroma and tone (HCT): hue and chroma as the CAM16 colour appearance model sees
 * them under default viewing conditions (D65, background L* 50, average surround), tone as CIE L*.
 */
public final class ColorUtils {
    /**
     * Rows give X, Y and Z from linear sRGB on a 0..100 scale; the middle row holds the luminance
     * weights that L* uses.
     */
    private static final double[][] SRGB_TO_XYZ = {
            {0.41233895, 0.35762064, 0.18051042},
            {0.2126, 0.7152, 0.0722},
            {0.01932141, 0.11916382, 0.95034478},
    };
    /**
     * Takes X, Y and Z back to linear sRGB; the inverse of the matrix above.
     */
    private static final double[][] XYZ_TO_SRGB = {
            {3.2413774792388685, -1.5376652402851851, -0.49885366846268053},
            {-0.9691452513005321, 1.8758853451067872, 0.04156585616912061},
            {0.05562093689691305, -0.20395524564742123, 1.0571799111220335},
    };
    /**
     * D65 white with Y scaled to 100.
     */
    private static final double[] WHITE_POINT = {95.047, 100.0, 108.883};

    // Default viewing conditions.
    private static final double N;
    private static final double AW;
    private static final double NBB;
    private static final double NCB;
    private static final double C;
    private static final double NC;
    private static final double[] RGB_D;
    private static final double FL;
    private static final double Z;

    static {
        // Adapting luminance for a background of L* 50: 200/pi times a Y of about 18.42, divided
        // by 100, gives about 11.73.
        double adaptingLuminance = 200.0 / Math.PI * yFromLstar(50.0) / 100.0;
        // The white point in CAT16 cone space; camFromArgb converts each colour with the same
        // matrix.
        double rW = WHITE_POINT[0] * 0.401288 + WHITE_POINT[1] * 0.650173 + WHITE_POINT[2] * -0.051461;
        double gW = WHITE_POINT[0] * -0.250268 + WHITE_POINT[1] * 1.204414 + WHITE_POINT[2] * 0.045854;
        double bW = WHITE_POINT[0] * -0.002079 + WHITE_POINT[1] * 0.048952 + WHITE_POINT[2] * 0.953127;
        // Average surround: f = 1.0, which gives c = 0.69 and Nc = 1.0.
        double f = 0.8 + 2.0 / 10.0;
        C = f >= 0.9 ? 0.59 + (0.69 - 0.59) * ((f - 0.9) * 10.0) : 0.525 + (0.59 - 0.525) * ((f - 0.8) * 10.0);
        // The degree of adaptation, clamped to 0..1.
        double d = f * (1.0 - (1.0 / 3.6) * Math.exp((-adaptingLuminance - 42.0) / 92.0));
        d = Math.max(0.0, Math.min(1.0, d));
        NC = f;
        // Per-channel gains that bring the white point to equal responses, scaled by the degree of
        // adaptation d.
        RGB_D = new double[] {d * (100.0 / rW) + 1.0 - d, d * (100.0 / gW) + 1.0 - d, d * (100.0 / bW) + 1.0 - d};
        double k = 1.0 / (5.0 * adaptingLuminance + 1.0);
        double k4 = k * k * k * k;
        double k4F = 1.0 - k4;
        FL = k4 * adaptingLuminance + 0.1 * k4F * k4F * Math.cbrt(5.0 * adaptingLuminance);
        // n = Yb / Yw, about 0.184 for the L* 50 background; z (about 1.91) and Nbb are derived
        // from it.
        N = yFromLstar(50.0) / WHITE_POINT[1];
        Z = 1.48 + Math.sqrt(N);
        NBB = 0.725 / Math.pow(N, 0.2);
        NCB = NBB;
        double[] factors = {
                Math.pow(FL * RGB_D[0] * rW / 100.0, 0.42),
                Math.pow(FL * RGB_D[1] * gW / 100.0, 0.42),
                Math.pow(FL * RGB_D[2] * bW / 100.0, 0.42),
        };
        double[] rgbA = {
                400.0 * factors[0] / (factors[0] + 27.13),
                400.0 * factors[1] / (factors[1] + 27.13),
                400.0 * factors[2] / (factors[2] + 27.13),
        };
        // The achromatic response of white, the reference that J is measured against.
        AW = (2.0 * rgbA[0] + rgbA[1] + 0.05 * rgbA[2]) * NBB;
    }

    private ColorUtils() {
    }

    /**
     * The colour of the given hue (degrees), chroma and tone (L*). When that chroma cannot be
     * shown at that tone, the colour keeps the hue and tone with the highest chroma that can. A
     * chroma under 1, or a tone that rounds to 0 or 100, gives the grey of that tone.
     */
    public static int fromHct(float hue, float chroma, float tone) {
        // Below chroma 1 the hue hardly shows, and at tones 0 and 100 only black and white exist,
        // so the grey of that tone is returned.
        if (chroma < 1.0f || Math.round(tone) <= 0 || Math.round(tone) >= 100) {
            return argbFromLstar(tone);
        }
        // Hue is clamped, not wrapped: a hue of 400 is treated as 360.
        double h = Math.max(0.0, Math.min(360.0, hue));
        double high = chroma;
        double mid = chroma;
        double low = 0.0;
        boolean isFirstLoop = true;
        double[] answer = null;
        // Bisects chroma to within 0.4; the first pass tries the full requested chroma and returns
        // at once when it fits.
        while (Math.abs(low - high) >= 0.4) {
            double[] possibleAnswer = findCamByJ(h, mid, tone);
            if (isFirstLoop) {
                if (possibleAnswer != null) {
                    return toArgb(possibleAnswer[0], possibleAnswer[1], possibleAnswer[2]);
                }
                isFirstLoop = false;
                mid = low + (high - low) / 2.0;
                continue;
            }
            if (possibleAnswer == null) {
                // Too much chroma for this tone, so the search continues lower.
                high = mid;
            } else {
                answer = possibleAnswer;
                low = mid;
            }
            mid = low + (high - low) / 2.0;
        }
        // No chroma in the range reached the tone, so the grey of that tone is the fallback.
        if (answer == null) {
            return argbFromLstar(tone);
        }
        return toArgb(answer[0], answer[1], answer[2]);
    }

    // Searches J for a colour of the hue and chroma whose L* is within 0.2 of the target and whose
    // appearance stays within 1 of the request; returns its J, chroma and hue, or null.
    private static double[] findCamByJ(double hue, double chroma, double lstar) {
        double low = 0.0;
        double high = 100.0;
        double bestdL = 1000.0;
        double bestdE = 1000.0;
        double[] bestCam = null;
        // Bisects J to within 0.01; J rises with L*, so a result darker than the target raises the
        // lower bound.
        while (Math.abs(low - high) > 0.01) {
            double mid = low + (high - low) / 2.0;
            int clipped = toArgb(mid, chroma, hue);
            double clippedLstar = lstarFromArgb(clipped);
            double dL = Math.abs(lstar - clippedLstar);
            // The candidate must match the tone within 0.2 L*. Only hue is compared after that:
            // the clipped colour's own J and chroma appear on both sides.
            if (dL < 0.2) {
                double[] camClipped = camFromArgb(clipped);
                double dE = distance(camClipped, camClipped[0], camClipped[1], hue);
                if (dE <= 1.0) {
                    bestdL = dL;
                    bestdE = dE;
                    bestCam = camClipped;
                }
            }
            // bestdL and bestdE start at 1000, so only an exact match ends the search early.
            if (bestdL == 0.0 && bestdE == 0.0) {
                break;
            }
            if (clippedLstar < lstar) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return bestCam;
    }

    // The CAM16-UCS distance between a colour (J, chroma, hue) and the one of j, chroma and hue.
    private static double distance(double[] cam, double j, double chroma, double hue) {
        double[] a = ucs(cam[0], cam[1], cam[2]);
        double[] b = ucs(j, chroma, hue);
        double dJ = a[0] - b[0];
        double dA = a[1] - b[1];
        double dB = a[2] - b[2];
        // CAM16-UCS colour difference: 1.41 times the Euclidean distance raised to the power 0.63.
        return 1.41 * Math.pow(Math.sqrt(dJ * dJ + dA * dA + dB * dB), 0.63);
    }

    private static double[] ucs(double j, double chroma, double hue) {
        double m = chroma * Math.pow(FL, 0.25);
        // J* and M* of CAM16-UCS, with c1 = 0.007 and c2 = 0.0228.
        double jstar = (1.0 + 100.0 * 0.007) * j / (1.0 + 0.007 * j);
        double mstar = 1.0 / 0.0228 * Math.log1p(0.0228 * m);
        double hueRadians = Math.toRadians(hue);
        return new double[] {jstar, mstar * Math.cos(hueRadians), mstar * Math.sin(hueRadians)};
    }

    // J, chroma and hue of a colour.
    private static double[] camFromArgb(int argb) {
        double red = linearized((argb >> 16) & 0xFF);
        double green = linearized((argb >> 8) & 0xFF);
        double blue = linearized(argb & 0xFF);
        double x = SRGB_TO_XYZ[0][0] * red + SRGB_TO_XYZ[0][1] * green + SRGB_TO_XYZ[0][2] * blue;
        double y = SRGB_TO_XYZ[1][0] * red + SRGB_TO_XYZ[1][1] * green + SRGB_TO_XYZ[1][2] * blue;
        double z = SRGB_TO_XYZ[2][0] * red + SRGB_TO_XYZ[2][1] * green + SRGB_TO_XYZ[2][2] * blue;
        double rD = RGB_D[0] * (0.401288 * x + 0.650173 * y - 0.051461 * z);
        double gD = RGB_D[1] * (-0.250268 * x + 1.204414 * y + 0.045854 * z);
        double bD = RGB_D[2] * (-0.002079 * x + 0.048952 * y + 0.953127 * z);
        double rAF = Math.pow(FL * Math.abs(rD) / 100.0, 0.42);
        double gAF = Math.pow(FL * Math.abs(gD) / 100.0, 0.42);
        double bAF = Math.pow(FL * Math.abs(bD) / 100.0, 0.42);
        double rA = Math.signum(rD) * 400.0 * rAF / (rAF + 27.13);
        double gA = Math.signum(gD) * 400.0 * gAF / (gAF + 27.13);
        double bA = Math.signum(bD) * 400.0 * bAF / (bAF + 27.13);
        // a and b are the red-green and yellow-blue opponent responses; u feeds chroma and p2
        // feeds J.
        double a = (11.0 * rA + -12.0 * gA + bA) / 11.0;
        double b = (rA + gA - 2.0 * bA) / 9.0;
        double u = (20.0 * rA + 20.0 * gA + 21.0 * bA) / 20.0;
        double p2 = (40.0 * rA + 20.0 * gA + bA) / 20.0;
        double hue = Math.toDegrees(Math.atan2(b, a));
        // atan2 gives -180..180 degrees; this keeps hue within 0..360.
        if (hue < 0.0) {
            hue += 360.0;
        } else if (hue >= 360.0) {
            hue -= 360.0;
        }
        double ac = p2 * NBB;
        double j = 100.0 * Math.pow(ac / AW, C * Z);
        // Hues below 20.14 are moved up one turn for the eccentricity term.
        double huePrime = hue < 20.14 ? hue + 360.0 : hue;
        double eHue = 0.25 * (Math.cos(Math.toRadians(huePrime) + 2.0) + 3.8);
        double p1 = 50000.0 / 13.0 * eHue * NC * NCB;
        double t = p1 * Math.hypot(a, b) / (u + 0.305);
        double alpha = Math.pow(1.64 - Math.pow(0.29, N), 0.73) * Math.pow(t, 0.9);
        double chroma = alpha * Math.sqrt(j / 100.0);
        return new double[] {j, chroma, hue};
    }

    // The colour of J, chroma and hue, clipped into sRGB.
    private static int toArgb(double j, double chroma, double hue) {
        // Zero chroma or zero J gives t = 0, which avoids dividing by sqrt(0).
        double alpha = (chroma == 0.0 || j == 0.0) ? 0.0 : chroma / Math.sqrt(j / 100.0);
        double t = Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, N), 0.73), 1.0 / 0.9);
        double hRad = Math.toRadians(hue);
        double eHue = 0.25 * (Math.cos(hRad + 2.0) + 3.8);
        double ac = AW * Math.pow(j / 100.0, 1.0 / C / Z);
        double p1 = eHue * (50000.0 / 13.0) * NC * NCB;
        double p2 = ac / NBB;
        double hSin = Math.sin(hRad);
        double hCos = Math.cos(hRad);
        double gamma = 23.0 * (p2 + 0.305) * t / (23.0 * p1 + 11.0 * t * hCos + 108.0 * t * hSin);
        double a = gamma * hCos;
        double b = gamma * hSin;
        double rA = (460.0 * p2 + 451.0 * a + 288.0 * b) / 1403.0;
        double gA = (460.0 * p2 - 891.0 * a - 261.0 * b) / 1403.0;
        double bA = (460.0 * p2 - 220.0 * a - 6300.0 * b) / 1403.0;
        // Undoes the response compression; max(0, ...) keeps the base non-negative when a response
        // is 400 or more, where pow would give NaN.
        double rC = Math.signum(rA) * (100.0 / FL) * Math.pow(Math.max(0.0, 27.13 * Math.abs(rA) / (400.0 - Math.abs(rA))), 1.0 / 0.42);
        double gC = Math.signum(gA) * (100.0 / FL) * Math.pow(Math.max(0.0, 27.13 * Math.abs(gA) / (400.0 - Math.abs(gA))), 1.0 / 0.42);
        double bC = Math.signum(bA) * (100.0 / FL) * Math.pow(Math.max(0.0, 27.13 * Math.abs(bA) / (400.0 - Math.abs(bA))), 1.0 / 0.42);
        double rF = rC / RGB_D[0];
        double gF = gC / RGB_D[1];
        double bF = bC / RGB_D[2];
        // The inverse of the CAT16 matrix, back to XYZ.
        double x = 1.86206786 * rF - 1.01125463 * gF + 0.14918677 * bF;
        double y = 0.38752654 * rF + 0.62144744 * gF - 0.00897398 * bF;
        double z = -0.01584150 * rF - 0.03412294 * gF + 1.04996444 * bF;
        return argbFromXyz(x, y, z);
    }

    private static int argbFromXyz(double x, double y, double z) {
        int r = delinearized(XYZ_TO_SRGB[0][0] * x + XYZ_TO_SRGB[0][1] * y + XYZ_TO_SRGB[0][2] * z);
        int g = delinearized(XYZ_TO_SRGB[1][0] * x + XYZ_TO_SRGB[1][1] * y + XYZ_TO_SRGB[1][2] * z);
        int b = delinearized(XYZ_TO_SRGB[2][0] * x + XYZ_TO_SRGB[2][1] * y + XYZ_TO_SRGB[2][2] * z);
        // Always opaque; each channel is already clamped to 0..255.
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    private static int argbFromLstar(double lstar) {
        int component = delinearized(yFromLstar(lstar));
        // Equal channels give a neutral grey of that L*; e.g. L* 50 gives 119 per channel,
        // 0xFF777777.
        return 0xFF000000 | (component << 16) | (component << 8) | component;
    }

    private static double lstarFromArgb(int argb) {
        double y = SRGB_TO_XYZ[1][0] * linearized((argb >> 16) & 0xFF)
                + SRGB_TO_XYZ[1][1] * linearized((argb >> 8) & 0xFF)
                + SRGB_TO_XYZ[1][2] * linearized(argb & 0xFF);
        double t = y / 100.0;
        double e = 216.0 / 24389.0;
        double kappa = 24389.0 / 27.0;
        // CIE L*: cube root above e = 216/24389 and a linear segment below it, so very dark
        // colours stay continuous.
        double ft = t > e ? Math.cbrt(t) : (kappa * t + 16.0) / 116.0;
        return 116.0 * ft - 16.0;
    }

    private static double yFromLstar(double lstar) {
        double ft = (lstar + 16.0) / 116.0;
        double ft3 = ft * ft * ft;
        double e = 216.0 / 24389.0;
        double kappa = 24389.0 / 27.0;
        // The inverse of the mapping in lstarFromArgb; e.g. L* 50 gives a Y of about 18.42.
        return 100.0 * (ft3 > e ? ft3 : (116.0 * ft - 16.0) / kappa);
    }

    // 0..255 to linear 0..100.
    private static double linearized(int rgbComponent) {
        double normalized = rgbComponent / 255.0;
        // sRGB transfer curve: a linear segment below about 0.04045 and a 2.4 power above it.
        if (normalized <= 0.040449936) {
            return normalized / 12.92 * 100.0;
        }
        return Math.pow((normalized + 0.055) / 1.055, 2.4) * 100.0;
    }

    // Linear 0..100 to 0..255, clamped.
    private static int delinearized(double rgbComponent) {
        double normalized = rgbComponent / 100.0;
        double delinearized;
        if (normalized <= 0.0031308) {
            delinearized = normalized * 12.92;
        } else {
            delinearized = 1.055 * Math.pow(normalized, 1.0 / 2.4) - 0.055;
        }
        // Values outside sRGB are clamped here, which is where out-of-gamut colours get clipped.
        return Math.max(0, Math.min(255, (int) Math.round(delinearized * 255.0)));
    }
}
