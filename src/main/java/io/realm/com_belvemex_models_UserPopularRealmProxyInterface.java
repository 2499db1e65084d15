/*
 * Declares a getter and setter pair for each of ten user fields, which any implementing class must
 * supply; three fields are boxed Integer and seven are String.
 */
package io.realm;

public interface com_belvemex_models_UserPopularRealmProxyInterface {
    /**
     * The id is a boxed Integer rather than an int, so the getter may return null.
     */
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public String realmGet$userPhoto();
    public void realmSet$userPhoto(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$userAge();
    public void realmSet$userAge(String value);
    public String realmGet$userGender();
    public void realmSet$userGender(String value);
    public String realmGet$userCity();
    public void realmSet$userCity(String value);
    public String realmGet$userCountry();
    public void realmSet$userCountry(String value);
    /**
     * inFavorite is an Integer, not a boolean, so it can hold null or any number.
     */
    public Integer realmGet$inFavorite();
    public void realmSet$inFavorite(Integer value);
    public String realmGet$userResidence();
    public void realmSet$userResidence(String value);
    public Integer realmGet$userVerification();
    public void realmSet$userVerification(Integer value);
}
