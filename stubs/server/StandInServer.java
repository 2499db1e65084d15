// Stand-in for the app's backend: starts the socket.io API (127.0.0.1:4000) and the HTTP side (127.0.0.1:3000) over seed data.
package server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.ExceptionListenerAdapter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

/**
 * Tests start it in-process with start() and stop(); main starts it alone. Data files are read
 * from stubs/server under the working directory (the project root). Each start loads the seed
 * afresh, so sessions and changes last until stop().
 */
public class StandInServer {

    public static final String HOST = "127.0.0.1";
    public static final int SOCKET_PORT = 4000;
    public static final int HTTP_PORT = 3000;
    static final Path DIR = Paths.get("stubs", "server");

    private Store store;
    private SocketIOServer io;
    private SocketEvents events;
    private HttpApi http;

    public static void main(String[] args) throws IOException {
        new StandInServer().start();
        System.out.println("Stand-in server: socket.io on " + HOST + ":" + SOCKET_PORT + ", HTTP on " + HOST + ":" + HTTP_PORT);
    }

    public void start() throws IOException {
        store = new Store(DIR.resolve("seed.json").toFile(), DIR.resolve("cities.json").toFile());
        Configuration config = new Configuration();
        config.setHostname(HOST);
        config.setPort(SOCKET_PORT);
        config.getSocketConfig().setReuseAddress(true);
        // Without an SLF4J binding the library's own log is silent, so a failing handler prints here.
        config.setExceptionListener(new ExceptionListenerAdapter() {
            @Override
            public void onEventException(Exception e, List<Object> args, SocketIOClient client) {
                e.printStackTrace();
            }

            @Override
            public void onAuthException(Throwable e, SocketIOClient client) {
                e.printStackTrace();
            }
        });
        io = new SocketIOServer(config);
        events = new SocketEvents(io, store);
        Path uploads = Files.createTempDirectory("standin-uploads");
        http = new HttpApi(store, DIR.resolve("media").toAbsolutePath(), uploads, HOST, HTTP_PORT);
        io.start();
        http.start();
    }

    public void stop() {
        http.stop();
        io.stop();
    }

    public Store store() {
        return store;
    }

    /** Marks a purchase for the user; only tests call it. */
    public void setPaid(int userId) {
        store.setPaid(userId);
    }
}
