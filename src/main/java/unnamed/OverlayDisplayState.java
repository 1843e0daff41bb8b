/*
 * Value object pairing a status code with an optional session token; equality, hashing and
 * toString all use both fields, and a null token is allowed throughout.
 */
package unnamed;

public final class OverlayDisplayState {
    public final String sessionToken;
    public final int statusCode;

    public OverlayDisplayState(int statusCode, String sessionToken) {
        this.statusCode = statusCode;
        this.sessionToken = sessionToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof OverlayDisplayState) {
            OverlayDisplayState overlayDisplayState = (OverlayDisplayState) other;
            if (this.statusCode == overlayDisplayState.statusCode) {
                String otherToken = overlayDisplayState.sessionToken;
                String token = this.sessionToken;
                // Null-safe token comparison: two null tokens match, while a null and a non-null
                // token never do.
                if (token == null ? otherToken == null : token.equals(otherToken)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String token = this.sessionToken;
        // Example: statusCode 0 with a null token gives (0 ^ 1000003) * 1000003 ^ 0 = 1000003 *
        // 1000003, which overflows int and wraps.
        return (this.statusCode ^ 1000003) * 1000003 ^ (token == null ? 0 : token.hashCode());
    }

    @Override
    public final String toString() {
        return ProtoUtil.appendField(new StringBuilder("OverlayDisplayState{statusCode=").append(this.statusCode).append(", sessionToken="), this.sessionToken, "}");
    }
}
