/*
 * Keeps the app's local settings as a single Realm row: session hash and login flag, the logged-in
 * User, search filters such as age range, gender and translation languages, and the notification
 * and subscription switches. Each public getter and setter goes through a realmGet$ or realmSet$
 * accessor rather than the field, because Realm's proxy subclass overrides those accessors to read
 * and write the database, while an unmanaged instance uses the fields below. Every value is boxed,
 * so a field that was never set reads as null.
 */
package com.belvemex.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_belvemex_models_SettingsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for the local app settings: one row with id 1 holding the session hash, the
 * logged-in user and the search and subscription preferences.
 */
public class Settings extends RealmObject implements com_belvemex_models_SettingsRealmProxyInterface {

    /**
     * The settings row is found by this key; setId is the only public way to set it and must be
     * called before the object is copied into Realm, since Realm does not allow changing the
     * primary key of a managed object.
     */
    @PrimaryKey
    private Integer id;
    /**
     * A Realm link to a User row rather than a copy of its fields; null until setUser is called.
     */
    private User user;
    private String hash;
    /**
     * Boxed: getIsLogin returns null until it is set, and an expression such as if
     * (settings.getIsLogin()) then throws NullPointerException while unboxing.
     */
    private Boolean isLogin;
    /**
     * ageFrom and ageTo are stored exactly as given, null included; nothing here orders or bounds
     * the range.
     */
    private Integer ageFrom;
    private Integer ageTo;
    private Integer gender;
    private String langFrom;
    private String langTo;
    /**
     * userChatStatus has no public getter or setter; it is read and written only through
     * realmGet$userChatStatus and realmSet$userChatStatus.
     */
    private Integer userChatStatus;
    /**
     * subscribeMessages, subscribeUserFavorite and subscribePostLike have public setters only;
     * their values are read through the matching realmGet$ accessors.
     */
    private Boolean subscribeMessages;
    private Boolean subscribeUserFavorite;
    private Boolean subscribePostLike;
    private Boolean subscribeEmailPrivateChatMessages;
    private Boolean subscribeEmailPostLike;
    private Boolean subscribeEmailUserFavorite;
    private Boolean subscribePushPrivateChatMessages;
    private Boolean subscribePushPostLike;
    private Boolean subscribePushUserFavorite;
    private Boolean subscriptionActive;
    private Boolean userLocation;
    private Boolean firstLogin;
    private Boolean monetizationOff;

    /**
     * A managed instance is Realm's RealmObjectProxy subclass, and its object context is injected
     * as it is built so the accessors reach the database. A plain new Settings() is not a proxy,
     * skips this step and keeps its values in its own fields until copied into Realm.
     */
    public Settings() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    /**
     * On a managed Settings the returned User is itself managed, so it is valid only while its
     * Realm is open and only on the thread that opened it.
     */
    public User getUser() {
        return realmGet$user();
    }

    public void setUser(User user) {
        realmSet$user(user);
    }

    public String getHash() {
        return realmGet$hash();
    }

    /**
     * On a managed Settings this write, like every setter here, must happen inside a Realm write
     * transaction, or Realm throws IllegalStateException.
     */
    public void setHash(String hash) {
        realmSet$hash(hash);
    }

    public Boolean getIsLogin() {
        return realmGet$isLogin();
    }

    public void setIsLogin(Boolean isLogin) {
        realmSet$isLogin(isLogin);
    }

    public Integer getAgeFrom() {
        return realmGet$ageFrom();
    }

    public void setAgeFrom(Integer ageFrom) {
        realmSet$ageFrom(ageFrom);
    }

    public Integer getAgeTo() {
        return realmGet$ageTo();
    }

    public void setAgeTo(Integer ageTo) {
        realmSet$ageTo(ageTo);
    }

    public Integer getGender() {
        return realmGet$gender();
    }

    public void setGender(Integer gender) {
        realmSet$gender(gender);
    }

    public String getLangFrom() {
        return realmGet$langFrom();
    }

    public void setLangFrom(String langFrom) {
        realmSet$langFrom(langFrom);
    }

    public String getLangTo() {
        return realmGet$langTo();
    }

