/*
 * Holds one user of the popular-users strip as a Realm row keyed by userId. Public getters read
 * photo, name, age, residence and the favourite flag, and setInFavorite is the only public setter;
 * each goes through a realmGet$ or realmSet$ accessor so Realm's proxy subclass can redirect it to
 * the database. Gender, city, country and verification are reachable only through those accessors.
 */
package com.belvemex.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_belvemex_models_UserPopularRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for a user in the popular users strip, keyed by userId.
 */
public class UserPopular extends RealmObject implements com_belvemex_models_UserPopularRealmProxyInterface {

    @PrimaryKey
    private Integer userId;
    private String userPhoto;
    private String userName;
    /**
     * userAge is stored as a String; nothing here parses it as a number.
     */
    private String userAge;
    private String userGender;
    private String userCity;
    private String userCountry;
    /**
     * Boxed Integer: null until set, so getInFavorite needs a null check before it is unboxed or
     * compared with ==.
     */
    private Integer inFavorite;
    private String userResidence;
    private Integer userVerification;

    /**
     * As in Settings, a proxy instance has its Realm context injected here; a plain new
     * UserPopular() skips this and keeps values in its own fields.
     */
    public UserPopular() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Integer getUserId() {
        return realmGet$userId();
    }

    public String getUserPhoto() {
        return realmGet$userPhoto();
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public String getUserAge() {
        return realmGet$userAge();
    }

    public Integer getInFavorite() {
        return realmGet$inFavorite();
    }

    /**
     * On a managed row this needs an open write transaction; on an unmanaged copy it changes only
     * that object, not the stored row.
     */
    public void setInFavorite(Integer inFavorite) {
        realmSet$inFavorite(inFavorite);
    }

    public String getUserResidence() {
        return realmGet$userResidence();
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
    public String realmGet$userCity() {
        return userCity;
    }

    @Override
    public String realmGet$userCountry() {
        return userCountry;
    }

    @Override
    public String realmGet$userGender() {
        return userGender;
    }

    @Override
    public Integer realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public String realmGet$userPhoto() {
        return userPhoto;
    }

    @Override
    public String realmGet$userResidence() {
        return userResidence;
    }

    @Override
    public Integer realmGet$userVerification() {
        return userVerification;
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
    public void realmSet$userCity(String value) {
        userCity = value;
    }

    @Override
    public void realmSet$userCountry(String value) {
        userCountry = value;
    }

    @Override
    public void realmSet$userGender(String value) {
        userGender = value;
    }

    /**
     * Sets the primary key; the proxy rejects a new value once the row is managed, so the id is
     * fixed when the object enters Realm.
     */
    @Override
    public void realmSet$userId(Integer value) {
        userId = value;
    }

    @Override
    public void realmSet$userName(String value) {
        userName = value;
    }

    @Override
    public void realmSet$userPhoto(String value) {
        userPhoto = value;
    }

    @Override
    public void realmSet$userResidence(String value) {
        userResidence = value;
    }

    @Override
    public void realmSet$userVerification(Integer value) {
        userVerification = value;
    }
}
