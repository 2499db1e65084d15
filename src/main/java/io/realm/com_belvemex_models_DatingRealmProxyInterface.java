/*
 * Declares the accessor pairs through which Realm reads and writes a dating profile. A profile
 * holds one integer user id, many free-text attributes, integer codes for selected attributes and
 * lists of related Photo and RealmString objects. On a managed object each getter reads the stored
 * column and each setter writes it, so setters need an open Realm write transaction. On an
 * unmanaged object they act on plain fields. Each setter changes only its own field, so related
 * pairs such as a text value and its id are written separately.
 */
package io.realm;

import com.belvemex.models.Photo;
import com.belvemex.models.RealmString;

public interface com_belvemex_models_DatingRealmProxyInterface {
    /**
     * Every scalar getter here returns a boxed or reference type, so null is a legal value for
     * each field and callers must check before unboxing.
     */
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$userLastName();
    public void realmSet$userLastName(String value);
    /**
     * Age, height and weight are kept as strings, so any arithmetic or sorting on them needs the
     * caller to parse the value first.
     */
    public String realmGet$userAge();
    public void realmSet$userAge(String value);
    public String realmGet$userBirthday();
    public void realmSet$userBirthday(String value);
    public String realmGet$userPhoto();
    public void realmSet$userPhoto(String value);
    public String realmGet$userCountry();
    public void realmSet$userCountry(String value);
    public String realmGet$userCity();
    public void realmSet$userCity(String value);
    public String realmGet$userHeight();
    public void realmSet$userHeight(String value);
    public String realmGet$userWeight();
    public void realmSet$userWeight(String value);
    /**
     * Holds the text form of the eye attribute, while realmGet$userEyesId holds an integer code
     * for it. The two are separate columns that change only through their own setters.
     */
    public String realmGet$userEyes();
    public void realmSet$userEyes(String value);
    public String realmGet$userHair();
    public void realmSet$userHair(String value);
    public String realmGet$userEthnicity();
    public void realmSet$userEthnicity(String value);
    public String realmGet$userBody();
    public void realmSet$userBody(String value);
    public String realmGet$userMaritalStatus();
    public void realmSet$userMaritalStatus(String value);
    public String realmGet$userChildren();
    public void realmSet$userChildren(String value);
    public String realmGet$userSmoke();
    public void realmSet$userSmoke(String value);
    public String realmGet$userDrink();
    public void realmSet$userDrink(String value);
    public String realmGet$userReligion();
    public void realmSet$userReligion(String value);
    public String realmGet$userEnglish();
    public void realmSet$userEnglish(String value);
    public String realmGet$userEducation();
    public void realmSet$userEducation(String value);
    public String realmGet$userOccupation();
    public void realmSet$userOccupation(String value);
    public String realmGet$userCharacter();
    public void realmSet$userCharacter(String value);
    public String realmGet$userSport();
    public void realmSet$userSport(String value);
    public String realmGet$userInterest();
    public void realmSet$userInterest(String value);
    public String realmGet$userDatingGoal();
    public void realmSet$userDatingGoal(String value);
    public String realmGet$userHobbies();
    public void realmSet$userHobbies(String value);
    public String realmGet$userAboutMyself();
    public void realmSet$userAboutMyself(String value);
    public String realmGet$userAboutPartner();
    public void realmSet$userAboutPartner(String value);
    public String realmGet$userFavoriteColor();
    public void realmSet$userFavoriteColor(String value);
    public String realmGet$userBeenAbroad();
    public void realmSet$userBeenAbroad(String value);
    public String realmGet$userWantToVisit();
    public void realmSet$userWantToVisit(String value);
    public String realmGet$userResidence();
    public void realmSet$userResidence(String value);
    public String realmGet$userLastActive();
    public void realmSet$userLastActive(String value);
    /**
     * favorite is a String while inFavorite just below is an Integer. They are separate columns,
     * and a caller must not treat one as a copy of the other.
     */
    public String realmGet$favorite();
    public void realmSet$favorite(String value);
    public Integer realmGet$inFavorite();
    public void realmSet$inFavorite(Integer value);
    public Integer realmGet$userCash();
    public void realmSet$userCash(Integer value);
    public Integer realmGet$userPayFor();
    public void realmSet$userPayFor(Integer value);
    public Integer realmGet$userVerification();
    public void realmSet$userVerification(Integer value);
    public Integer realmGet$modelStream();
    public void realmSet$modelStream(Integer value);
    public Integer realmGet$stars();
    public void realmSet$stars(Integer value);
    public String realmGet$userGender();
    public void realmSet$userGender(String value);
    public String realmGet$userStatus();
    public void realmSet$userStatus(String value);
    /**
     * Integer id columns that mirror the text attributes above, one for each of eyes, marital
     * status, hair, drink, smoke, body, education, religion, residence, gender, ethnicity and
     * English. Each can be null independently of its text counterpart.
     */
    public Integer realmGet$userEyesId();
    public void realmSet$userEyesId(Integer value);
    public Integer realmGet$userMaritalStatusId();
    public void realmSet$userMaritalStatusId(Integer value);
    public Integer realmGet$userHairId();
    public void realmSet$userHairId(Integer value);
    public Integer realmGet$userDrinkId();
    public void realmSet$userDrinkId(Integer value);
    public Integer realmGet$userSmokeId();
    public void realmSet$userSmokeId(Integer value);
    public Integer realmGet$userBodyId();
    public void realmSet$userBodyId(Integer value);
    public Integer realmGet$userEducationId();
    public void realmSet$userEducationId(Integer value);
    public Integer realmGet$userReligionId();
    public void realmSet$userReligionId(Integer value);
    public Integer realmGet$userResidenceId();
    public void realmSet$userResidenceId(Integer value);
    public Integer realmGet$userGenderId();
    public void realmSet$userGenderId(Integer value);
    public Integer realmGet$userEthnicityId();
    public void realmSet$userEthnicityId(Integer value);
    public Integer realmGet$userEnglishId();
    public void realmSet$userEnglishId(Integer value);
    /**
     * A to-many link to Photo objects. On a managed object the returned list is live, so changes
     * to it are persisted and need a write transaction.
     */
    public RealmList<Photo> realmGet$images();
    public void realmSet$images(RealmList<Photo> value);
    /**
     * Multi-valued attributes are kept as lists of RealmString objects rather than as primitive
     * string lists. Each list runs alongside a single text column with the same base name, such as
     * userDatingGoal.
     */
    public RealmList<RealmString> realmGet$userDatingGoalIds();
    public void realmSet$userDatingGoalIds(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$userCharacterIds();
    public void realmSet$userCharacterIds(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$userSportIds();
    public void realmSet$userSportIds(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$userInterestIds();
    public void realmSet$userInterestIds(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$userHobbiesIds();
    public void realmSet$userHobbiesIds(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$userFavoriteColorIds();
    public void realmSet$userFavoriteColorIds(RealmList<RealmString> value);
    /**
     * The last list accessor. Every list is typed by its element class, so a setter only accepts a
     * RealmList of that exact element type.
     */
    public RealmList<RealmString> realmGet$userBeenAbroadIds();
    public void realmSet$userBeenAbroadIds(RealmList<RealmString> value);
}