    public void setLangTo(String langTo) {
        realmSet$langTo(langTo);
    }

    public void setSubscribeMessages(Boolean subscribeMessages) {
        realmSet$subscribeMessages(subscribeMessages);
    }

    public void setSubscribeUserFavorite(Boolean subscribeUserFavorite) {
        realmSet$subscribeUserFavorite(subscribeUserFavorite);
    }

    public void setSubscribePostLike(Boolean subscribePostLike) {
        realmSet$subscribePostLike(subscribePostLike);
    }

    public Boolean getSubscribeEmailPrivateChatMessages() {
        return realmGet$subscribeEmailPrivateChatMessages();
    }

    public void setSubscribeEmailPrivateChatMessages(Boolean subscribeEmailPrivateChatMessages) {
        realmSet$subscribeEmailPrivateChatMessages(subscribeEmailPrivateChatMessages);
    }

    public Boolean getSubscribeEmailPostLike() {
        return realmGet$subscribeEmailPostLike();
    }

    public void setSubscribeEmailPostLike(Boolean subscribeEmailPostLike) {
        realmSet$subscribeEmailPostLike(subscribeEmailPostLike);
    }

    public Boolean getSubscribeEmailUserFavorite() {
        return realmGet$subscribeEmailUserFavorite();
    }

    public void setSubscribeEmailUserFavorite(Boolean subscribeEmailUserFavorite) {
        realmSet$subscribeEmailUserFavorite(subscribeEmailUserFavorite);
    }

    public Boolean getSubscribePushPrivateChatMessages() {
        return realmGet$subscribePushPrivateChatMessages();
    }

    public void setSubscribePushPrivateChatMessages(Boolean subscribePushPrivateChatMessages) {
        realmSet$subscribePushPrivateChatMessages(subscribePushPrivateChatMessages);
    }

    public Boolean getSubscribePushPostLike() {
        return realmGet$subscribePushPostLike();
    }

    public void setSubscribePushPostLike(Boolean subscribePushPostLike) {
        realmSet$subscribePushPostLike(subscribePushPostLike);
    }

    public Boolean getSubscribePushUserFavorite() {
        return realmGet$subscribePushUserFavorite();
    }

    public void setSubscribePushUserFavorite(Boolean subscribePushUserFavorite) {
        realmSet$subscribePushUserFavorite(subscribePushUserFavorite);
    }

    public Boolean getSubscriptionActive() {
        return realmGet$subscriptionActive();
    }

    public void setSubscriptionActive(Boolean subscriptionActive) {
        realmSet$subscriptionActive(subscriptionActive);
    }

    public Boolean getUserLocation() {
        return realmGet$userLocation();
    }

    public void setUserLocation(Boolean userLocation) {
        realmSet$userLocation(userLocation);
    }

    public Boolean getFirstLogin() {
        return realmGet$firstLogin();
    }

    public void setFirstLogin(Boolean firstLogin) {
        realmSet$firstLogin(firstLogin);
    }

    public Boolean getMonetizationOff() {
        return realmGet$monetizationOff();
    }

    public void setMonetizationOff(Boolean monetizationOff) {
        realmSet$monetizationOff(monetizationOff);
    }

    /**
     * The realmGet$ overrides return the plain field and are what an unmanaged Settings uses;
     * Realm's proxy subclass replaces each of them, so changing one here affects only unmanaged
     * instances.
     */
    @Override
    public Integer realmGet$ageFrom() {
        return ageFrom;
    }

    @Override
    public Integer realmGet$ageTo() {
        return ageTo;
    }

    @Override
    public Boolean realmGet$firstLogin() {
        return firstLogin;
    }

    @Override
    public Integer realmGet$gender() {
        return gender;
    }

    @Override
    public String realmGet$hash() {
        return hash;
    }

    /**
     * Backs the primary key; no public getter wraps it.
     */
    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public Boolean realmGet$isLogin() {
        return isLogin;
    }

    @Override
    public String realmGet$langFrom() {
        return langFrom;
    }

    @Override
    public String realmGet$langTo() {
        return langTo;
    }

    @Override
    public Boolean realmGet$monetizationOff() {
        return monetizationOff;
    }

