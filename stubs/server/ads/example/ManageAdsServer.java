// Stand-in for the ad-management service behind https://ads.example (not rebuilt here): a small HTTPS
// server on 127.0.0.1:443 that answers ManageAds.php with a JSON file and serves the popup images.
// Run it alone with `java stubs/server/ads/example/ManageAdsServer.java [body-file]` from the project
// root; the app's JVM maps ads.example to 127.0.0.1 (stubs/server/hosts) and trusts its certificate
// (stubs/server/truststore.p12).
package ads.example;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ManageAdsServer {
    static final Path DIR = Paths.get("stubs", "server");
    private static final char[] PASSWORD = "changeit".toCharArray();

    /** Starts serving body for ManageAds.php, and files of stubs/server/images under Images/. */
    public static HttpsServer start(byte[] body) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(DIR.resolve("ads-example.p12").toFile())) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/MoreApp/ManageAds/Services/ManageAds.php", exchange -> send(exchange, 200, body));
        server.createContext("/MoreApp/ManageAds/Images/", exchange -> {
            Path image = DIR.resolve("images").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
            if (Files.isRegularFile(image)) {
                send(exchange, 200, Files.readAllBytes(image));
            } else {
                send(exchange, 404, new byte[0]);
            }
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        Path bodyFile = args.length > 0 ? Paths.get(args[0]) : DIR.resolve("ManageAds.json");
        start(Files.readAllBytes(bodyFile));
        System.out.println("Serving " + bodyFile + " on https://127.0.0.1:443 for ads.example");
    }
}
