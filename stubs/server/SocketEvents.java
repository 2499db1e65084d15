// Stand-in for the dating service's socket.io API: one small handler per event the app emits.
package server;

import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app emits one JSON string per event (updateAuthClient sends an object) and reads one
 * JSON-encoded string back, mostly on the same event name (cropUploadImage answers a bare path).
 * A handler that needs the signed-in account takes it from the payload's "hash"; requests with an
 * unknown hash get no answer. Pushes (chat messages, read receipts, badge counts, userLogout) go
 * to the sockets bound by updateAuthClient. A new event is one on(...) line in the constructor
 * and one handler method.
 */
public class SocketEvents {

    interface Handler {
        void handle(SocketIOClient client, JsonNode request) throws Exception;
    }

    private final SocketIOServer io;
    private final Store store;
    private final Path mediaDir;
    private final Path uploadDir;
    /** The translation word list: one word a row, one column a language (codes in the first row). */
    private final List<String[]> words = new ArrayList<>();
    /** Sockets bound to each user by updateAuthClient, for pushes. */
    private final Map<Integer, Set<SocketIOClient>> online = new ConcurrentHashMap<>();

    /** dir holds media/ and words.tsv; uploads is where HttpApi keeps uploaded files. */
    public SocketEvents(SocketIOServer io, Store store, Path dir, Path uploads) throws IOException {
        this.io = io;
        this.store = store;
        this.mediaDir = dir.resolve("media").toAbsolutePath();
        this.uploadDir = uploads.toAbsolutePath();
        for (String line : Files.readAllLines(dir.resolve("words.tsv"), StandardCharsets.UTF_8)) {
            if (!line.isBlank()) {
                words.add(line.split("\t"));
            }
        }
        io.addDisconnectListener(client -> online.values().forEach(set -> set.remove(client)));

        on("userLogin", this::userLogin);
        on("getUserAuthInfo", this::getUserAuthInfo);
        on("updateAuthClient", this::updateAuthClient);
        on("getSettingsData", this::getSettingsData);
        on("getUserInfo", this::getUserInfo);
        on("getNotificationsCount", this::getNotificationsCount);

        on("isUserExist", this::isUserExist);
        on("userRegisterFull", this::userRegisterFull);
        on("authTokenLoginNew", this::authTokenLoginNew);
        on("cropUploadImage", this::cropUploadImage);
        on("userResetPassword", this::userResetPassword);
        on("userChangePassword", this::userChangePassword);

        on("updateUserParam", this::updateUserParam);
        on("updateUserPassword", this::updateUserPassword);
        on("deleteMyself", this::deleteMyself);
        on("updateVerificationData", this::updateVerificationData);
        on("updateAvatar", (client, request) -> updateAvatar(client, request, false));
        on("updateAvatarAndCreatePost", (client, request) -> updateAvatar(client, request, true));
        on("getProfileEdit", this::getProfileEdit);
        on("addUserRegion", this::addUserRegion);
        on("addPlaceToVisit", this::addPlaceToVisit);
        on("removePlaceToVisit", this::removePlaceToVisit);

        on("getChatList", this::getChatList);
        on("readAllChatMessages", this::readAllChatMessages);
        on("searchUsersInChat", this::searchUsersInChat);
        on("searchUserByNick", this::searchUserByNick);
        on("checkBlacklistByProfileId", this::checkBlacklistByProfileId);
        on("checkPrivateConversationExists", this::checkPrivateConversationExists);
        on("getChatMessages", this::getChatMessages);
        on("userReadMessages", this::userReadMessages);
        on("createConversation", this::createConversation);
        on("sendChatMessage", this::sendChatMessage);
        on("updateChatMessage", this::updateChatMessage);
        on("deleteChatMessage", this::deleteChatMessage);
        on("addUserBlacklist", this::addUserBlacklist);
        on("getUserStickers", this::getUserStickers);
        on("translateChat", this::translateChat);
        on("getSocketNotifications", this::getSocketNotifications);

        on("searchUserDating", this::searchUserDating);
        on("swipeLike", (client, request) -> swipe(client, request, true));
        on("swipeDislike", (client, request) -> swipe(client, request, false));
        on("getFollowingInfo", this::getFollowingInfo);
        on("addUserFavorite", this::addUserFavorite);
        on("getAllMapObject", this::getAllMapObject);
        on("getObjectInZone", this::getObjectInZone);
        on("getFollowingInZone", this::getFollowingInZone);
        on("updateUserLatLng", this::updateUserLatLng);
        on("joinToEvent", this::joinToEvent);

        on("getUserPosts", this::getUserPosts);
        on("getPostLikes", this::getPostLikes);
        on("updatePostLike", this::updatePostLike);
        on("popularPlaces", this::popularPlaces);
        on("userPlacesToVisit", this::userPlacesToVisit);
        on("addPost", this::addPost);
        on("cleanPostAttachments", this::cleanPostAttachments);
        on("getUserFeed", this::getUserFeed);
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

    /** Sends to every bound socket of the users except the one the request came on. */
    void pushExcept(SocketIOClient client, List<Integer> userIds, String event, JsonNode body) {
        for (int id : userIds) {
            for (SocketIOClient other : online.getOrDefault(id, Set.of())) {
                if (other != client) {
                    reply(other, event, body);
                }
            }
        }
    }

    /** Tells the user's sockets the new badge counts. */
    void pushCounts(int userId) {
        ObjectNode counts = object();
        counts.put("count", store.unreadNotifications(userId));
        counts.put("unreadChatCount", store.unreadChats(userId));
        push(userId, "updateNotificationCount", counts);
    }

    static <T> List<T> page(List<T> list, int offset, int count) {
        int from = Math.max(0, Math.min(offset, list.size()));
        return list.subList(from, Math.max(from, Math.min(from + Math.max(count, 0), list.size())));
    }

    static String link(Store.Account a, String text) {
        return "<a href=\"/profile/" + a.id + "\">" + a.profile.path("userName").asText() + "</a>" + text;
    }

    // ---- media files

    /** The file behind a /media/ or /uploads/ path (or a URL ending in one), or null. */
    Path localFile(String url) {
        String path = url.startsWith("http") ? URI.create(url).getPath() : url;
        Path dir = path.startsWith("/uploads/") ? uploadDir : path.startsWith("/media/") ? mediaDir : null;
        if (dir == null) {
            return null;
        }
        Path file = dir.resolve(path.substring(path.lastIndexOf('/') + 1)).normalize();
        return file.startsWith(dir) && Files.isRegularFile(file) ? file : null;
    }

    /** The picture's width and height, or null when it is not a readable image. */
    int[] imageSize(String url) throws IOException {
        Path file = localFile(url);
        BufferedImage image = file == null ? null : ImageIO.read(file.toFile());
        return image == null ? null : new int[] {image.getWidth(), image.getHeight()};
    }

    /** Cuts the rectangle (kept inside the picture) out into a new upload and returns its path, or null. */
    String crop(JsonNode request) throws IOException {
        Path file = localFile(request.path("imgUrl").asText(""));
        BufferedImage image = file == null ? null : ImageIO.read(file.toFile());
        if (image == null) {
            return null;
        }
        int x = Math.max(0, Math.min(request.path("x").asInt(), image.getWidth() - 1));
        int y = Math.max(0, Math.min(request.path("y").asInt(), image.getHeight() - 1));
        int width = Math.max(1, Math.min(request.path("width").asInt(image.getWidth()), image.getWidth() - x));
        int height = Math.max(1, Math.min(request.path("height").asInt(image.getHeight()), image.getHeight() - y));
        String name = Store.randomHex(8) + ".png";
        ImageIO.write(image.getSubimage(x, y, width, height), "png", uploadDir.resolve(name).toFile());
        return "/uploads/" + name;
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

    // ---- accounts

    void isUserExist(SocketIOClient client, JsonNode request) {
        String email = request.path("email").asText("");
        String nickname = request.path("nickname").asText("");
        ObjectNode answer = object();
        answer.put("emailExist", !email.isBlank() && store.byEmail(email) != null);
        answer.put("nicknameExist", !nickname.isBlank() && store.byNickname(nickname) != null);
        reply(client, "isUserExist", answer);
    }

    void userRegisterFull(SocketIOClient client, JsonNode request) {
        String error = store.register(request);
        ObjectNode answer = object();
        answer.put("success", error == null);
        if (error != null) {
            answer.putObject("error").put("text", error);
        }
        reply(client, "userRegisterFull", answer);
    }

    /**
     * A network id already registered logs in (authLogin); an unknown one answers with the
     * fields that open the registration. The stand-in can't ask the network for the person's
     * details, so they come empty.
     */
    void authTokenLoginNew(SocketIOClient client, JsonNode request) {
        String network = request.path("network").asText("");
        String token = request.path("token").asText("");
        if (network.isEmpty() || token.isEmpty()) {
            reply(client, "authLogin", object().put("success", false).put("error", "Sign-in failed, please try again"));
            return;
        }
        String networkId = store.networkId(network, token);
        Store.Account account = store.byNetwork(network, networkId);
        if (account != null) {
            reply(client, "authLogin", object().put("success", true).put("hash", store.openSession(account.id)));
            return;
        }
        ObjectNode answer = object();
        answer.put("network", network);
        answer.put("networkId", networkId);
        answer.put("networData", "{}");
        for (String key : new String[] {"email", "first_name", "last_name", "gender", "birthday"}) {
            answer.put(key, "");
        }
        reply(client, "authTokenLoginNew", answer);
    }

    /** Registration's photo crop: the answer is the bare path, not JSON. */
    void cropUploadImage(SocketIOClient client, JsonNode request) throws IOException {
        String path = crop(request);
        if (path != null) {
            client.sendEvent("cropUploadImage", path);
        }
    }

    void userResetPassword(SocketIOClient client, JsonNode request) {
        String key = store.issueResetKey(request.path("email").asText(""));
        reply(client, "userResetPassword", object().put("error", key == null));
    }

    void userChangePassword(SocketIOClient client, JsonNode request) {
        String pass = request.path("pass").asText("");
        if (pass.length() < 4) {
            reply(client, "userChangePassword", object().put("error", "The password must have at least 4 characters"));
            return;
        }
        Store.Account account = store.resetPassword(request.path("email").asText(""), request.path("key").asText(null), pass);
        if (account == null) {
            reply(client, "userChangePassword", object().put("error", "The code is wrong or has expired"));
        } else {
            reply(client, "userChangePassword", object().put("hash", store.openSession(account.id)));
        }
    }

    // ---- settings and profile edit

    void updateUserParam(SocketIOClient client, JsonNode request) throws IOException {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        String key = request.path("key").asText("");
        String error = store.updateParam(me, key, request.path("value"));
        ObjectNode answer = object().put("success", error == null).put("key", key);
        if (error != null) {
            answer.put("error", error);
        }
        reply(client, "updateUserParam", answer);
    }

    /** A string error is the failure text the settings dialog shows. */
    void updateUserPassword(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        String newPass = request.path("newPass").asText("");
        if (!store.checkPassword(me, request.path("oldPass").asText(""))) {
            reply(client, "updateUserPassword", object().put("error", "The old password is wrong"));
        } else if (newPass.length() < 4) {
            reply(client, "updateUserPassword", object().put("error", "The new password must have at least 4 characters"));
        } else {
            store.setPassword(me, newPass);
            reply(client, "updateUserPassword", object().put("success", true));
        }
    }

    /** The account is marked removed, its sessions end and its sockets are told to log out. */
    void deleteMyself(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        store.remove(me);
        push(me.id, "userLogout", object());
        if (!online.getOrDefault(me.id, Set.of()).contains(client)) {
            reply(client, "userLogout", object());
        }
        online.remove(me.id);
    }

    void updateVerificationData(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        ObjectNode form = request.deepCopy();
        form.remove("hash");
        me.verification = form;
        reply(client, "updateVerificationData", object().put("success", true));
    }

    /**
     * The cropped picture becomes the avatar. A new upload (withPost) also joins the photos and
     * goes out as a post.
     */
    void updateAvatar(SocketIOClient client, JsonNode request, boolean withPost) throws IOException {
        String event = withPost ? "updateAvatarAndCreatePost" : "updateAvatar";
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        String path = crop(request);
        if (path == null) {
            reply(client, event, object().put("error", "The picture could not be read"));
            return;
        }
        ObjectNode answer = object();
        answer.putObject("image").put("path", path);
        synchronized (store) {
            me.profile.put("userPhoto", path);
            if (withPost) {
                String original = request.get("imgUrl").asText();
                ((ArrayNode) me.profile.withArray("images")).addObject().put("path", original);
                int[] size = imageSize(original);
                ObjectNode photo = object().put("path", original).put("width", size[0]).put("height", size[1]);
                answer.put("postId", store.savePost(me.id, null, "", new ArrayList<>(List.of(photo)), new ArrayList<>()).id);
            }
        }
        reply(client, event, answer);
    }

    /** The own profile with the birthday as [day, month, year], its choice ids, and every choice list. */
    void getProfileEdit(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        ObjectNode user = store.user(me, me, true);
        user.put("age", user.get("userAge").asText());
        String[] date = user.path("userBdate").asText("0000-00-00").split("-");
        user.putArray("userBdate").add(Integer.parseInt(date[2])).add(Integer.parseInt(date[1])).add(Integer.parseInt(date[0]));
        for (String key : new String[] {"userHobbiesId", "userFavoriteColorId", "userSportId", "userBeenAbroadId", "userCharacterId", "userInterestId"}) {
            if (!user.path(key).isArray()) {
                user.putArray(key);
            }
        }
        ObjectNode answer = store.params.deepCopy();
        answer.set("user", user);
        reply(client, "getProfileEdit", answer);
    }

    void addUserRegion(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me != null) {
            store.setRegion(me, request.path("city").asText(""), request.path("countryName").asText(""));
        }
    }

    /** Places the user wants to visit as the client's City rows. */
    ArrayNode placesToVisit(Store.Account account) {
        ArrayNode places = Store.JSON.createArrayNode();
        synchronized (store) {
            for (int id : account.placesToVisit) {
                places.addObject().put("id", id).put("place", store.city(id).place());
            }
        }
        return places;
    }

    /** Adds the "City, Country" the city search returned; the answer is the user's list. */
    void addPlaceToVisit(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        String place = request.path("place").asText("").replace(" ", "");
        for (Store.City c : store.findCities(request.path("place").asText(""))) {
            synchronized (store) {
                if (c.place().replace(" ", "").equalsIgnoreCase(place) && !me.placesToVisit.contains(c.id)) {
                    me.placesToVisit.add(c.id);
                }
            }
        }
        reply(client, "userPlacesToVisit", placesToVisit(me));
    }

    /** Drops the city placeId (a City row's id) from the user's places; the answer is the user's list. */
    void removePlaceToVisit(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        synchronized (store) {
            me.placesToVisit.remove(Integer.valueOf(request.path("placeId").asInt()));
        }
        reply(client, "userPlacesToVisit", placesToVisit(me));
    }

    // ---- chat

    /** A message as the client reads it, with its sender's name and photo. */
    ObjectNode chatMessage(ObjectNode m) {
        ObjectNode out = m.deepCopy();
        Store.Account sender = store.byId(m.path("userId").asInt());
        out.put("userName", sender.profile.path("userName").asText());
        out.put("userPhoto", sender.profile.path("userPhoto").asText());
        out.put("userVerification", sender.profile.path("userVerification").asInt());
        return out;
    }

    /** A conversation as the client's Dialog: its last message, unread count and participants. */
    ObjectNode dialog(Store.Account me, long conversationId) {
        ObjectNode d = object();
        d.put("conversationId", conversationId);
        ArrayNode participants = d.putArray("participants");
        Store.Account peer = me;
        for (int id : store.participants(conversationId)) {
            Store.Account p = store.byId(id);
            participants.add(store.user(me, p, isOnline(id)));
            if (id != me.id && peer == me) {
                peer = p;
            }
        }
        List<ObjectNode> messages = store.messagesOf(conversationId);
        int unread = 0;
        for (ObjectNode m : messages) {
            if (m.path("userId").asInt() != me.id && m.path("messageRead").asInt() == 0) {
                unread++;
            }
        }
        d.put("totalUnread", unread);
        d.put("userLastActive", Store.time(peer.lastActive));
        if (messages.isEmpty()) {
            d.put("userName", peer.profile.path("userName").asText());
            d.put("userPhoto", peer.profile.path("userPhoto").asText());
        } else {
            ObjectNode last = chatMessage(messages.get(messages.size() - 1));
            for (String key : new String[] {"userId", "userName", "userPhoto", "type", "messageText", "messageTime", "link"}) {
                d.set(key, last.get(key));
            }
        }
        return d;
    }

    ObjectNode chatList(Store.Account me, List<Long> ids) {
        ObjectNode answer = object().put("success", true);
        ArrayNode list = answer.putArray("chatList");
        for (long id : ids) {
            list.add(dialog(me, id));
        }
        return answer;
    }

    void getChatList(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        List<Long> ids = page(store.conversationsOf(me.id), request.path("offset").asInt(), request.path("limit").asInt(30));
        reply(client, "getChatList", chatList(me, ids));
    }

    /** Marks every message to the user read; each conversation's other side gets the receipt. */
    void readAllChatMessages(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        for (long id : store.conversationsOf(me.id)) {
            if (store.markRead(id, me.id) > 0) {
                pushExcept(client, store.participants(id), "userReadMessages", object().put("conversationId", id).put("userId", me.id));
            }
        }
    }

    /** Conversations with someone whose name holds the text (any case). */
    void searchUsersInChat(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        String search = request.path("search").asText("").trim().toLowerCase(Locale.ROOT);
        List<Long> found = new ArrayList<>();
        for (long id : store.conversationsOf(me.id)) {
            for (int p : store.participants(id)) {
                if (p != me.id && store.byId(p).profile.path("userName").asText().toLowerCase(Locale.ROOT).contains(search)) {
                    found.add(id);
                    break;
                }
            }
        }
        reply(client, "searchUsersInChat", chatList(me, found));
    }

    /** People whose nickname holds the text (any case): a JSON array of users. */
    void searchUserByNick(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        String nickname = request.path("nickname").asText("").trim().toLowerCase(Locale.ROOT);
        ArrayNode users = Store.JSON.createArrayNode();
        for (Store.Account a : store.accounts()) {
            if (!nickname.isEmpty() && a.id != me.id && !a.removed
                    && a.profile.path("userName").asText().toLowerCase(Locale.ROOT).contains(nickname)) {
                users.add(store.user(me, a, isOnline(a.id)));
            }
        }
        reply(client, "searchUserByNick", users);
    }

    void checkBlacklistByProfileId(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        reply(client, "checkBlacklistByProfileId", object().put("profileInBlacklist", me.blacklist.contains(request.path("profileId").asInt())));
    }

    void checkPrivateConversationExists(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        Long id = store.privateConversation(me.id, request.path("receiverId").asInt());
        ObjectNode answer = object().put("success", true).put("isConversationExists", id != null);
        if (id != null) {
            answer.put("conversationId", id);
        }
        reply(client, "checkPrivateConversationExists", answer);
    }

    /**
     * A page of history: skipping the offset newest messages, the count newest before them, sent
     * oldest first. unreadReceiversCount is how many of the user's messages the others have not read.
     */
    void getChatMessages(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        long conversationId = request.path("conversationId").asLong();
        if (me == null || !store.participants(conversationId).contains(me.id)) {
            return;
        }
        List<ObjectNode> all = store.messagesOf(conversationId);
        int end = Math.max(0, all.size() - Math.max(0, request.path("offset").asInt()));
        int start = Math.max(0, end - request.path("count").asInt(30));
        ObjectNode answer = object().put("conversationId", conversationId);
        ArrayNode list = answer.putArray("messages");
        int unread = 0;
        for (ObjectNode m : all) {
            if (m.path("userId").asInt() == me.id && m.path("messageRead").asInt() == 0) {
                unread++;
            }
        }
        for (ObjectNode m : all.subList(start, end)) {
            list.add(chatMessage(m));
        }
        answer.put("unreadReceiversCount", unread);
        reply(client, "getChatMessages", answer);
    }

    /** Acknowledges with success; the others in the conversation get the receipt without it. */
    void userReadMessages(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        long conversationId = request.path("conversationId").asLong();
        if (me == null || !store.participants(conversationId).contains(me.id)) {
            return;
        }
        int read = store.markRead(conversationId, me.id);
        reply(client, "userReadMessages", object().put("success", true).put("conversationId", conversationId));
        if (read > 0) {
            List<Integer> others = new ArrayList<>(store.participants(conversationId));
            others.remove(Integer.valueOf(me.id));
            pushExcept(client, others, "userReadMessages", object().put("conversationId", conversationId).put("userId", me.id));
        }
    }

    /** Opens the private conversation with the one receiver, reusing an existing one. */
    void createConversation(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        Store.Account peer = store.byId(request.path("receivers").path(0).asInt());
        if (peer == null || peer.removed || peer.id == me.id) {
            reply(client, "createConversation", object().put("success", false));
            return;
        }
        ObjectNode answer = object().put("success", true).put("conversationId", store.openConversation(me.id, peer.id));
        answer.putArray("participants").add(me.id).add(peer.id);
        reply(client, "createConversation", answer);
    }

    /** The request's attachments ({attachmentPath, thumbPath?}) as the client's Attachment rows. */
    ArrayNode attachments(JsonNode request) throws IOException {
        ArrayNode list = Store.JSON.createArrayNode();
        for (JsonNode a : request.path("attachments")) {
            String path = a.path("attachmentPath").asText("");
            boolean video = path.endsWith(".mp4");
            String thumb = a.path("thumbPath").asText(video ? "/media/video.png" : path);
            ObjectNode row = list.addObject().put("type", video ? "video" : "photo").put("path", path).put("thumbPath", thumb);
            int[] size = imageSize(thumb);
            if (size != null) {
                row.put("thumbWidth", size[0]).put("thumbHeight", size[1]);
            }
        }
        return list;
    }

    /**
     * The error that stops the user's message in the conversation, or null: a receiver who blocked
     * the sender, or the paywall (unpaid, unless the support account 1 takes part).
     */
    String sendError(Store.Account me, List<Integer> participants) {
        synchronized (store) {
            for (int id : participants) {
                if (id != me.id && store.byId(id).blacklist.contains(me.id)) {
                    return "USER_IN_BLACKLIST";
                }
            }
        }
        return store.isPaid(me.id) || participants.contains(1) ? null : "REFILL";
    }

    /** Stores the message as sent, echoes it to the sender and delivers it to the others' sockets. */
    void sendChatMessage(SocketIOClient client, JsonNode request) throws IOException {
        Store.Account me = me(request);
        long conversationId = request.path("conversationId").asLong();
        List<Integer> participants = store.participants(conversationId);
        if (me == null || !participants.contains(me.id)) {
            return;
        }
        String error = sendError(me, participants);
        if (error != null) {
            reply(client, "chatMessageError", object().put("type", error));
            return;
        }
        ObjectNode m = store.addMessage(me.id, conversationId, request.path("message").asText(""),
                request.path("type").asText("text"), request.path("link").asText(""), attachments(request));
        ObjectNode out = chatMessage(m);
        reply(client, "sendChatMessage", out);
        pushExcept(client, participants, "sendChatMessage", out);
    }

    /** Changes the text (and attachments) of one's own message and marks it edited. */
    void updateChatMessage(SocketIOClient client, JsonNode request) throws IOException {
        Store.Account me = me(request);
        ObjectNode m = store.message(request.path("messageId").asLong());
        if (me == null || m == null || m.path("userId").asInt() != me.id) {
            return;
        }
        ArrayNode attachments = attachments(request);
        synchronized (store) {
            m.put("messageText", request.path("message").asText(""));
            m.set("attachment", attachments);
            m.put("isEdited", 1);
        }
        ObjectNode out = chatMessage(m);
        reply(client, "updateChatMessage", out);
        pushExcept(client, store.participants(m.path("conversationId").asLong()), "updateChatMessage", out);
    }

    /** Deletes one's own message; a negative (never sent) id or another's message fails. */
    void deleteChatMessage(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        long messageId = request.path("messageId").asLong();
        ObjectNode m = store.message(messageId);
        boolean mine = m != null && m.path("userId").asInt() == me.id;
        if (mine) {
            store.deleteMessage(m);
        }
        reply(client, "deleteChatMessage", object().put("success", mine).put("messageId", messageId));
    }

    /** Blocks the profile, or unblocks it when blocked: action "add" or "remove". */
    void addUserBlacklist(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        boolean added = store.toggleBlacklist(me, request.path("profileId").asInt());
        reply(client, "addUserBlacklist", object().put("action", added ? "add" : "remove"));
    }

    /** Every sticker pack is a favourite here; the images go by sticker id. */
    void getUserStickers(SocketIOClient client, JsonNode request) {
        if (me(request) == null) {
            return;
        }
        ObjectNode answer = object();
        ArrayNode packs = answer.putArray("favoritePacks");
        ObjectNode images = answer.putObject("stickers").putObject("images");
        synchronized (store) {
            for (ObjectNode sticker : store.stickers) {
                if (!packs.toString().contains("\"" + sticker.get("packId").asText() + "\"")) {
                    packs.add(sticker.get("packId").asText());
                }
                images.set(sticker.get("stickerId").asText(), sticker.deepCopy());
            }
        }
        reply(client, "userStickers", answer);
    }

    /** Word by word through words.tsv; unknown words and languages stay as they are. */
    String translate(String from, String to, String text) {
        List<String> codes = Arrays.asList(words.get(0));
        int source = codes.indexOf(from);
        int target = codes.indexOf(to);
        if (source < 0 || target < 0) {
            return text;
        }
        Map<String, String> table = new HashMap<>();
        for (String[] row : words.subList(1, words.size())) {
            if (row.length > Math.max(source, target) && !row[target].isEmpty()) {
                table.put(row[source].toLowerCase(Locale.ROOT), row[target]);
            }
        }
        Matcher word = Pattern.compile("\\p{L}+").matcher(text);
        StringBuilder out = new StringBuilder();
        while (word.find()) {
            String found = word.group();
            String translated = table.get(found.toLowerCase(Locale.ROOT));
            if (translated == null) {
                translated = found;
            } else if (Character.isUpperCase(found.charAt(0))) {
                translated = Character.toUpperCase(translated.charAt(0)) + translated.substring(1);
            }
            word.appendReplacement(out, Matcher.quoteReplacement(translated));
        }
        word.appendTail(out);
        return out.toString();
    }

    /** No hash comes with it; the answer is a JSON string. */
    void translateChat(SocketIOClient client, JsonNode request) {
        String text = translate(request.path("from").asText("en"), request.path("to").asText("de"), request.path("text").asText(""));
        reply(client, "translatedChat", new TextNode(text));
    }

    void getSocketNotifications(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        ObjectNode answer = object();
        answer.set("notifications", store.notificationsPage(me.id, request.path("offset").asInt(), request.path("count").asInt(30)));
        reply(client, "socketNotifications", answer);
    }

    // ---- dating, following, locator

    /** A page of the people matching the user's search settings. */
    void searchUserDating(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        int offset = request.path("offset").asInt();
        ObjectNode answer = object().put("offset", offset);
        ArrayNode profiles = answer.putArray("profiles");
        for (Store.Account a : page(store.datingCandidates(me), offset, request.path("count").asInt(20))) {
            profiles.add(store.user(me, a, isOnline(a.id)));
        }
        reply(client, "searchUserDating", answer);
    }

    /**
     * Records a like or a skip; only paid users swipe. A like answering an earlier like from the
     * other side is a match: both get a notification.
     */
    void swipe(SocketIOClient client, JsonNode request, boolean like) {
        String event = like ? "swipeLike" : "swipeDislike";
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        Store.Account profile = store.byId(request.path("profileId").asInt());
        if (profile == null || profile.id == me.id) {
            reply(client, event, object().put("success", false));
            return;
        }
        if (!store.isPaid(me.id)) {
            reply(client, event, object().put("success", false).put("type", "REFILL"));
            return;
        }
        boolean match = store.swipe(me, profile.id, like);
        if (match) {
            store.notify(me.id, profile, "commonInterests", 0, link(profile, " likes you too. Say hello!"));
            store.notify(profile.id, me, "commonInterests", 0, link(me, " likes you too. Say hello!"));
            pushCounts(me.id);
            pushCounts(profile.id);
        }
        reply(client, event, object().put("success", true).put("match", match));
    }

    /** Whom the profile follows and who follows it, as Favorite/Fan rows seen by the user. */
    void getFollowingInfo(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        Store.Account profile = store.byId(request.path("profileId").asInt());
        if (me == null || profile == null) {
            return;
        }
        ObjectNode answer = object();
        ArrayNode favorites = answer.putArray("favorites");
        List<Integer> ids;
        synchronized (store) {
            ids = new ArrayList<>(profile.favorites);
        }
        for (int id : ids) {
            Store.Account a = store.byId(id);
            if (a != null && !a.removed) {
                favorites.add(store.user(me, a, isOnline(id)));
            }
        }
        ArrayNode fans = answer.putArray("fans");
        for (Store.Account a : store.fans(profile.id)) {
            fans.add(store.user(me, a, isOnline(a.id)));
        }
        reply(client, "getFollowingInfo", answer);
    }

    /** Follows, or stops following: action "add" or "remove". A new follower is notified to the profile. */
    void addUserFavorite(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        Store.Account profile = store.byId(request.path("profileId").asInt());
        if (me == null || profile == null || profile.id == me.id) {
            return;
        }
        boolean added = store.toggleFavorite(me, profile.id);
        if (added) {
            store.notify(profile.id, me, "UserFavorite", 1, link(me, " follows you. See your <a href=\"/fans\">fans</a>."));
            pushCounts(profile.id);
        }
        reply(client, "addUserFavorite", object().put("action", added ? "add" : "remove"));
    }

    /** The user's stored position, or the point sent when it is not 0,0. */
    double[] around(Store.Account me, JsonNode request) {
        double lat = request.path("lat").asDouble();
        double lng = request.path("lng").asDouble();
        if (lat == 0 && lng == 0) {
            lat = me.profile.path("userLocationLat").asDouble();
            lng = me.profile.path("userLocationLng").asDouble();
        }
        return new double[] {lat, lng};
    }

    ObjectNode users(Store.Account me, List<Store.Account> accounts) {
        ObjectNode answer = object();
        ArrayNode users = answer.putArray("users");
        for (Store.Account a : accounts) {
            users.add(store.user(me, a, isOnline(a.id)));
        }
        return answer;
    }

    /** People on the map, the nearest to the point first. */
    void getAllMapObject(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        double[] point = around(me, request);
        List<Store.Account> near = store.onMap(me, point[0], point[1]);
        reply(client, "getAllMapObject", users(me, page(near, request.path("offset").asInt(), request.path("count").asInt(50))));
    }

    /** The people on the map inside the box of the four corners lat1..lat4, lng1..lng4. */
    List<Store.Account> inZone(Store.Account me, JsonNode request) {
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (int i = 1; i <= 4; i++) {
            double lat = request.path("lat" + i).asDouble();
            double lng = request.path("lng" + i).asDouble();
            minLat = Math.min(minLat, lat);
            maxLat = Math.max(maxLat, lat);
            minLng = Math.min(minLng, lng);
            maxLng = Math.max(maxLng, lng);
        }
        List<Store.Account> found = new ArrayList<>();
        for (Store.Account a : store.onMap(me, 0, 0)) {
            double lat = a.profile.get("userLocationLat").asDouble();
            double lng = a.profile.get("userLocationLng").asDouble();
            if (lat >= minLat && lat <= maxLat && lng >= minLng && lng <= maxLng) {
                found.add(a);
            }
        }
        return found;
    }

    void getObjectInZone(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me != null) {
            reply(client, "getObjectInZone", users(me, inZone(me, request)));
        }
    }

