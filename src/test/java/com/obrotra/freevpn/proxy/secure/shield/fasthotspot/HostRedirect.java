package com.obrotra.freevpn.proxy.secure.shield.fasthotspot;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A JVM-wide URLStreamHandlerFactory (it can be set once per JVM) whose "http" handler sends
 * chosen hosts to another host:port and every other http URL to the JDK's own handler.
 */
public final class HostRedirect {
    /** Made before the factory is set, so it carries the JDK's default http handler. */
    private static URL jdkHttpContext;
    private static final Map<String, String> targets = new ConcurrentHashMap<>();

    private HostRedirect() {}

    public static synchronized void install() throws MalformedURLException {
        if (jdkHttpContext != null) {
            return;
        }
        jdkHttpContext = new URL("http://127.0.0.1/");
        URL.setURLStreamHandlerFactory(protocol -> "http".equals(protocol) ? new Handler() : null);
    }

    public static void redirect(String host, String toHost, int toPort) {
        targets.put(host, toHost + ":" + toPort);
    }

    public static void clear() {
        targets.clear();
    }

    private static URL rewrite(URL u) throws MalformedURLException {
        String target = targets.get(u.getHost());
        String spec = target == null
                ? u.toExternalForm()
                : "http://" + target + u.getFile() + (u.getRef() == null ? "" : "#" + u.getRef());
        // a context URL of the same protocol passes its (JDK) handler on to the new URL
        return new URL(jdkHttpContext, spec);
    }

    private static final class Handler extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return rewrite(u).openConnection();
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy p) throws IOException {
            return rewrite(u).openConnection(p);
        }

        @Override
        protected int getDefaultPort() {
            return 80;
        }
    }
}