    @Override
    public Boolean realmGet$subscribeEmailPostLike() {
        return subscribeEmailPostLike;
    }

    @Override
    public Boolean realmGet$subscribeEmailPrivateChatMessages() {
        return subscribeEmailPrivateChatMessages;
    }

    @Override
    public Boolean realmGet$subscribeEmailUserFavorite() {
        return subscribeEmailUserFavorite;
    }

    @Override
    public Boolean realmGet$subscribeMessages() {
        return subscribeMessages;
    }

    @Override
    public Boolean realmGet$subscribePostLike() {
        return subscribePostLike;
    }

    @Override
    public Boolean realmGet$subscribePushPostLike() {
        return subscribePushPostLike;
    }

    @Override
    public Boolean realmGet$subscribePushPrivateChatMessages() {
        return subscribePushPrivateChatMessages;
    }

    @Override
    public Boolean realmGet$subscribePushUserFavorite() {
        return subscribePushUserFavorite;
    }

    @Override
    public Boolean realmGet$subscribeUserFavorite() {
        return subscribeUserFavorite;
    }

    @Override
    public Boolean realmGet$subscriptionActive() {
        return subscriptionActive;
    }

    @Override
    public User realmGet$user() {
        return user;
    }

    @Override
    public Integer realmGet$userChatStatus() {
        return userChatStatus;
    }

    @Override
    public Boolean realmGet$userLocation() {
        return userLocation;
    }

    /**
     * The realmSet$ overrides assign the field and accept null for every type, since all fields
     * are boxed; the proxy's versions write to the database instead.
     */
    @Override
    public void realmSet$ageFrom(Integer value) {
        ageFrom = value;
    }

    @Override
    public void realmSet$ageTo(Integer value) {
        ageTo = value;
    }

    @Override
    public void realmSet$firstLogin(Boolean value) {
        firstLogin = value;
    }

    @Override
    public void realmSet$gender(Integer value) {
        gender = value;
    }

    @Override
    public void realmSet$hash(String value) {
        hash = value;
    }

    /**
     * Writes the primary key; on a managed object the proxy's version refuses a new value.
     */
    @Override
    public void realmSet$id(Integer value) {
        id = value;
    }

    @Override
    public void realmSet$isLogin(Boolean value) {
        isLogin = value;
    }

    @Override
    public void realmSet$langFrom(String value) {
        langFrom = value;
    }

    @Override
    public void realmSet$langTo(String value) {
        langTo = value;
    }

    @Override
    public void realmSet$monetizationOff(Boolean value) {
        monetizationOff = value;
    }

    @Override
    public void realmSet$subscribeEmailPostLike(Boolean value) {
        subscribeEmailPostLike = value;
    }

    @Override
    public void realmSet$subscribeEmailPrivateChatMessages(Boolean value) {
        subscribeEmailPrivateChatMessages = value;
    }

    @Override
    public void realmSet$subscribeEmailUserFavorite(Boolean value) {
        subscribeEmailUserFavorite = value;
    }

    @Override
    public void realmSet$subscribeMessages(Boolean value) {
        subscribeMessages = value;
    }

    @Override
    public void realmSet$subscribePostLike(Boolean value) {
        subscribePostLike = value;
    }

    @Override
    public void realmSet$subscribePushPostLike(Boolean value) {
        subscribePushPostLike = value;
    }

    @Override
    public void realmSet$subscribePushPrivateChatMessages(Boolean value) {
        subscribePushPrivateChatMessages = value;
    }

    @Override
    public void realmSet$subscribePushUserFavorite(Boolean value) {
        subscribePushUserFavorite = value;
    }

    @Override
    public void realmSet$subscribeUserFavorite(Boolean value) {
        subscribeUserFavorite = value;
    }

    @Override
    public void realmSet$subscriptionActive(Boolean value) {
        subscriptionActive = value;
    }

    @Override
    public void realmSet$user(User value) {
        user = value;
    }

    @Override
    public void realmSet$userChatStatus(Integer value) {
        userChatStatus = value;
    }

    @Override
    public void realmSet$userLocation(Boolean value) {
        userLocation = value;
    }
}
