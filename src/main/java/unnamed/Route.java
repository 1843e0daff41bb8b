/*
 * Immutable value pairing an okhttp3 Address with the Proxy and socket address used to reach it.
 * Two routes are equal when their addresses and proxies are equal and their socket addresses match
 * through LiveEffectUtils.equalsNullable. hashCode mixes the same three fields.
 */
package unnamed;

import okhttp3.Address;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {
    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(Address address, Proxy proxy, InetSocketAddress socketAddress) {
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    public final boolean equals(Object other) {
        if (other instanceof Route) {
            Route otherRoute = (Route)other;
            return otherRoute.address.equals(this.address) && otherRoute.proxy.equals(this.proxy) && LiveEffectUtils.equalsNullable(otherRoute.socketAddress, this.socketAddress);
        } else {
            return false;
        }
    }

    /**
     * Computes ((527 + a) * 31 + p) * 31 + s with int wraparound. For hashes a=1, p=2, s=3:
     * 528*31+2 = 16370, then 16370*31+3 = 507473.
     */
    public final int hashCode() {
        int hash = this.address.hashCode();
        int result = hash + 527;
        result *= 31;
        hash = this.proxy.hashCode();
        result += hash;
        result *= 31;
        hash = this.socketAddress.hashCode();
        result += hash;
        return result;
    }

    /**
     * The text shows only the socket address, not the address or proxy.
     */
    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append("Route{");

        result.append(this.socketAddress);
        result.append("}");
        return result.toString();
    }
}