    /** The people the given user follows inside the zone. */
    void getFollowingInZone(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        Store.Account user = store.byId(request.path("userId").asInt());
        if (me == null || user == null) {
            return;
        }
        List<Store.Account> found = inZone(me, request);
        synchronized (store) {
            found.removeIf(a -> !user.favorites.contains(a.id));
        }
        reply(client, "getFollowingInZone", users(me, found));
    }

    /**
     * Stores the position. The main socket (bound by updateAuthClient) gets no answer; the
     * location service's own socket gets one, which ends its wait.
     */
    void updateUserLatLng(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        store.setPosition(me, request.path("lat").asDouble(), request.path("lng").asDouble());
        if (!online.getOrDefault(me.id, Set.of()).contains(client)) {
            reply(client, "updateUserLatLng", object().put("success", true));
        }
    }

    /** There are no events on this server, so joining one changes nothing. */
    void joinToEvent(SocketIOClient client, JsonNode request) {
        if (me(request) != null) {
            reply(client, "joinToEvent", object().put("success", false));
        }
    }

    // ---- profile and posts

    ObjectNode posts(Store.Account me, List<Store.Post> list) {
        ObjectNode answer = object();
        ArrayNode posts = answer.putArray("posts");
        for (Store.Post p : list) {
            posts.add(store.feed(me, p));
        }
        return answer;
    }

