/*
 * Holds one user profile record as a Realm model. The record has a userId primary key, display
 * values such as name, photo, status and age, and a long set of profile attributes kept as
 * free-form strings. Each public getter and setter forwards to its realmGet$ or realmSet$
 * counterpart. That counterpart reads or writes the field on a plain object and is overridden by
 * Realm's managed proxy subclass. getUserAge alone changes what callers see, substituting a dash
 * for a null age, and the class has no Parcel support.
 */
package com.belvemex.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_belvemex_models_FanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Fan extends RealmObject implements com_belvemex_models_FanRealmProxyInterface {

    /**
     * favorite is a String while inFavorite is an Integer. Nothing in this class keeps the two
     * consistent with each other.
     */
    private String favorite;
    private Integer inFavorite;
    /**
     * All attributes from userGender down to userBirthday are plain Strings, including weight,
     * height and birthday. No numeric or date parsing happens here, and any text, empty or null,
     * is stored exactly as given.
     */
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
    private String userBirthday;


    /**
     * userId is the primary key, so stored Fans must have distinct ids. Being boxed, it is null on
     * a new unmanaged Fan until setUserId is called.
     */
    @PrimaryKey
    private Integer userId;
    private String userPhoto;
    private String userName;
    private String userStatus;
    /**
     * Kept as a String rather than a date or time type, so this class does no parsing or ordering
     * of the value.
     */
    private String userLastActive;
    /**
     * An Integer with no range check, so null, zero or negative values are all accepted.
     */
    private Integer userVerification;
    /**
     * Stored as text and may be null. Only getUserAge applies the dash placeholder; the field
     * itself keeps null.
     */
    private String userAge;


    /**
     * Realm creates its proxy subclasses through this constructor. The instanceof check calls
     * realm$injectObjectContext only for them, so new Fan() stays an unmanaged object with every
     * field null.
     */
    public Fan() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * Each accessor below delegates to a single realmGet$ or realmSet$ call. On a managed Fan
     * every read and write goes through the proxy, so Realm's thread confinement applies, and
     * setters need an open write transaction.
     */
    public Integer getInFavorite() {
        return realmGet$inFavorite();
    }

    public void setInFavorite(Integer inFavorite) {
        realmSet$inFavorite(inFavorite);
    }

    public String getUserGender() {
        return realmGet$userGender();
    }

    public void setUserGender(String userGender) {
        realmSet$userGender(userGender);
    }

    public String getUserEyes() {
        return realmGet$userEyes();
    }

    public void setUserEyes(String userEyes) {
        realmSet$userEyes(userEyes);
    }

    public String getUserHair() {
        return realmGet$userHair();
    }

    public void setUserHair(String userHair) {
        realmSet$userHair(userHair);
    }

    public String getUserBody() {
        return realmGet$userBody();
    }

    public void setUserBody(String userBody) {
        realmSet$userBody(userBody);
    }

    public String getUserWeight() {
        return realmGet$userWeight();
    }

    public void setUserWeight(String userWeight) {
        realmSet$userWeight(userWeight);
    }

    public String getUserHeight() {
        return realmGet$userHeight();
    }

    public void setUserHeight(String userHeight) {
        realmSet$userHeight(userHeight);
    }

    public String getUserReligion() {
        return realmGet$userReligion();
    }

    public void setUserReligion(String userReligion) {
        realmSet$userReligion(userReligion);
    }

    public String getUserEducation() {
        return realmGet$userEducation();
    }

    public void setUserEducation(String userEducation) {
        realmSet$userEducation(userEducation);
    }

    public String getUserOccupation() {
        return realmGet$userOccupation();
    }

    public void setUserOccupation(String userOccupation) {
        realmSet$userOccupation(userOccupation);
    }

    public String getUserSmoke() {
        return realmGet$userSmoke();
    }

    public void setUserSmoke(String userSmoke) {
        realmSet$userSmoke(userSmoke);
    }

    public String getUserDrink() {
        return realmGet$userDrink();
    }

    public void setUserDrink(String userDrink) {
        realmSet$userDrink(userDrink);
    }

    public String getUserHobbies() {
        return realmGet$userHobbies();
    }

    public void setUserHobbies(String userHobbies) {
        realmSet$userHobbies(userHobbies);
    }

    public String getUserFavoriteColor() {
        return realmGet$userFavoriteColor();
    }

    public void setUserFavoriteColor(String userFavoriteColor) {
        realmSet$userFavoriteColor(userFavoriteColor);
    }

    public String getUserSport() {
        return realmGet$userSport();
    }

    public void setUserSport(String userSport) {
        realmSet$userSport(userSport);
    }

    public String getUserBeenAbroad() {
        return realmGet$userBeenAbroad();
    }

    public void setUserBeenAbroad(String userBeenAbroad) {
        realmSet$userBeenAbroad(userBeenAbroad);
    }

    public String getUserInterest() {
        return realmGet$userInterest();
    }

    public void setUserInterest(String userInterest) {
        realmSet$userInterest(userInterest);
    }

    public String getUserCharacter() {
        return realmGet$userCharacter();
    }

    public void setUserCharacter(String userCharacter) {
        realmSet$userCharacter(userCharacter);
    }

    public String getUserMaritalStatus() {
        return realmGet$userMaritalStatus();
    }

    public void setUserMaritalStatus(String userMaritalStatus) {
        realmSet$userMaritalStatus(userMaritalStatus);
    }

    public String getUserChildren() {
        return realmGet$userChildren();
    }

    public void setUserChildren(String userChildren) {
        realmSet$userChildren(userChildren);
    }

    public String getUserBirthday() {
        return realmGet$userBirthday();
    }

    public void setUserBirthday(String userBirthday) {
        realmSet$userBirthday(userBirthday);
    }

    /**
     * Returns the String field favorite, which is separate from the Integer returned by
     * getInFavorite.
     */
    public String getFavorite() {
        return realmGet$favorite();
    }

    public void setFavorite(String favorite) {
        realmSet$favorite(favorite);
    }

    /**
     * Returns the boxed key, which is null on an unmanaged Fan that never had setUserId called.
     * Unboxing it then throws NullPointerException.
     */
    public Integer getUserId() {
        return realmGet$userId();
    }

    public void setUserId(Integer userId) {
        realmSet$userId(userId);
    }

    public String getUserPhoto() {
        return realmGet$userPhoto();
    }

    public void setUserPhoto(String userPhoto) {
        realmSet$userPhoto(userPhoto);
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    public String getUserStatus() {
        return realmGet$userStatus();
    }

    public void setUserStatus(String userStatus) {
        realmSet$userStatus(userStatus);
    }

    public String getUserLastActive() {
        return realmGet$userLastActive();
    }

    public void setUserLastActive(String userLastActive) {
        realmSet$userLastActive(userLastActive);
    }

    public Integer getUserVerification() {
        return realmGet$userVerification();
    }

    public void setUserVerification(Integer userVerification) {
        realmSet$userVerification(userVerification);
    }

    /**
     * This getter does not write. A null age is returned as "–" and the stored value is left
     * null. For example, a Fan with no age returns "–" here, while realmGet$userAge still
     * returns null.
     */
    public String getUserAge() {
        // Only returning the placeholder keeps this getter safe outside a write transaction.
        if (realmGet$userAge() == null) return "–";
        // A non-null value is returned unchanged, including an empty string. Only null is replaced
        // by the placeholder.
        return realmGet$userAge();
    }

    /**
     * Accepts null, which getUserAge will then present as the dash, while the stored value stays
     * null.
     */
    public void setUserAge(String userAge) {
        realmSet$userAge(userAge);
    }

    /**
     * Each realmGet$ below returns its raw field with no default or conversion. On an unmanaged
     * Fan the fields are the only storage, and a managed proxy subclass overrides all of them.
     */
    @Override
    public String realmGet$favorite() {
        return favorite;
    }

    @Override
    public Integer realmGet$inFavorite() {
        return inFavorite;
    }

    /**
     * Unlike getUserAge, this returns null when no age is set. Code that needs the stored value,
     * rather than the displayed one, should read it here.
     */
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
     * Returns the boxed primary key with no null check, so callers comparing ids should allow for
     * null on an unmanaged Fan.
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

    /**
     * Each realmSet$ below assigns the value as given, with no null check, trimming or validation.
     * Clearing a field therefore means passing null.
     */
    @Override
    public void realmSet$favorite(String value) {
        favorite = value;
    }

    @Override
    public void realmSet$inFavorite(Integer value) {
        inFavorite = value;
    }

    /**
     * Writes the field directly and applies no placeholder. Passing null stores null, and
     * getUserAge shows the dash only when reading.
     */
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
     * Assigns the primary key field directly. This class does not check that the id is unique
     * among stored Fans, so a duplicate only matters when the object is saved to Realm.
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

    /**
     * Any Integer is stored, including null or negative values. No range or allowed set is
     * enforced here.
     */
    @Override
    public void realmSet$userVerification(Integer value) {
        userVerification = value;
    }

    /**
     * Weight is kept as a String, so its format is whatever the caller passes. No number is parsed
     * or validated here.
     */
    @Override
    public void realmSet$userWeight(String value) {
        userWeight = value;
    }
}
