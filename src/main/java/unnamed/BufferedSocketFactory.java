/*
 * Creates TLS sockets through the platform's default SSLSocketFactory and adjusts each one before
 * returning it. Every createSocket overload hands its arguments straight to the delegate, then
 * passes the new socket to configureSocket. That method reads the owning SocketManager's receive
 * buffer size and records the socket in the manager's openSockets collection, so the manager can
 * reach every socket this factory made. Cipher suite queries are answered by the delegate
 * unchanged.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.SSLSocketFactory;

public final class BufferedSocketFactory extends SSLSocketFactory {

  public final SocketManager owner;
  /**
   * Looked up once per factory instance, when the field is initialised.
   */
  public final SSLSocketFactory delegate = (SSLSocketFactory) SSLSocketFactory.getDefault();

  public BufferedSocketFactory(SocketManager socketManager) {
    this.owner = socketManager;
  }

  @Override
  public final String[] getDefaultCipherSuites() {
    return this.delegate.getDefaultCipherSuites();
  }

  @Override
  public final String[] getSupportedCipherSuites() {
    return this.delegate.getSupportedCipherSuites();
  }

  /**
   * A receive buffer size of zero or less leaves the socket's own default untouched. A size such
   * as 65536 is applied. The socket is registered in openSockets in both cases, after the size is
   * set.
   */
  public final void configureSocket(Socket socket) throws SocketException {
    SocketManager socketManager = this.owner;
    int i = socketManager.receiveBufferSize;
    if (i > 0) {
      socket.setReceiveBufferSize(i);
    }
    socketManager.openSockets.add(socket);
  }

  @Override
  public final Socket createSocket(InetAddress inetAddress, int i) throws IOException {
    Socket createSocket = this.delegate.createSocket(inetAddress, i);
    configureSocket(createSocket);
    return createSocket;
  }

  @Override
  public final Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
    // This overload layers TLS over an already connected socket; the layered socket is the one
    // configured and tracked.
    Socket createSocket = this.delegate.createSocket(socket, str, i, z);
    configureSocket(createSocket);
    return createSocket;
  }

  @Override
  public final Socket createSocket(String str, int i) throws IOException {
    Socket createSocket = this.delegate.createSocket(str, i);
    configureSocket(createSocket);
    return createSocket;
  }

  @Override
  public final Socket createSocket(String str, int i, InetAddress inetAddress, int i2)
      throws IOException {
    Socket createSocket = this.delegate.createSocket(str, i, inetAddress, i2);
    configureSocket(createSocket);
    return createSocket;
  }

  @Override
  public final Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2)
      throws IOException {
    Socket createSocket = this.delegate.createSocket(inetAddress, i, inetAddress2, i2);
    configureSocket(createSocket);
    return createSocket;
  }
}
