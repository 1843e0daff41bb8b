/*
 * Immutable value holding a log request's timestamps, client info, optional source id and name,
 * and event list, with value-based equality, hashing and a readable string. The quality-of-service
 * tier is not stored; equals, hashCode and toString all use QosTier.DEFAULT in its place.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends LogRequestBase {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;

    public LogRequest(long j, long j2, ClientInfo clientInfo, Integer num, String str, ArrayList arrayList) {
        this.requestTimeMs = j;
        this.requestUptimeMs = j2;
        this.clientInfo = clientInfo;
        this.logSource = num;
        this.logSourceName = str;
        this.logEvents = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogRequestBase) {
            // The cast assumes any LogRequestBase passed in is a LogRequest; another subclass
            // would throw ClassCastException here.
            LogRequest logRequest = (LogRequest) ((LogRequestBase) obj);
            if (this.requestTimeMs == logRequest.requestTimeMs && this.requestUptimeMs == logRequest.requestUptimeMs && this.clientInfo.equals(logRequest.clientInfo)) {
                Integer num = logRequest.logSource;
                Integer num2 = this.logSource;
                // Source and name may be null, and two nulls count as equal; clientInfo and
                // logEvents must not be null or equals throws.
                if (num2 != null ? num2.equals(num) : num == null) {
                    String str = logRequest.logSourceName;
                    String str2 = this.logSourceName;
                    if (str2 != null ? str2.equals(str) : str == null) {
                        if (this.logEvents.equals(logRequest.logEvents) && QosTier.DEFAULT.equals(QosTier.DEFAULT)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        // Each long is folded to an int by XORing its high and low 32 bits, then fields are mixed
        // in declaration order by XOR and multiplication by 1000003, covering the same fields
        // equals compares.
        int hashCode = ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) ((j2 >>> 32) ^ j2))) * 1000003 ^ this.clientInfo.hashCode()) * 1000003;
        Integer num = this.logSource;
        // A null source or name contributes 0.
        int hashCode2 = (hashCode ^ (num == null ? 0 : num.hashCode())) * 1000003;
        String str = this.logSourceName;
        int hashCode3 = ((((hashCode2 ^ (str != null ? str.hashCode() : 0)) * 1000003) ^ this.logEvents.hashCode()) * 1000003);
        return QosTier.DEFAULT.hashCode() ^ hashCode3;
    }

    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + QosTier.DEFAULT + "}";
    }
}
