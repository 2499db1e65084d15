/*
 * Declares the accessor contract for a stored user record in the Realm database library. Each
 * field has a realmGet$ reader and a realmSet$ writer of the same type, so an implementation can
 * back reads and writes with database storage instead of plain Java fields. The interface holds no
 * state and fixes no call order. Scalars are boxed types or String, so any of them can be null;
 * collections are RealmList values of RealmString or Photo.
 */
package io.realm;

import com.belvemex.models.Photo;
import com.belvemex.models.RealmString;

/**
 * Each getter is followed by a setter of the identical type, so a new field needs both methods as
 * a pair.
 */
public interface com_belvemex_models_UserRealmProxyInterface {
    /**
     * Integer rather than int, so an unset id can come back as null, and unboxing it without a
     * check throws a NullPointerException.
     */
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public Integer realmGet$userRemoved();
    public void realmSet$userRemoved(Integer value);
    public String realmGet$favorite();
    public void realmSet$favorite(String value);
    public Integer realmGet$inFavorite();
    public void realmSet$inFavorite(Integer value);
    public Integer realmGet$favoritesTotal();
    public void realmSet$favoritesTotal(Integer value);
    public Integer realmGet$fansTotal();
    public void realmSet$fansTotal(Integer value);
    public Integer realmGet$userShowInMap();
    public void realmSet$userShowInMap(Integer value);
    /**
     * The lists ending in Ids hold RealmString elements and pair with a text field of the same
     * stem, such as userBeenAbroad. Nothing here links a list to its text, so both must be written
     * when either changes.
     */
    public RealmList<RealmString> realmGet$userBeenAbroadIds();
    public void realmSet$userBeenAbroadIds(RealmList<RealmString> value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$userEmail();
    public void realmSet$userEmail(String value);
    /**
     * Age, height and weight are typed as String, so numeric comparison or sorting needs parsing
     * by the caller, and non-numeric text is accepted as is.
     */
    public String realmGet$userAge();
    public void realmSet$userAge(String value);
    public String realmGet$userBirthday();
    public void realmSet$userBirthday(String value);
    /**
     * Gender, like body, hair, eyes, religion, education, smoke, drink and marital status, is
     * stored twice: as text and as an Integer id in the next accessor pair, with no link kept
     * between them.
     */
    public String realmGet$userGender();
    public void realmSet$userGender(String value);
    public Integer realmGet$userGenderId();
    public void realmSet$userGenderId(Integer value);
    public String realmGet$userHeight();
    public void realmSet$userHeight(String value);
    public String realmGet$userWeight();
    public void realmSet$userWeight(String value);
    public String realmGet$userBody();
    public void realmSet$userBody(String value);
    public Integer realmGet$userBodyId();
    public void realmSet$userBodyId(Integer value);
    public String realmGet$userHair();
    public void realmSet$userHair(String value);
    public Integer realmGet$userHairId();
    public void realmSet$userHairId(Integer value);
    public String realmGet$userEyes();
    public void realmSet$userEyes(String value);
    public Integer realmGet$userEyesId();
    public void realmSet$userEyesId(Integer value);
    public String realmGet$userChildren();
    public void realmSet$userChildren(String value);
    public String realmGet$userCharacter();
    public void realmSet$userCharacter(String value);
    public RealmList<RealmString> realmGet$userCharacterIds();
    public void realmSet$userCharacterIds(RealmList<RealmString> value);
    public String realmGet$userInterest();
    public void realmSet$userInterest(String value);
    public RealmList<RealmString> realmGet$userInterestIds();
    public void realmSet$userInterestIds(RealmList<RealmString> value);
    public String realmGet$userBeenAbroad();
    public void realmSet$userBeenAbroad(String value);
    public String realmGet$userWantToVisit();
    public void realmSet$userWantToVisit(String value);
    public String realmGet$userSport();
    public void realmSet$userSport(String value);
    public RealmList<RealmString> realmGet$userSportIds();
    public void realmSet$userSportIds(RealmList<RealmString> value);
    public String realmGet$userReligion();
    public void realmSet$userReligion(String value);
    public Integer realmGet$userReligionId();
    public void realmSet$userReligionId(Integer value);
    public String realmGet$userHobbies();
    public void realmSet$userHobbies(String value);
    public RealmList<RealmString> realmGet$userHobbiesIds();
    public void realmSet$userHobbiesIds(RealmList<RealmString> value);
    public String realmGet$userEducation();
    public void realmSet$userEducation(String value);
    public Integer realmGet$userEducationId();
    public void realmSet$userEducationId(Integer value);
    public String realmGet$userOccupation();
    public void realmSet$userOccupation(String value);
    public String realmGet$userSmoke();
    public void realmSet$userSmoke(String value);
    public Integer realmGet$userSmokeId();
    public void realmSet$userSmokeId(Integer value);
    public String realmGet$userDrink();
    public void realmSet$userDrink(String value);
    public Integer realmGet$userDrinkId();
    public void realmSet$userDrinkId(Integer value);
    public String realmGet$userMaritalStatus();
    public void realmSet$userMaritalStatus(String value);
    public Integer realmGet$userMaritalStatusId();
    public void realmSet$userMaritalStatusId(Integer value);
    public String realmGet$userAboutMyself();
    public void realmSet$userAboutMyself(String value);
    public String realmGet$userAboutPartner();
    public void realmSet$userAboutPartner(String value);
    /**
     * userPhoto is a single String, kept apart from the images and lastImages Photo lists below.
     */
    public String realmGet$userPhoto();
    public void realmSet$userPhoto(String value);
    public String realmGet$userStatus();
    public void realmSet$userStatus(String value);
    public String realmGet$userCity();
    public void realmSet$userCity(String value);
    public String realmGet$userCountry();
    public void realmSet$userCountry(String value);
    public String realmGet$userResidence();
    public void realmSet$userResidence(String value);
    /**
     * Verification and pay-for are Integers, not booleans, so besides any numeric value they can
     * also be null.
     */
    public Integer realmGet$userVerification();
    public void realmSet$userVerification(Integer value);
    public Integer realmGet$userPayFor();
    public void realmSet$userPayFor(Integer value);
    public String realmGet$userFavoriteColor();
    public void realmSet$userFavoriteColor(String value);
    public RealmList<RealmString> realmGet$userFavoriteColorIds();
    public void realmSet$userFavoriteColorIds(RealmList<RealmString> value);
    /**
     * Latitude and longitude are separate nullable Doubles, so either can be null while the other
     * is set; a usable position needs both checked.
     */
    public Double realmGet$userLocationLat();
    public void realmSet$userLocationLat(Double value);
    public Double realmGet$userLocationLng();
    public void realmSet$userLocationLng(Double value);
    public String realmGet$userLastActive();
    public void realmSet$userLastActive(String value);
    /**
     * images and lastImages each have their own RealmList<Photo> accessors; this contract derives
     * neither list from the other.
     */
    public RealmList<Photo> realmGet$images();
    public void realmSet$images(RealmList<Photo> value);
    public RealmList<Photo> realmGet$lastImages();
    public void realmSet$lastImages(RealmList<Photo> value);
}
