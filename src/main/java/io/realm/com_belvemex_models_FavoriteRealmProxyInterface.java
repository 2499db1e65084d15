/*
 * Declares the accessor pairs Realm uses for a profile shown in a favorites list. It holds an
 * integer user id, text attributes, a last-active string, two favorite markers, gender, status and
 * a verification code, with no related objects. On a managed object each setter writes through to
 * the database and needs an open Realm write transaction. The field set matches the fan type one
 * for one.
 */
package io.realm;

public interface com_belvemex_models_FavoriteRealmProxyInterface {
    /**
     * Boxed Integer, so a record can exist with a null user id.
     */
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    /**
     * Age and birthday are separate string fields. Nothing here derives one from the other, so
     * each is set on its own.
     */
    public String realmGet$userAge();
    public void realmSet$userAge(String value);
    public String realmGet$userBirthday();
    public void realmSet$userBirthday(String value);
    public String realmGet$userPhoto();
    public void realmSet$userPhoto(String value);
    public String realmGet$userHeight();
    public void realmSet$userHeight(String value);
    public String realmGet$userWeight();
    public void realmSet$userWeight(String value);
    /**
     * Physical and background attributes are stored as plain text. There are no integer code
     * columns for them, unlike the dating profile.
     */
    public String realmGet$userEyes();
    public void realmSet$userEyes(String value);
    public String realmGet$userHair();
    public void realmSet$userHair(String value);
    public String realmGet$userChildren();
    public void realmSet$userChildren(String value);
    public String realmGet$userEducation();
    public void realmSet$userEducation(String value);
    public String realmGet$userOccupation();
    public void realmSet$userOccupation(String value);
    public String realmGet$userHobbies();
    public void realmSet$userHobbies(String value);
    public String realmGet$userInterest();
    public void realmSet$userInterest(String value);
    public String realmGet$userBeenAbroad();
    public void realmSet$userBeenAbroad(String value);
    public String realmGet$userLastActive();
    public void realmSet$userLastActive(String value);
    /**
     * favorite is text and inFavorite is a boxed Integer. Each may be null independently.
     */
    public String realmGet$favorite();
    public void realmSet$favorite(String value);
    public Integer realmGet$inFavorite();
    public void realmSet$inFavorite(Integer value);
    public String realmGet$userGender();
    public void realmSet$userGender(String value);
    public String realmGet$userStatus();
    public void realmSet$userStatus(String value);
    /**
     * The verification code is a boxed Integer and defaults to null when it has never been
     * written.
     */
    public Integer realmGet$userVerification();
    public void realmSet$userVerification(Integer value);
    /**
     * The remaining lifestyle and personal attributes are all nullable strings.
     */
    public String realmGet$userDrink();
    public void realmSet$userDrink(String value);
    public String realmGet$userSmoke();
    public void realmSet$userSmoke(String value);
    public String realmGet$userFavoriteColor();
    public void realmSet$userFavoriteColor(String value);
    public String realmGet$userSport();
    public void realmSet$userSport(String value);
    public String realmGet$userReligion();
    public void realmSet$userReligion(String value);
    public String realmGet$userMaritalStatus();
    public void realmSet$userMaritalStatus(String value);
    public String realmGet$userCharacter();
    public void realmSet$userCharacter(String value);
    /**
     * The last accessor pair. Any new field needs both a getter and a setter with the realmGet$
     * and realmSet$ prefixes.
     */
    public String realmGet$userBody();
    public void realmSet$userBody(String value);
}
