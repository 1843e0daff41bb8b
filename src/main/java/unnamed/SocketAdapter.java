/*
 * Interface for TLS socket helpers: a support check, a test of whether an SSLSocket matches,
 * configuring TLS extensions from a string and a list, and reading a selected protocol string.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    boolean isSupported();

    String getSelectedProtocol(SSLSocket sSLSocket) throws NoSuchMethodException;

    boolean matchesSocket(SSLSocket sSLSocket);

    void configureTlsExtensions(SSLSocket sSLSocket, String str, List list) throws IOException, NoSuchMethodException;
}