    void getUserPosts(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        List<Store.Post> list = store.postsOf(List.of(request.path("profileId").asInt(me.id)));
        reply(client, "getUserPosts", posts(me, page(list, request.path("offset").asInt(), request.path("count").asInt(20))));
    }

    /** The posts of the user and of the people the user follows, the newest first. */
    void getUserFeed(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        List<Integer> authors;
        synchronized (store) {
            authors = new ArrayList<>(me.favorites);
        }
        authors.add(me.id);
        List<Store.Post> list = store.postsOf(authors);
        reply(client, "getUserFeed", posts(me, page(list, request.path("offset").asInt(), request.path("count").asInt(20))));
    }

    void getPostLikes(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        ObjectNode answer = object();
        ArrayNode users = answer.putArray("users");
        Store.Post post = store.post(request.path("postId").asInt());
        if (post != null) {
            synchronized (store) {
                for (int id : post.likes) {
                    users.add(store.userLike(store.byId(id)));
                }
            }
        }
        reply(client, "getPostLikes", answer);
    }

    /** Likes the post, or takes the like back: action "add" or "remove". A like is notified to the author. */
    void updatePostLike(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        Store.Post post = store.post(request.path("postId").asInt());
        if (me == null || post == null) {
            return;
        }
        boolean added = store.togglePostLike(post, me.id);
        if (added && post.userId != me.id) {
            store.notify(post.userId, me, "PostLike", 0, link(me, " likes your <a href=\"/post/" + post.id + "\">post</a>."));
            pushCounts(post.userId);
        }
        reply(client, "updatePostLike", object().put("action", added ? "add" : "remove")
                .put("postId", post.id).put("likes", post.likes.size()));
    }

