/*
 * Declares the accessor pairs through which Realm reads and writes a fan's profile summary. This
 * is a subset of the dating profile: an integer user id, text attributes, a last-active string,
 * favorite markers, gender, status and a verification code. There are no list or id-code fields.
 * Getters on a managed object read the stored column, and setters write it inside a Realm write
 * transaction. The same fields appear, in the same order, on the favorite type.
 */
package io.realm;

public interface com_belvemex_models_FanRealmProxyInterface {
    /**
     * userId is the only identity field, and it is a boxed Integer that may be null.
     */
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    /**
     * Age, birthday, height and weight are all strings, so comparisons on them are textual unless
     * the caller parses them.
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
     * Attributes such as eyes, hair and children are held only as text. Unlike the dating profile,
     * there is no integer id column for any of them.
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
     * favorite is a String and inFavorite an Integer. These are two independent columns, each with
     * its own setter.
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
     * Verification is a boxed Integer code, the same type used for userVerification on feed posts,
     * messages and notifications.
     */
    public Integer realmGet$userVerification();
    public void realmSet$userVerification(Integer value);
    /**
     * Drink, smoke, favorite color, sport, religion, marital status, character and body follow as
     * text-only fields. The dating profile also keeps list or id forms for several of these.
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
     * The final pair. A field added here also needs a matching getter and setter so Realm can read
     * and write it.
     */
    public String realmGet$userBody();
    public void realmSet$userBody(String value);
}
