/*
 * Applies Android TLS settings to an SSLSocket and reads back the application protocol agreed
 * through ALPN. configureTls turns on session tickets only for sockets the platform's SSLSockets
 * supports, then installs the ALPN names built from the protocol list; getSelectedProtocol is read
 * after negotiation.
 */
package unnamed;

import android.net.ssl.SSLSockets;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AndroidSocketAdapter extends AndroidPlatformBase {
   public AndroidSocketAdapter(Class socketClass, Method sessionTicketsMethod, Method hostnameMethod, Method protocolGetter, Method protocolSetter) {
		super(socketClass, sessionTicketsMethod, hostnameMethod, protocolGetter, protocolSetter);
   }

   @Override
   public final void configureTls(SSLSocket socket, String hostname, List protocols) throws IOException {
		// An IllegalArgumentException from these platform calls is rethrown as IOException, so
		// callers only handle the declared exception type.
		try {
      if (SSLSockets.isSupportedSocket(socket)) {
         SslSocketCompat.enableSessionTickets(socket);
      }

      // Changes to the fetched parameters take effect only once they are passed back through
      // setSSLParameters below.
      SSLParameters parameters = socket.getSSLParameters();
      List names = ProtocolUtil.alpnProtocolNames(protocols);
      parameters.setApplicationProtocols((String[])names.toArray(new String[0]));
      socket.setSSLParameters(parameters);
	  } catch (IllegalArgumentException e) {
      throw new IOException("Android internal error", e);
      }
   }

   @Override
   public final String getSelectedProtocol(SSLSocket socket) {
		String protocol = socket.getApplicationProtocol();
      // An empty string and null both mean no protocol was agreed, and both come back as null.
      return protocol != null && !protocol.equals("") ? protocol : null;
   }
}