    /** The places people want to visit most: a JSON array of City rows. */
    void popularPlaces(SocketIOClient client, JsonNode request) {
        if (me(request) != null) {
            reply(client, "popularPlaces", store.popularPlaces());
        }
    }

    void userPlacesToVisit(SocketIOClient client, JsonNode request) {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        Store.Account profile = store.byId(request.path("profileId").asInt(me.id));
        if (profile != null) {
            reply(client, "userPlacesToVisit", placesToVisit(profile));
        }
    }

    /**
     * Publishes a post, or changes the own post postId (false for a new one). Photos come as the
     * client's Attachment JSON with the upload in thumbPath, videos with path and thumbPath.
     */
    void addPost(SocketIOClient client, JsonNode request) throws IOException {
        Store.Account me = me(request);
        if (me == null) {
            return;
        }
        List<ObjectNode> photos = new ArrayList<>();
        for (JsonNode a : request.path("images")) {
            String path = a.path("thumbPath").asText(a.path("path").asText(""));
            int[] size = imageSize(path);
            photos.add(object().put("path", path)
                    .put("width", a.path("thumbWidth").asInt(size == null ? 0 : size[0]))
                    .put("height", a.path("thumbHeight").asInt(size == null ? 0 : size[1])));
        }
        List<ObjectNode> videos = new ArrayList<>();
        for (JsonNode a : request.path("videos")) {
            String thumb = a.path("thumbPath").asText("/media/video.png");
            int[] size = imageSize(thumb);
            videos.add(object().put("path", a.path("path").asText("")).put("thumbPath", thumb)
                    .put("width", a.path("thumbWidth").asInt(size == null ? 0 : size[0]))
                    .put("height", a.path("thumbHeight").asInt(size == null ? 0 : size[1])));
        }
        String text = request.path("message").asText("");
        if (text.isBlank() && photos.isEmpty() && videos.isEmpty()) {
            reply(client, "addPost", object().put("success", false).put("error", "The post is empty"));
            return;
        }
        JsonNode postId = request.path("postId");
        Store.Post post = store.savePost(me.id, postId.isInt() ? Integer.valueOf(postId.asInt()) : null, text, photos, videos);
        if (post == null) {
            reply(client, "addPost", object().put("success", false).put("error", "The post can't be changed"));
        } else {
            reply(client, "addPost", object().put("success", true).put("postId", post.id));
        }
    }

    /** Deletes uploads the user dropped from a post being written, unless something still shows them. */
    void cleanPostAttachments(SocketIOClient client, JsonNode request) throws IOException {
        if (me(request) == null) {
            return;
        }
        List<JsonNode> paths = new ArrayList<>();
        request.path("images").forEach(paths::add);
        request.path("videos").forEach(paths::add);
        for (JsonNode p : paths) {
            String path = p.asText("");
            Path file = path.contains("/uploads/") ? localFile(path) : null;
            if (file != null && !store.inUse(path)) {
                Files.delete(file);
            }
        }
    }
}
