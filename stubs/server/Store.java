// Stand-in for the dating service's database: accounts, sessions, notifications, chats and cities, held in memory.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Holds everything the stand-in server knows. The seed file gives the accounts and their
 * notifications, the cities file the places; sessions, chats and paid flags live only in memory.
 * Every method is synchronized because socket and HTTP threads share one store.
 */
public class Store {

    static final ObjectMapper JSON = new ObjectMapper();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One registered person. The profile holds the public User fields the client reads. */
    public static class Account {
        public int id;
        public String email;
        public String salt;
        public String passHash;
        public ObjectNode profile;
        public ObjectNode search;
        public ObjectNode subscribe;
        public List<Integer> placesToVisit = new ArrayList<>();
        public boolean paid;
        public long lastActive;
    }

    /** A place from the cities file, as the Places and Geocoding stand-in hands it out. */
    public static class City {
        public int id;
        public String name;
        public String region;
        public String country;
        public String countryCode;
        public String route;
        public double lat;
        public double lng;

        /** "City, Country", the form the client shows and sends back. */
        public String place() {
            return name + ", " + country;
        }
    }

    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final List<City> cities = new ArrayList<>();
    // The collections below are guarded by this store's lock, like every method.
    /** Notification rows in the client's shape (receiverId, notificationRead, ...). */
    final List<ObjectNode> notifications = new ArrayList<>();
    /** Chat participants by conversation id. */
    final Map<Long, List<Integer>> conversations = new LinkedHashMap<>();
    /** Chat messages in the client's shape (conversationId, userId of the sender, messageRead, ...). */
    final List<ObjectNode> messages = new ArrayList<>();

    public Store(File seedFile, File citiesFile) throws IOException {
        JsonNode seed = JSON.readTree(seedFile);
        long now = System.currentTimeMillis();
        for (JsonNode u : seed.get("users")) {
            Account a = new Account();
            a.id = u.get("userId").asInt();
            a.email = u.get("email").asText();
            a.salt = u.get("salt").asText();
            a.passHash = u.get("passHash").asText();
            a.profile = (ObjectNode) u.get("profile");
            a.search = (ObjectNode) u.get("search");
            a.subscribe = (ObjectNode) u.get("subscribe");
            for (JsonNode p : u.path("placesToVisit")) {
                a.placesToVisit.add(p.asInt());
            }
            // The seed gives how long ago each person was last seen, in minutes.
            a.lastActive = now - u.path("lastActiveMinutesAgo").asLong() * 60000L;
            accounts.put(a.id, a);
        }
        for (JsonNode n : seed.path("notifications")) {
            notifications.add((ObjectNode) n);
        }
        for (JsonNode c : JSON.readTree(citiesFile)) {
            cities.add(JSON.treeToValue(c, City.class));
        }
    }

    // ---- accounts and sessions

