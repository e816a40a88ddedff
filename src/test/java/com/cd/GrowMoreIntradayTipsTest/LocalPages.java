package com.cd.GrowMoreIntradayTipsTest;

import static com.cd.GrowMoreIntradayTipsTest.AppDriver.idle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the tests' own pages on 127.0.0.1 and sends every http and https address the app opens
 * there, path and query kept, so the scraping screens read them and nothing leaves the machine.
 * The app's AsyncTasks wait until settle() runs them on a background thread.
 */
public final class LocalPages {
    private static final String PORT = "localpages.port";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "app-background");
        thread.setDaemon(true);
        return thread;
    });
    /** AsyncTasks the app started, held until settle() so a test sees the screen while they wait. */
    private static final List<Runnable> STARTED = new ArrayList<>();
    private static HttpServer server;

    private LocalPages() {
    }

    /** Serves pages by path (any path ending .png gets a 1x1 image, any other path a 404). */
    public static void serve(Map<String, String> pages) throws IOException {
        if (server != null) {
            server.stop(0);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.endsWith(".png") ? PNG
                    : pages.getOrDefault(path, "").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body.length > 0 ? HttpURLConnection.HTTP_OK : HttpURLConnection.HTTP_NOT_FOUND,
                    body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
        // Once per JVM: Robolectric may load this class anew, so the guard is a System property.
        if (System.getProperty("localpages.factory") == null) {
            URLStreamHandler local = new Local(new URL("http://127.0.0.1/"));
            URL.setURLStreamHandlerFactory(p -> p.equals("http") || p.equals("https") ? local : null);
            System.setProperty("localpages.factory", "set");
        }
        STARTED.clear();
        ShadowPausedAsyncTask.overrideExecutor(STARTED::add);
    }

    /** Runs the started tasks one by one on a background thread, and the main looper after each. */
    public static void settle() throws Exception {
        while (!STARTED.isEmpty()) {
            BACKGROUND.submit(STARTED.remove(0)).get();
            idle(0);
        }
    }

    /**
     * The rows a list of market entries shows: name | date | value | change ("hidden" when it is
     * not shown) | percent and its colour.
     */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView change = row.findViewById(R.id.tv_change_global);
            TextView percent = row.findViewById(R.id.tv_per_change_global);
            rows.add(text(row, R.id.tv_list_company_name_global) + " | " + text(row, R.id.tv_date_global) + " | "
                    + text(row, R.id.tv_value_global) + " | " + (change.getVisibility() == View.VISIBLE ? change.getText() : "hidden") + " | "
                    + percent.getText() + String.format(" #%06X", 0xFFFFFF & percent.getCurrentTextColor()));
        }
        return rows;
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }

    private static final class Local extends URLStreamHandler {
        /** Made before the factory was set, so URLs made from it keep the JDK's own http handler. */
        private final URL base;

        Local(URL base) {
            this.base = base;
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return new URL(base, "http://127.0.0.1:" + System.getProperty(PORT) + u.getFile()).openConnection(Proxy.NO_PROXY);
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy p) throws IOException {
            return openConnection(u);
        }

        /** No name look-ups: URLs compare and hash by their host names. */
        @Override
        protected InetAddress getHostAddress(URL u) {
            return null;
        }
    }
}
