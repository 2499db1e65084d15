// Stand-in for the dating service's socket.io API: one small handler per event the app emits.
package server;

import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app emits one JSON string per event (updateAuthClient sends an object) and reads one
 * JSON-encoded string back, mostly on the same event name. A handler that needs the signed-in
 * account takes it from the payload's "hash"; requests with an unknown hash get no answer.
 * A new event is one on(...) line in the constructor and one handler method.
 */
public class SocketEvents {

    interface Handler {
        void handle(SocketIOClient client, JsonNode request) throws Exception;
    }

    private final SocketIOServer io;
    private final Store store;
    /** Sockets bound to each user by updateAuthClient, for pushes. */
    private final Map<Integer, Set<SocketIOClient>> online = new ConcurrentHashMap<>();

    public SocketEvents(SocketIOServer io, Store store) {
        this.io = io;
        this.store = store;
        io.addDisconnectListener(client -> online.values().forEach(set -> set.remove(client)));

        on("userLogin", this::userLogin);
        on("getUserAuthInfo", this::getUserAuthInfo);
        on("updateAuthClient", this::updateAuthClient);
        on("getSettingsData", this::getSettingsData);
        on("getUserInfo", this::getUserInfo);
        on("getNotificationsCount", this::getNotificationsCount);
    }

    // ---- plumbing

    private void on(String event, Handler handler) {
        io.addEventListener(event, Object.class, (client, data, ack) -> {
            JsonNode request = data instanceof String
                    ? Store.JSON.readTree((String) data) : Store.JSON.valueToTree(data);
            handler.handle(client, request);
        });
    }

    /** Sends one JSON-encoded string, the form every client handler casts args[0] to. */
    void reply(SocketIOClient client, String event, JsonNode body) {
        try {
            client.sendEvent(event, Store.JSON.writeValueAsString(body));
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends to every socket the user has bound with updateAuthClient. */
    void push(int userId, String event, JsonNode body) {
        for (SocketIOClient client : online.getOrDefault(userId, Set.of())) {
            reply(client, event, body);
        }
    }

    boolean isOnline(int userId) {
        return !online.getOrDefault(userId, Set.of()).isEmpty();
    }

    /** The account of the request's session hash, or null. */
    Store.Account me(JsonNode request) {
        Store.Account account = store.bySession(request.path("hash").asText(null));
        if (account != null) {
            store.touch(account);
        }
        return account;
    }

    ObjectNode object() {
        return Store.JSON.createObjectNode();
    }

    // ---- session

    void userLogin(SocketIOClient client, JsonNode request) {
        Store.Account account = store.login(request.path("email").asText(""), request.path("pass").asText(""));
        ObjectNode answer = object();
        if (account == null) {
            answer.put("success", false);
            answer.put("error", "Wrong email or password");
        } else {
            answer.put("success", true);
            answer.put("hash", store.openSession(account.id));
            answer.set("search", store.settings(account));
        }
        reply(client, "userLogin", answer);
    }

    /** The own user, flat, with the birthday as "yyyy-mm-dd". */
    void getUserAuthInfo(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        ObjectNode user = store.user(me, me, true);
        user.put("age", user.get("userAge").asText());
        reply(client, "getUserAuthInfo", user);
    }

    /** Binds this socket to the session's user so pushes reach it; an unknown hash logs the app out. */
    void updateAuthClient(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            client.sendEvent("userLogout", "{}");
            return;
        }
        online.computeIfAbsent(me.id, id -> ConcurrentHashMap.newKeySet()).add(client);
    }

    void getSettingsData(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        ObjectNode answer = object();
        answer.set("settings", store.settings(me));
        answer.set("popularPlaces", store.popularPlaces());
        reply(client, "getSettingsData", answer);
    }

    /** Any user's profile; the birthday goes as [day, month, year]. */
    void getUserInfo(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        Store.Account profile = store.byId(request.path("profileId").asInt());
        if (me == null || profile == null) {
            return;
        }
        ObjectNode user = store.user(me, profile, isOnline(profile.id));
        user.put("age", user.get("userAge").asText());
        String[] date = user.path("userBdate").asText("0000-00-00").split("-");
        ArrayNode bdate = user.putArray("userBdate");
        bdate.add(Integer.parseInt(date[2])).add(Integer.parseInt(date[1])).add(Integer.parseInt(date[0]));
        ObjectNode answer = object();
        answer.set("user", user);
        answer.set("imagesGeneral", user.get("images").deepCopy());
        reply(client, "getUserInfo", answer);
    }

    void getNotificationsCount(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        ObjectNode answer = object();
        answer.put("count", store.unreadNotifications(me.id));
        answer.put("unreadChatCount", store.unreadChats(me.id));
        reply(client, "updateNotificationCount", answer);
    }
}
