/*
 * Stores one followed user as a Realm row. Each stored field is reached through
 * realmGet$/realmSet$ accessors, which read the Java field on an unmanaged object and the database
 * row when Realm's proxy overrides them. userCity and userCountry are the exception: they are
 * transient, so Realm does not persist them and Gson skips them by default, and their getters and
 * setters work on the fields directly. getUserAge adds a display fallback on top of the stored
 * age. Most profile fields, such as userEyes or userReligion, have no public accessor and are
 * reached only through the realm accessors.
 */
package com.belvemex.models;

import com.belvemex.interfaces.UserFields;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_belvemex_models_FavoriteRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for a user the current user follows, keyed by userId. It has the same fields as
 * Fan; city and country are not stored.
 */
public class Favorite extends RealmObject implements UserFields, com_belvemex_models_FavoriteRealmProxyInterface {

    /**
     * Primary key: Realm keeps at most one Favorite row per userId, so re-adding a user who is
     * already followed must update that row rather than insert another.
     */
    @PrimaryKey
    private Integer userId;
    private String userBirthday;
    private String userPhoto;
    private String userStatus;
    private String userLastActive;
    private String userName;
    private String userAge;
    private String userGender;
    private String userEyes;
    private String userHair;
    private String userBody;
    private String userWeight;
    private String userHeight;
    private String userReligion;
    private String userEducation;
    private String userOccupation;
    private String userSmoke;
    private String userDrink;
    private String userHobbies;
    private String userFavoriteColor;
    private String userSport;
    private String userBeenAbroad;
    private String userInterest;
    private String userCharacter;
    private String userMaritalStatus;
    private String userChildren;
    /**
     * favorite is stored as a String and inFavorite as an Integer; each one is set and read on its
     * own, and nothing in this class keeps the two in step.
     */
    private String favorite;
    private Integer inFavorite;
    /**
     * Boxed, so it stays null, not 0, when the server sends no value.
     */
    private Integer userVerification;
    /**
     * Transient, so Realm has no column for it and Gson skips it by default; it is null after
     * parsing and after every query until setUserCity is called, and on a managed object the value
     * lives only on that Java instance.
     */
    private transient String userCity;
    /**
     * Same rule as userCity: the value is never persisted and is lost whenever the row is read
     * again.
     */
    private transient String userCountry;

    /**
     * Same proxy check as in Dialog: it is true only for Realm's managed subclass, which needs its
     * object context injected before its accessors run.
     */
    public Favorite() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public accessors go through realmGet$/realmSet$ so that managed objects read the database
     * row; only the city and country accessors bypass them.
     */
    public Integer getUserId() {
        return realmGet$userId();
    }

