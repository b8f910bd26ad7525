/*
 * Base of the stand-in servers in stubs/: an HTTP server on this machine, at the address that
 * a setting gives, answering each POST from the data the subclass holds.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public abstract class LocalServer {

    protected LocalServer(String address) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(address).getPort()), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** The answer to a POST of body to path, or null for an unknown path. */
    protected abstract String answer(String path, String body);

    private void serve(HttpExchange exchange) throws IOException {
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String answer;
        try {
            answer = answer(exchange.getRequestURI().getPath(), scanner.hasNext() ? scanner.next() : "");
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = null;
        }
        byte[] bytes = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
