// Stand-in for the dating service's database: accounts, sessions, notifications, chats, posts and cities, held in memory.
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
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Holds everything the stand-in server knows. The seed file gives the accounts, notifications,
 * conversations, posts, stickers and profile choices, the cities file the places; sessions, reset
 * keys and paid flags live only in memory.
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
        /** Deleted by its owner: no login, left out of searches, shown with userRemoved 1. */
        public boolean removed;
        /** The social network ("twitter", ...) and its id the account was registered with. */
        public String network;
        public String networkId;
        /** The install referrer and device fields registration carried, if any. */
        public ObjectNode referrer;
        /** The last identity verification form sent. */
        public ObjectNode verification;
        /** People this account follows. */
        public Set<Integer> favorites = new LinkedHashSet<>();
        public Set<Integer> blacklist = new LinkedHashSet<>();
        public Set<Integer> liked = new LinkedHashSet<>();
        public Set<Integer> disliked = new LinkedHashSet<>();
    }

    /** A profile post. Photos hold attachmentId, path, width, height; videos attachmentId, path, thumbPath, width, height. */
    public static class Post {
        public int id;
        public int userId;
        public String text;
        public long time;
        public List<ObjectNode> photos = new ArrayList<>();
        public List<ObjectNode> videos = new ArrayList<>();
        public Set<Integer> likes = new LinkedHashSet<>();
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
    final List<Post> posts = new ArrayList<>();
    /** Stickers in the client's shape (packId, stickerId, stickerImg). */
    final List<ObjectNode> stickers = new ArrayList<>();
    /** The profile editor's choices by list name (body, hair, eyes, ...), each [{paramId, paramName}]. */
    final ObjectNode params;
    /** Password reset keys by email, as a mailbox would hold them. */
    private final Map<String, String> resetKeys = new HashMap<>();
    /** Network ids handed out for social sign-in tokens, the latest last. */
    private final Map<String, String> networkIds = new LinkedHashMap<>();
    private long nextMessageId = 1;
    private int nextNotificationId = 1;
    private int nextAttachmentId = 1;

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
            u.path("favorites").forEach(id -> a.favorites.add(id.asInt()));
            u.path("liked").forEach(id -> a.liked.add(id.asInt()));
            accounts.put(a.id, a);
        }
        for (JsonNode n : seed.path("notifications")) {
            notifications.add((ObjectNode) n);
            nextNotificationId = Math.max(nextNotificationId, n.path("notificationId").asInt() + 1);
        }
        for (JsonNode c : seed.path("conversations")) {
            long conversationId = c.get("conversationId").asLong();
            List<Integer> participants = new ArrayList<>();
            c.get("participants").forEach(id -> participants.add(id.asInt()));
            conversations.put(conversationId, participants);
            for (JsonNode m : c.path("messages")) {
                ObjectNode message = (ObjectNode) m.deepCopy();
                message.put("messageId", nextMessageId++);
                message.put("conversationId", conversationId);
                message.put("messageTime", time(now - message.remove("minutesAgo").asLong() * 60000L));
                message.put("type", "text");
                message.putArray("attachment");
                messages.add(message);
            }
        }
        for (JsonNode p : seed.path("posts")) {
            Post post = new Post();
            post.id = p.get("postId").asInt();
            post.userId = p.get("userId").asInt();
            post.text = p.path("text").asText("");
            post.time = now - p.path("minutesAgo").asLong() * 60000L;
            for (JsonNode photo : p.path("photos")) {
                ObjectNode a = ((ObjectNode) photo.deepCopy()).put("attachmentId", nextAttachmentId++);
                post.photos.add(a);
            }
            p.path("likes").forEach(id -> post.likes.add(id.asInt()));
            posts.add(post);
        }
        for (JsonNode st : seed.path("stickers")) {
            stickers.add((ObjectNode) st);
        }
        params = (ObjectNode) seed.path("params");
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
            if (!a.removed && a.email.equalsIgnoreCase(email.trim())) {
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
        u.put("userRemoved", a.removed ? 1 : 0);
        u.put("favoritesTotal", a.favorites.size());
        u.put("fansTotal", fans(a.id).size());
        if (viewer != null && viewer.id != a.id && viewer.favorites.contains(a.id)) {
            u.put("inFavorite", 1);
        }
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

    // ---- registration, passwords and social sign-in

    static final java.util.regex.Pattern EMAIL = java.util.regex.Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    public synchronized Account byEmail(String email) {
        for (Account a : accounts.values()) {
            if (!a.removed && a.email.equalsIgnoreCase(email.trim())) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account byNickname(String nickname) {
        for (Account a : accounts.values()) {
            if (!a.removed && a.profile.path("userName").asText().equalsIgnoreCase(nickname.trim())) {
                return a;
            }
        }
        return null;
    }

    /**
     * Creates the account from the registration wizard's fields (see the client's
     * RegFilling steps) and returns null, or returns the text telling why it can't.
     */
    public synchronized String register(JsonNode r) {
        String email = r.path("email").asText("").trim();
        String nickname = r.path("nickname").asText("").trim();
        String pass = r.path("pass").asText("");
        String photo = r.path("photo").asText("");
        int gender = r.path("gender").asInt();
        if (!EMAIL.matcher(email).matches()) {
            return "Please enter a valid email";
        } else if (byEmail(email) != null) {
            return "This email is already registered";
        } else if (nickname.isEmpty()) {
            return "Please enter a nickname";
        } else if (byNickname(nickname) != null) {
            return "This nickname is already taken";
        } else if (pass.length() < 4) {
            return "The password must have at least 4 characters";
        } else if (!pass.equals(r.path("passRepeat").asText())) {
            return "The passwords do not match";
        } else if (gender != 1 && gender != 2) {
            return "Please choose your gender";
        } else if (photo.isEmpty()) {
            return "Please add a photo";
        }
        LocalDate birthday;
        try {
            birthday = LocalDate.of(r.path("year").asInt(), r.path("mounth").asInt(), r.path("day").asInt());
        } catch (java.time.DateTimeException e) {
            return "Please enter your birthday";
        }
        if (Period.between(birthday, LocalDate.now()).getYears() < 18) {
            return "You must be at least 18 years old";
        }
        Account a = new Account();
        a.id = accounts.keySet().stream().max(Integer::compare).orElse(0) + 1;
        a.email = email;
        setPassword(a, pass);
        a.profile = JSON.createObjectNode();
        a.profile.put("userName", nickname);
        a.profile.put("userPhoto", photo);
        a.profile.put("userGender", gender == 1 ? "Female" : "Male");
        a.profile.put("userGenderId", gender);
        a.profile.put("userBdate", birthday.toString());
        a.profile.put("userPayFor", r.path("payFor").asInt(2));
        a.profile.put("userVerification", 0);
        a.profile.put("userShowInMap", 0);
        a.profile.putArray("images").addObject().put("path", photo);
        setRegion(a, r.path("livesIn").path("city").asText(""), r.path("livesIn").path("countryName").asText(""));
        JsonNode wanted = r.path("searchSettings");
        a.search = JSON.createObjectNode();
        a.search.put("ageFrom", wanted.path("ageFrom").asInt(18));
        a.search.put("ageTo", wanted.path("ageTo").asInt(50));
        a.search.set("gender", wanted.path("gender").isArray() ? wanted.get("gender").deepCopy() : JSON.createArrayNode());
        a.subscribe = JSON.createObjectNode();
        for (String what : new String[] {"PrivateChatMessages", "PostLike", "UserFavorite"}) {
            a.subscribe.put("subscribeEmail" + what, 1);
            a.subscribe.put("subscribePush" + what, 1);
        }
        if (r.hasNonNull("network") && r.hasNonNull("networkId")) {
            a.network = r.get("network").asText();
            a.networkId = r.get("networkId").asText();
        }
        if (r.has("from")) {
            a.referrer = JSON.createObjectNode();
            for (String key : new String[] {"from", "wlan0", "eth0", "IPv4", "IPv6", "systemName", "systemVersion", "model", "device"}) {
                if (r.has(key)) {
                    a.referrer.set(key, r.get(key).deepCopy());
                }
            }
        }
        a.lastActive = System.currentTimeMillis();
        accounts.put(a.id, a);
        Account support = accounts.get(1);
        if (support != null) {
            notify(a.id, support, "system", 0,
                    "Welcome! Fill in <a href=\"/profile/" + a.id + "\">your profile</a> so people can find you.");
        }
        return null;
    }

    /** Sets the home city; the position is the city's when the cities file knows it. */
    public synchronized void setRegion(Account a, String city, String country) {
        a.profile.put("userCity", city);
        a.profile.put("userCountry", country);
        a.profile.put("userResidence", city.isEmpty() || country.isEmpty() ? city + country : city + ", " + country);
        for (City c : cities) {
            if (c.name.equalsIgnoreCase(city) && c.country.equalsIgnoreCase(country)) {
                a.profile.put("userLocationLat", c.lat);
                a.profile.put("userLocationLng", c.lng);
            }
        }
    }

    /** Makes a reset key for the email's account and keeps it as the mail would; null when no account has it. */
    public synchronized String issueResetKey(String email) {
        Account a = byEmail(email);
        if (a == null) {
            return null;
        }
        String key = String.valueOf(100000 + RANDOM.nextInt(900000));
        resetKeys.put(a.email.toLowerCase(Locale.ROOT), key);
        return key;
    }

    /** The last reset key mailed to the address, or null: what a test reads from the mailbox. */
    public synchronized String resetKey(String email) {
        return resetKeys.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /** Sets the new password when the key is the one mailed; returns the account, else null. */
    public synchronized Account resetPassword(String email, String key, String pass) {
        Account a = byEmail(email);
        if (a == null || key == null || !key.trim().equals(resetKeys.get(a.email.toLowerCase(Locale.ROOT)))) {
            return null;
        }
        resetKeys.remove(a.email.toLowerCase(Locale.ROOT));
        setPassword(a, pass);
        return a;
    }

    public synchronized boolean checkPassword(Account a, String pass) {
        return a.passHash.equals(hashPassword(a.salt, pass));
    }

    /**
     * The network id for a sign-in token. Tokens are opaque here (the stand-in can't ask the
     * network), so the id is derived from the token: the same token gives the same id.
     */
    public synchronized String networkId(String network, String token) {
        String id = hashPassword(network + ":", token).substring(0, 16);
        networkIds.remove(network + ":" + token);
        networkIds.put(network + ":" + token, id);
        return id;
    }

    /** The network id handed out for the latest sign-in token, or null. Tests use it with linkNetwork. */
    public synchronized String lastNetworkId() {
        String last = null;
        for (String id : networkIds.values()) {
            last = id;
        }
        return last;
    }

    public synchronized Account byNetwork(String network, String networkId) {
        for (Account a : accounts.values()) {
            if (!a.removed && network.equals(a.network) && networkId.equals(a.networkId)) {
                return a;
            }
        }
        return null;
    }

    /** Registers the account with a network id, as if it had signed up through that network. */
    public synchronized void linkNetwork(int userId, String network, String networkId) {
        accounts.get(userId).network = network;
        accounts.get(userId).networkId = networkId;
    }

    public synchronized void remove(Account a) {
        a.removed = true;
        closeSessions(a.id);
    }

    // ---- profile parameters

    /** The choice list of each single or multiple choice key, and the text field that shows the choice. */
    private static final Map<String, String> CHOICES = Map.ofEntries(
            Map.entry("userEyesId", "eyes"), Map.entry("userHairId", "hair"), Map.entry("userBodyId", "body"),
            Map.entry("userReligionId", "religion"), Map.entry("userEducationId", "education"),
            Map.entry("userSmokeId", "smoke"), Map.entry("userDrinkId", "drink"),
            Map.entry("userMaritalStatusId", "marital_status"), Map.entry("userHobbiesId", "hobbie"),
            Map.entry("userFavoriteColorId", "color"), Map.entry("userSportId", "sport"),
            Map.entry("userBeenAbroadId", "country"), Map.entry("userInterestId", "interest"),
            Map.entry("userCharacterId", "character"));
    private static final Set<String> TEXTS = Set.of("userWeight", "userHeight", "userOccupation",
            "userAboutMyself", "userAboutPartner", "userChildren");

    private String paramName(String list, String id) {
        for (JsonNode p : params.path(list)) {
            if (p.path("paramId").asText().equals(id)) {
                return p.path("paramName").asText();
            }
        }
        return null;
    }

    /** Saves one updateUserParam key; returns null, or the text telling why it can't. */
    public synchronized String updateParam(Account a, String key, JsonNode value) throws IOException {
        if (key.equals("userSearchSettings")) {
            JsonNode s = value.isTextual() ? JSON.readTree(value.asText()) : value;
            int from = s.path("ageFrom").asInt(18);
            int to = s.path("ageTo").asInt(50);
            if (from < 18 || to < from) {
                return "Wrong age range";
            }
            a.search.put("ageFrom", from);
            a.search.put("ageTo", to);
            a.search.set("gender", s.path("gender").isArray() ? s.get("gender").deepCopy() : JSON.createArrayNode());
        } else if (key.startsWith("subscribeEmail") || key.startsWith("subscribePush")) {
            if (!a.subscribe.has(key)) {
                return "Unknown parameter " + key;
            }
            a.subscribe.put(key, value.asInt() == 1 ? 1 : 0);
        } else if (key.equals("userShowInMap") || key.equals("userPayFor")) {
            a.profile.put(key, value.asInt());
        } else if (TEXTS.contains(key)) {
            a.profile.put(key, value.asText());
        } else if (key.equals("userBdate")) {
            String[] ymd = value.asText().split("-");
            LocalDate bdate;
            try {
                bdate = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            } catch (RuntimeException e) {
                return "Wrong date";
            }
            if (Period.between(bdate, LocalDate.now()).getYears() < 18) {
                return "You must be at least 18 years old";
            }
            a.profile.put(key, bdate.toString());
        } else if (CHOICES.containsKey(key)) {
            String list = CHOICES.get(key);
            String textKey = key.substring(0, key.length() - 2);
            if (value.isArray()) {
                ArrayNode ids = a.profile.putArray(key);
                List<String> names = new ArrayList<>();
                for (JsonNode id : value) {
                    ids.add(id.asText());
                    String name = paramName(list, id.asText());
                    if (name != null) {
                        names.add(name);
                    }
                }
                a.profile.put(textKey, String.join(", ", names));
            } else {
                String id = value.asText();
                String name = paramName(list, id);
                // Nothing chosen comes as "" (eyes) or "0" (smoke, drink).
                if (id.isEmpty() || id.equals("0") || name == null) {
                    a.profile.remove(key);
                    a.profile.remove(textKey);
                } else {
                    a.profile.put(key, Integer.parseInt(id));
                    a.profile.put(textKey, name);
                }
            }
        } else {
            return "Unknown parameter " + key;
        }
        return null;
    }

    // ---- following, likes and notifications

    /** The people following the user. */
    public synchronized List<Account> fans(int userId) {
        List<Account> fans = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (!a.removed && a.favorites.contains(userId)) {
                fans.add(a);
            }
        }
        return fans;
    }

    /** Follows or stops following; true when the account now follows the profile. */
    public synchronized boolean toggleFavorite(Account a, int profileId) {
        if (a.favorites.remove(profileId)) {
            return false;
        }
        a.favorites.add(profileId);
        return true;
    }

    public synchronized boolean toggleBlacklist(Account a, int profileId) {
        if (a.blacklist.remove(profileId)) {
            return false;
        }
        a.blacklist.add(profileId);
        return true;
    }

    /** Records a swipe; true when it is a like and the other person liked this account before. */
    public synchronized boolean swipe(Account a, int profileId, boolean like) {
        (like ? a.liked : a.disliked).add(profileId);
        (like ? a.disliked : a.liked).remove(profileId);
        Account other = accounts.get(profileId);
        return like && other != null && other.liked.contains(a.id);
    }

    /** Adds a notification in the client's shape for the receiver, from the sender. */
    public synchronized ObjectNode notify(int receiverId, Account sender, String type, int typeId, String text) {
        ObjectNode n = JSON.createObjectNode();
        n.put("notificationId", nextNotificationId++);
        n.put("senderId", sender.id);
        n.put("receiverId", receiverId);
        n.put("userName", sender.profile.path("userName").asText());
        n.put("userPhoto", sender.profile.path("userPhoto").asText());
        n.put("userVerification", sender.profile.path("userVerification").asInt());
        n.put("notificationDate", time(System.currentTimeMillis()));
        n.put("notificationText", text);
        n.put("notificationType", type);
        n.put("notificationTypeId", typeId);
        n.put("notificationRead", 0);
        notifications.add(n);
        return n;
    }

    /** A page of the user's notifications, the newest first, as they were; handing them out marks them read. */
    public synchronized ArrayNode notificationsPage(int userId, int offset, int count) {
        List<ObjectNode> mine = new ArrayList<>();
        for (ObjectNode n : notifications) {
            if (n.path("receiverId").asInt() == userId) {
                mine.add(0, n);
            }
        }
        ArrayNode page = JSON.createArrayNode();
        for (ObjectNode n : mine.subList(Math.min(offset, mine.size()), Math.min(offset + count, mine.size()))) {
            page.add(n.deepCopy());
            n.put("notificationRead", 1);
        }
        return page;
    }

    // ---- conversations and messages

    public synchronized List<Integer> participants(long conversationId) {
        return conversations.getOrDefault(conversationId, List.of());
    }

    /** The conversation of exactly these two people, or null. */
    public synchronized Long privateConversation(int a, int b) {
        for (Map.Entry<Long, List<Integer>> c : conversations.entrySet()) {
            List<Integer> p = c.getValue();
            if (p.size() == 2 && p.contains(a) && p.contains(b)) {
                return c.getKey();
            }
        }
        return null;
    }

    /** The private conversation of the two, made when there is none yet. */
    public synchronized long openConversation(int me, int peer) {
        Long id = privateConversation(me, peer);
        if (id == null) {
            id = conversations.keySet().stream().max(Long::compare).orElse(0L) + 1;
            conversations.put(id, new ArrayList<>(List.of(me, peer)));
        }
        return id;
    }

    public synchronized ObjectNode addMessage(int senderId, long conversationId, String text, String type, String link, ArrayNode attachment) {
        ObjectNode m = JSON.createObjectNode();
        m.put("messageId", nextMessageId++);
        m.put("conversationId", conversationId);
        m.put("userId", senderId);
        m.put("messageText", text);
        m.put("messageTime", time(System.currentTimeMillis()));
        m.put("type", type);
        m.put("link", link);
        m.set("attachment", attachment);
        m.put("messageRead", 0);
        m.put("isEdited", 0);
        messages.add(m);
        return m;
    }

    public synchronized ObjectNode message(long messageId) {
        for (ObjectNode m : messages) {
            if (m.path("messageId").asLong() == messageId) {
                return m;
            }
        }
        return null;
    }

    public synchronized void deleteMessage(ObjectNode m) {
        messages.remove(m);
    }

    /** The conversation's messages, the oldest first. */
    public synchronized List<ObjectNode> messagesOf(long conversationId) {
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode m : messages) {
            if (m.path("conversationId").asLong() == conversationId) {
                list.add(m);
            }
        }
        return list;
    }

    /** Marks the others' messages in the conversation read by the reader; returns how many were unread. */
    public synchronized int markRead(long conversationId, int readerId) {
        int count = 0;
        for (ObjectNode m : messagesOf(conversationId)) {
            if (m.path("userId").asInt() != readerId && m.path("messageRead").asInt() == 0) {
                m.put("messageRead", 1);
                count++;
            }
        }
        return count;
    }

    /** The user's conversations, the one with the latest message first. */
    public synchronized List<Long> conversationsOf(int userId) {
        List<Long> ids = new ArrayList<>();
        for (Map.Entry<Long, List<Integer>> c : conversations.entrySet()) {
            if (c.getValue().contains(userId)) {
                ids.add(c.getKey());
            }
        }
        // Every time is written in UTC with the same pattern, so the strings sort as the times do.
        ids.sort(Comparator.comparing((Long id) -> {
            List<ObjectNode> list = messagesOf(id);
            return list.isEmpty() ? "" : list.get(list.size() - 1).path("messageTime").asText();
        }).reversed());
        return ids;
    }

    // ---- posts

    public synchronized Post post(int postId) {
        for (Post p : posts) {
            if (p.id == postId) {
                return p;
            }
        }
        return null;
    }

    /** The posts of the given authors together, the newest first. */
    public synchronized List<Post> postsOf(java.util.Collection<Integer> userIds) {
        List<Post> list = new ArrayList<>();
        for (Post p : posts) {
            Account author = accounts.get(p.userId);
            if (userIds.contains(p.userId) && author != null && !author.removed) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparingLong((Post p) -> p.time).thenComparingInt(p -> p.id).reversed());
        return list;
    }

    /** A new post, or the user's own post postId changed; null when postId is not the user's. */
    public synchronized Post savePost(int userId, Integer postId, String text, List<ObjectNode> photos, List<ObjectNode> videos) {
        Post p;
        if (postId == null) {
            p = new Post();
            p.id = posts.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            p.userId = userId;
            p.time = System.currentTimeMillis();
            posts.add(p);
        } else {
            p = post(postId);
            if (p == null || p.userId != userId) {
                return null;
            }
        }
        p.text = text;
        p.photos = photos;
        p.videos = videos;
        for (ObjectNode a : photos) {
            a.put("attachmentId", nextAttachmentId++);
        }
        for (ObjectNode a : videos) {
            a.put("attachmentId", nextAttachmentId++);
        }
        return p;
    }

    public synchronized boolean togglePostLike(Post p, int userId) {
        if (p.likes.remove(userId)) {
            return false;
        }
        p.likes.add(userId);
        return true;
    }

    /** Whether a post, photo or avatar still shows the uploaded file. */
    public synchronized boolean inUse(String path) {
        for (Post p : posts) {
            for (ObjectNode a : p.photos) {
                if (path.equals(a.path("path").asText())) {
                    return true;
                }
            }
            for (ObjectNode a : p.videos) {
                if (path.equals(a.path("path").asText()) || path.equals(a.path("thumbPath").asText())) {
                    return true;
                }
            }
        }
        for (Account a : accounts.values()) {
            if (path.equals(a.profile.path("userPhoto").asText()) || a.profile.path("images").toString().contains("\"" + path + "\"")) {
                return true;
            }
        }
        return false;
    }

    /** The post in the client's Feed shape, seen by viewer. */
    public synchronized ObjectNode feed(Account viewer, Post p) {
        Account author = accounts.get(p.userId);
        ObjectNode f = JSON.createObjectNode();
        f.put("postId", p.id);
        f.put("userId", p.userId);
        f.put("userName", author.profile.path("userName").asText());
        f.put("userPhoto", author.profile.path("userPhoto").asText());
        f.put("userVerification", author.profile.path("userVerification").asInt());
        f.put("time", postTime(p.time));
        f.put("text", p.text);
        f.put("likes", p.likes.size());
        if (p.likes.contains(viewer.id)) {
            f.put("userOwnLike", 1);
        }
        ArrayNode likes = f.putArray("userLikes");
        for (int id : p.likes) {
            likes.add(userLike(accounts.get(id)));
        }
        f.put("isProfile", true);
        f.put("sort", p.id);
        // Attachments go as parallel comma-separated lists, as the client's parseFeeds reads them.
        f.put("photoId", join(p.photos, "attachmentId"));
        f.put("photo", join(p.photos, "path"));
        f.put("photoWidth", join(p.photos, "width"));
        f.put("photoHeight", join(p.photos, "height"));
        f.put("videoId", join(p.videos, "attachmentId"));
        f.put("video", join(p.videos, "path"));
        f.put("videoThumb", join(p.videos, "thumbPath"));
        List<String> sizes = new ArrayList<>();
        for (ObjectNode v : p.videos) {
            sizes.add(v.path("width").asInt() + "x" + v.path("height").asInt());
        }
        f.put("videoThumbDimension", String.join(",", sizes));
        ArrayNode tags = JSON.createArrayNode();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("#(\\w+)").matcher(p.text);
        while (m.find()) {
            tags.addObject().put("hashtag", m.group(1));
        }
        f.put("hashtags", tags.toString());
        return f;
    }

    private static String join(List<ObjectNode> list, String key) {
        List<String> values = new ArrayList<>();
        for (ObjectNode a : list) {
            values.add(a.path(key).asText());
        }
        return String.join(",", values);
    }

    /** "online" for the last minute, which the client shows as just now, else the date. */
    static String postTime(long millis) {
        if (System.currentTimeMillis() - millis < 60000L) {
            return "online";
        }
        SimpleDateFormat format = new SimpleDateFormat("d MMM yyyy, HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** The client's UserLike shape. */
    public synchronized ObjectNode userLike(Account a) {
        return JSON.createObjectNode().put("userId", a.id)
                .put("userName", a.profile.path("userName").asText())
                .put("userPhoto", a.profile.path("userPhoto").asText());
    }

    // ---- dating and the locator

    /** Other people matching the account's search settings (gender, age range) it has not swiped yet. */
    public synchronized List<Account> datingCandidates(Account me) {
        Set<Integer> genders = new HashSet<>();
        me.search.path("gender").forEach(g -> genders.add(g.asInt()));
        int from = me.search.path("ageFrom").asInt(18);
        int to = me.search.path("ageTo").asInt(50);
        List<Account> found = new ArrayList<>();
        for (Account a : accounts.values()) {
            int age = age(a.profile.path("userBdate").asText(null));
            if (a.id != me.id && !a.removed && age >= from && age <= to
                    && (genders.isEmpty() || genders.contains(a.profile.path("userGenderId").asInt()))
                    && !me.liked.contains(a.id) && !me.disliked.contains(a.id)) {
                found.add(a);
            }
        }
        return found;
    }

    /** Great-circle distance in kilometres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** People who show themselves on the map and have a position, the nearest to the point first. */
    public synchronized List<Account> onMap(Account me, double lat, double lng) {
        List<Account> found = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (a.id != me.id && !a.removed && a.profile.path("userShowInMap").asInt() == 1
                    && a.profile.has("userLocationLat") && a.profile.has("userLocationLng")) {
                found.add(a);
            }
        }
        found.sort(Comparator.comparingDouble(a -> distance(lat, lng,
                a.profile.get("userLocationLat").asDouble(), a.profile.get("userLocationLng").asDouble())));
        return found;
    }

    public synchronized void setPosition(Account a, double lat, double lng) {
        a.profile.put("userLocationLat", lat);
        a.profile.put("userLocationLng", lng);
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