    /**
     * Realm throws if the primary key of an object already stored in it is changed, so set the key
     * only before the object is copied into Realm.
     */
    public void setUserId(Integer userId) {
        realmSet$userId(userId);
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    /**
     * Stores the value as given, null included; the dash fallback is applied only when getUserAge
     * reads the value.
     */
    public void setUserAge(String userAge) {
        realmSet$userAge(userAge);
    }

    public String getUserPhoto() {
        return realmGet$userPhoto();
    }

    public void setUserPhoto(String userPhoto) {
        realmSet$userPhoto(userPhoto);
    }

    /**
     * Returns null, not 0, for a user whose verification value was never sent.
     */
    public Integer getUserVerification() {
        return realmGet$userVerification();
    }

    public void setUserVerification(Integer userVerification) {
        realmSet$userVerification(userVerification);
    }

    public Integer getInFavorite() {
        return realmGet$inFavorite();
    }

    public void setInFavorite(Integer inFavorite) {
        realmSet$inFavorite(inFavorite);
    }

    public void setFavorite(String favorite) {
        realmSet$favorite(favorite);
    }

    /**
     * Like Fan, a null age is shown as "–"; the stored value is not changed.
     */
    public String getUserAge() {
        // Goes through realmGet$userAge so that a managed object gives the stored column. For
        // example, a stored "31" returns "31", while a new Favorite whose age was never set
        // returns "–".
        String age = realmGet$userAge();
        return age == null ? "–" : age;
    }

    /**
     * Reads the field directly because there is no column behind it, so a Favorite freshly loaded
     * by a query returns null here.
     */
    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public String getUserCountry() {
        return userCountry;
    }

    /**
     * Affects only this Java instance; another object for the same userId, such as one from a
     * later query, does not see the value.
     */
    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    /**
     * These overrides are the unmanaged path and are replaced by Realm's proxy for managed
     * objects, so any logic added here would not run on stored rows; city and country have no
     * accessors here because Realm does not store them.
     */
    @Override
    public String realmGet$favorite() {
        return favorite;
    }

    @Override
    public Integer realmGet$inFavorite() {
        return inFavorite;
    }

    @Override
    public String realmGet$userAge() {
        return userAge;
    }

    @Override
    public String realmGet$userBeenAbroad() {
        return userBeenAbroad;
    }

    @Override
    public String realmGet$userBirthday() {
        return userBirthday;
    }

    @Override
    public String realmGet$userBody() {
        return userBody;
    }

    @Override
    public String realmGet$userCharacter() {
        return userCharacter;
    }

    @Override
    public String realmGet$userChildren() {
        return userChildren;
    }

    @Override
    public String realmGet$userDrink() {
        return userDrink;
    }

    @Override
    public String realmGet$userEducation() {
        return userEducation;
    }

    @Override
    public String realmGet$userEyes() {
        return userEyes;
    }

    @Override
    public String realmGet$userFavoriteColor() {
        return userFavoriteColor;
    }

    @Override
    public String realmGet$userGender() {
        return userGender;
    }

    @Override
    public String realmGet$userHair() {
        return userHair;
    }

    @Override
    public String realmGet$userHeight() {
        return userHeight;
    }

    @Override
    public String realmGet$userHobbies() {
        return userHobbies;
    }

    /**
     * Returns null on a new Favorite until setUserId is called.
     */
    @Override
    public Integer realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$userInterest() {
        return userInterest;
    }

    @Override
    public String realmGet$userLastActive() {
        return userLastActive;
    }

    @Override
    public String realmGet$userMaritalStatus() {
        return userMaritalStatus;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public String realmGet$userOccupation() {
        return userOccupation;
    }

    @Override
    public String realmGet$userPhoto() {
        return userPhoto;
    }

    @Override
    public String realmGet$userReligion() {
        return userReligion;
    }

    @Override
    public String realmGet$userSmoke() {
        return userSmoke;
    }

    @Override
    public String realmGet$userSport() {
        return userSport;
    }

    @Override
    public String realmGet$userStatus() {
        return userStatus;
    }

    @Override
    public Integer realmGet$userVerification() {
        return userVerification;
    }

    @Override
    public String realmGet$userWeight() {
        return userWeight;
    }

    @Override
    public void realmSet$favorite(String value) {
        favorite = value;
    }

    @Override
    public void realmSet$inFavorite(Integer value) {
        inFavorite = value;
    }

    @Override
    public void realmSet$userAge(String value) {
        userAge = value;
    }

    @Override
    public void realmSet$userBeenAbroad(String value) {
        userBeenAbroad = value;
    }

    @Override
    public void realmSet$userBirthday(String value) {
        userBirthday = value;
    }

    @Override
    public void realmSet$userBody(String value) {
        userBody = value;
    }

    @Override
    public void realmSet$userCharacter(String value) {
        userCharacter = value;
    }

    @Override
    public void realmSet$userChildren(String value) {
        userChildren = value;
    }

    @Override
    public void realmSet$userDrink(String value) {
        userDrink = value;
    }

    @Override
    public void realmSet$userEducation(String value) {
        userEducation = value;
    }

    @Override
    public void realmSet$userEyes(String value) {
        userEyes = value;
    }

    @Override
    public void realmSet$userFavoriteColor(String value) {
        userFavoriteColor = value;
    }

    @Override
    public void realmSet$userGender(String value) {
        userGender = value;
    }

    @Override
    public void realmSet$userHair(String value) {
        userHair = value;
    }

    @Override
    public void realmSet$userHeight(String value) {
        userHeight = value;
    }

    @Override
    public void realmSet$userHobbies(String value) {
        userHobbies = value;
    }

    /**
     * On the unmanaged path this is a plain assignment with no checks; the rule against changing
     * the key of a stored row is enforced by Realm's proxy.
     */
    @Override
    public void realmSet$userId(Integer value) {
        userId = value;
    }

    @Override
    public void realmSet$userInterest(String value) {
        userInterest = value;
    }

    @Override
    public void realmSet$userLastActive(String value) {
        userLastActive = value;
    }

    @Override
    public void realmSet$userMaritalStatus(String value) {
        userMaritalStatus = value;
    }

    @Override
    public void realmSet$userName(String value) {
        userName = value;
    }

    @Override
    public void realmSet$userOccupation(String value) {
        userOccupation = value;
    }

    @Override
    public void realmSet$userPhoto(String value) {
        userPhoto = value;
    }

    @Override
    public void realmSet$userReligion(String value) {
        userReligion = value;
    }

    @Override
    public void realmSet$userSmoke(String value) {
        userSmoke = value;
    }

    @Override
    public void realmSet$userSport(String value) {
        userSport = value;
    }

    @Override
    public void realmSet$userStatus(String value) {
        userStatus = value;
    }

    @Override
    public void realmSet$userVerification(Integer value) {
        userVerification = value;
    }

    @Override
    public void realmSet$userWeight(String value) {
        userWeight = value;
    }
}