    static String hashPassword(String salt, String pass) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest((salt + pass).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) {
            hex.append(String.format("%02x", x));
        }
        return hex.toString();
    }

    /** Gives a new salt and stores the password's hash. */
    public synchronized void setPassword(Account account, String pass) {
        account.salt = randomHex(8);
        account.passHash = hashPassword(account.salt, pass);
    }

    /** The account whose email (any case) and password match, else null. */
    public synchronized Account login(String email, String pass) {
        for (Account a : accounts.values()) {
            if (a.email.equalsIgnoreCase(email.trim())) {
                return a.passHash.equals(hashPassword(a.salt, pass)) ? a : null;
            }
        }
        return null;
    }

    /** Starts a session for the account and returns its hash. */
    public synchronized String openSession(int userId) {
        String hash = randomHex(16);
        sessions.put(hash, userId);
        accounts.get(userId).lastActive = System.currentTimeMillis();
        return hash;
    }

    public synchronized void closeSessions(int userId) {
        sessions.values().removeIf(id -> id == userId);
    }

    /** The account the session hash belongs to, or null for a missing or unknown hash. */
    public synchronized Account bySession(String hash) {
        Integer id = hash == null ? null : sessions.get(hash);
        return id == null ? null : accounts.get(id);
    }

    public synchronized Account byId(int userId) {
        return accounts.get(userId);
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    public synchronized void touch(Account account) {
        account.lastActive = System.currentTimeMillis();
    }

    // ---- purchases

    /** Marks a purchase for the user. Only tests call this: the stand-in sells nothing. */
    public synchronized void setPaid(int userId) {
        accounts.get(userId).paid = true;
    }

    public synchronized boolean isPaid(int userId) {
        return accounts.get(userId).paid;
    }

    // ---- user records in the client's shapes

    /** Whole years since the "yyyy-mm-dd" birthday, or -1 when it is unknown ("0000-00-00"). */
    static int age(String bdate) {
        if (bdate == null || bdate.startsWith("0000")) {
            return -1;
        }
        return Period.between(LocalDate.parse(bdate), LocalDate.now()).getYears();
    }

    static String time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /**
     * The account as the client's User object, seen by viewer. Only the owner gets the email.
     * online tells whether the account has a connected socket.
     */
    public synchronized ObjectNode user(Account viewer, Account a, boolean online) {
        ObjectNode u = a.profile.deepCopy();
        u.put("userId", a.id);
        if (viewer != null && viewer.id == a.id) {
            u.put("userEmail", a.email);
        }
        int age = age(a.profile.path("userBdate").asText(null));
        u.put("userAge", age < 0 ? "false" : String.valueOf(age));
        u.put("userStatus", online ? "online" : "offline");
        u.put("userLastActive", time(a.lastActive));
        u.put("userPayFor", a.profile.path("userPayFor").asInt(2));
        if (!u.has("images")) {
            u.putArray("images");
        }
        // The newest photos first, as the photo grid of the own profile shows them.
        ArrayNode last = u.putArray("lastImages");
        JsonNode images = u.get("images");
        for (int i = images.size() - 1; i >= 0; i--) {
            last.add(images.get(i));
        }
        return u;
    }

    /** The search and subscription settings in the shape of the client's parseSettings. */
    public synchronized ObjectNode settings(Account a) {
        ObjectNode s = JSON.createObjectNode();
        s.put("ageFrom", a.search.path("ageFrom").asInt(18));
        s.put("ageTo", a.search.path("ageTo").asInt(50));
        s.set("gender", a.search.path("gender").deepCopy());
        a.subscribe.fields().forEachRemaining(e -> s.put(e.getKey(), e.getValue().asInt()));
        // The plain flags are on when either the email or the push form is on.
        s.put("subscribeMessages", either(a, "PrivateChatMessages"));
        s.put("subscribeUserFavorite", either(a, "UserFavorite"));
        s.put("subscribePostLike", either(a, "PostLike"));
        s.put("subscriptionActive", a.paid);
        s.put("monetizationOff", false);
        // "id:City,Country" entries joined by ", "; the client splits on ", " first, so a place
        // keeps a bare comma here.
        if (a.placesToVisit.isEmpty()) {
            s.putNull("userWantToVisit");
        } else {
            StringBuilder places = new StringBuilder();
            for (int id : a.placesToVisit) {
                City c = city(id);
                if (places.length() > 0) {
                    places.append(", ");
                }
                places.append(id).append(':').append(c.name).append(',').append(c.country);
            }
            s.put("userWantToVisit", places.toString());
        }
        return s;
    }

    private int either(Account a, String what) {
        return a.subscribe.path("subscribeEmail" + what).asInt() == 1
                || a.subscribe.path("subscribePush" + what).asInt() == 1 ? 1 : 0;
    }

    // ---- counters

    public synchronized int unreadNotifications(int userId) {
        int count = 0;
        for (ObjectNode n : notifications) {
            if (n.path("receiverId").asInt() == userId && n.path("notificationRead").asInt() == 0) {
                count++;
            }
        }
        return count;
    }

    /** Conversations of the user holding a message from someone else that is not read yet. */
    public synchronized int unreadChats(int userId) {
        java.util.Set<Long> unread = new java.util.HashSet<>();
        for (ObjectNode m : messages) {
            long conversationId = m.path("conversationId").asLong();
            List<Integer> participants = conversations.get(conversationId);
            if (participants != null && participants.contains(userId)
                    && m.path("userId").asInt() != userId && m.path("messageRead").asInt() == 0) {
                unread.add(conversationId);
            }
        }
        return unread.size();
    }

    // ---- cities

    public synchronized City city(int id) {
        for (City c : cities) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** Cities whose name, or "name, country", starts with the typed text (any case). */
    public synchronized List<City> findCities(String input) {
        String typed = input.trim().toLowerCase(Locale.ROOT);
        List<City> found = new ArrayList<>();
        for (City c : cities) {
            if (!typed.isEmpty() && c.place().toLowerCase(Locale.ROOT).startsWith(typed)) {
                found.add(c);
            }
        }
        return found;
    }

    /** The city closest to the point (plain degree distance, good enough for a stand-in). */
    public synchronized City nearestCity(double lat, double lng) {
        return cities.stream().min(Comparator.comparingDouble(
                c -> (c.lat - lat) * (c.lat - lat) + (c.lng - lng) * (c.lng - lng))).orElse(null);
    }

    /** Places people want to visit, the most wanted first, as the client's City objects. */
    public synchronized ArrayNode popularPlaces() {
        Map<Integer, Integer> wanted = new HashMap<>();
        for (Account a : accounts.values()) {
            for (int id : a.placesToVisit) {
                wanted.merge(id, 1, Integer::sum);
            }
        }
        List<Integer> ids = new ArrayList<>(wanted.keySet());
        ids.sort(Comparator.comparing((Integer id) -> -wanted.get(id)).thenComparing(id -> id));
        ArrayNode places = JSON.createArrayNode();
        for (int id : ids.subList(0, Math.min(10, ids.size()))) {
            places.addObject().put("id", id).put("place", city(id).place());
        }
        return places;
    }
}
