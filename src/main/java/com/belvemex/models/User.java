/*
 * A Realm-persisted user profile. It holds identity, display text, location, counters, coded
 * attribute ids and photo lists, and each is read or replaced through a plain getter and setter
 * pair. Most values are boxed or are object references, so an unset value reads back as null. The
 * one exception is age, which reads back as a dash. Many attributes are kept twice, once as a
 * numeric or list id and once as text, and nothing here keeps the two in step. Equality and
 * hashing depend only on userId, so two instances with the same id count as the same user whatever
 * their other fields hold.
 */
package com.belvemex.models;

import com.belvemex.interfaces.UserFields;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Extending RealmObject lets Realm store instances. Once an instance is managed, changing it
 * through a setter needs an open write transaction; a plain instance made with new can be filled
 * freely before it is copied into Realm.
 */
public class User extends RealmObject implements UserFields
{
    /**
     * As the primary key, userId allows at most one stored User per id. It is also the only field
     * that equals and hashCode compare.
     */
    @PrimaryKey
    private Integer userId;
    private String userPhoto;
    private String userName;
    private String userStatus;
    /**
     * Kept as raw text; nothing in this class parses it into a time.
     */
    private String userLastActive;
    /**
     * Stays null until it is set. getUserAge hides the null behind a dash, but toString prints the
     * raw value.
     */
    private String userAge;
    private String userGender;
    private String userCity;
    private String userCountry;
    private String userWantToVisit;
    private String userEmail;
    /**
     * Boxed Doubles, so null means no known position rather than 0,0. Lat and lng are set
     * separately, so one can be present without the other.
     */
    private Double userLocationLat;
    private Double userLocationLng;
    /**
     * A String, while inFavorite below is an Integer; the class stores both side by side and sets
     * neither from the other.
     */
    private String favorite;
    private Integer inFavorite;
    /**
     * These Integer fields are boxed, so an unset value is null, and a caller that unboxes one
     * into an int gets a NullPointerException.
     */
    private Integer userVerification;
    private Integer userRemoved;
    private Integer userShowInMap;
    /**
     * Counters are stored as given; nothing here increments them or checks that they are not
     * negative.
     */
    private Integer fansTotal;
    private Integer favoritesTotal;
    private Integer userPayFor;
    private String userResidence;

    /**
     * A separate list from images, declared further down; each setter replaces its own list
     * reference and leaves the other untouched.
     */
    private RealmList<Photo> lastImages;
    /**
     * Multi-valued attributes are held as lists of RealmString items. Each has a single-String
     * counterpart such as userHobbies that is set independently.
     */
    private RealmList<RealmString> userHobbiesIds;
    private RealmList<RealmString> userCharacterIds;
    private RealmList<RealmString> userSportIds;
    private RealmList<RealmString> userBeenAbroadIds;
    private RealmList<RealmString> userFavoriteColorIds;
    private RealmList<RealmString> userInterestIds;
    /**
     * Single-valued coded attributes. Each Integer id has a text twin declared further down, such
     * as userSmoke for userSmokeId, and setting one does not change the other.
     */
    private Integer userSmokeId;
    private Integer userDrinkId;
    private Integer userMaritalStatusId;
    private Integer userGenderId;
    private Integer userEyesId;
    private Integer userHairId;
    private Integer userBodyId;
    private Integer userReligionId;
    private Integer userEducationId;

    /**
     * Returns the boxed id as stored, which is null if it was never set.
     */
    public Integer getUserSmokeId()
    {
        return userSmokeId;
    }

    public void setUserSmokeId(Integer userSmokeId)
    {
        this.userSmokeId = userSmokeId;
    }

    public Integer getUserDrinkId()
    {
        return userDrinkId;
    }

    public void setUserDrinkId(Integer userDrinkId)
    {
        this.userDrinkId = userDrinkId;
    }

    public Integer getUserMaritalStatusId()
    {
        return userMaritalStatusId;
    }

    public void setUserMaritalStatusId(Integer userMaritalStatusId)
    {
        this.userMaritalStatusId = userMaritalStatusId;
    }

    public Integer getUserGenderId()
    {
        return userGenderId;
    }

    public void setUserGenderId(Integer userGenderId)
    {
        this.userGenderId = userGenderId;
    }

    public Integer getUserEyesId()
    {
        return userEyesId;
    }

    public void setUserEyesId(Integer userEyesId)
    {
        this.userEyesId = userEyesId;
    }

    public Integer getUserHairId()
    {
        return userHairId;
    }

    public void setUserHairId(Integer userHairId)
    {
        this.userHairId = userHairId;
    }

    public Integer getUserBodyId()
    {
        return userBodyId;
    }

    public void setUserBodyId(Integer userBodyId)
    {
        this.userBodyId = userBodyId;
    }

    public Integer getUserReligionId()
    {
        return userReligionId;
    }

    public void setUserReligionId(Integer userReligionId)
    {
        this.userReligionId = userReligionId;
    }

    public Integer getUserEducationId()
    {
        return userEducationId;
    }

    public void setUserEducationId(Integer userEducationId)
    {
        this.userEducationId = userEducationId;
    }

    /**
     * Returns the held list itself, not a copy. Adding to or removing from it changes this user's
     * list, and on a managed object that needs a write transaction.
     */
    public RealmList<RealmString> getUserHobbiesIds()
    {
        return userHobbiesIds;
    }

    /**
     * Replaces the whole list reference rather than merging into the existing one. Passing null
     * leaves the user with no list, so getUserHobbiesIds then returns null.
     */
    public void setUserHobbiesIds(RealmList<RealmString> userHobbiesIds)
    {
        this.userHobbiesIds = userHobbiesIds;
    }

    public RealmList<RealmString> getUserFavoriteColorIds()
    {
        return userFavoriteColorIds;
    }

    public void setUserFavoriteColorIds(RealmList<RealmString> userFavoriteColorIds)
    {
        this.userFavoriteColorIds = userFavoriteColorIds;
    }

    public RealmList<RealmString> getUserSportIds()
    {
        return userSportIds;
    }

    public void setUserSportIds(RealmList<RealmString> userSportIds)
    {
        this.userSportIds = userSportIds;
    }

    public RealmList<RealmString> getUserBeenAbroadIds()
    {
        return userBeenAbroadIds;
    }

    public void setUserBeenAbroadIds(RealmList<RealmString> userBeenAbroadIds)
    {
        this.userBeenAbroadIds = userBeenAbroadIds;
    }

    public RealmList<RealmString> getUserCharacterIds()
    {
        return userCharacterIds;
    }

    public void setUserCharacterIds(RealmList<RealmString> userCharacterIds)
    {
        this.userCharacterIds = userCharacterIds;
    }

    public RealmList<RealmString> getUserInterestIds()
    {
        return userInterestIds;
    }

    public void setUserInterestIds(RealmList<RealmString> userInterestIds)
    {
        this.userInterestIds = userInterestIds;
    }

    /**
     * A second photo list, distinct from lastImages; the two are read and written through their
     * own accessors only.
     */
    private RealmList<Photo> images;
    /**
     * Free text, stored and returned unchanged with no length or emptiness check.
     */
    private String userAboutMyself;
    private String userAboutPartner;

    public String getUserAboutMyself()
    {
        return userAboutMyself;
    }

    public void setUserAboutMyself(String userAboutMyself)
    {
        this.userAboutMyself = userAboutMyself;
    }

    public String getUserAboutPartner()
    {
        return userAboutPartner;
    }

    public void setUserAboutPartner(String userAboutPartner)
    {
        this.userAboutPartner = userAboutPartner;
    }

    public RealmList<Photo> getImages()
    {
        return images;
    }

    public void setImages(RealmList<Photo> images)
    {
        this.images = images;
    }

    public Integer getInFavorite()
    {
        return inFavorite;
    }

    public void setInFavorite(Integer inFavorite)
    {
        this.inFavorite = inFavorite;
    }

    /**
     * Text forms of the attributes whose ids are held as Integers above. For example, userEyes
     * sits beside userEyesId, and each is written by its own setter.
     */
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

    /**
     * Returns the text form; the coded form is read through getUserGenderId, and either may be
     * null while the other is set.
     */
    public String getUserGender()
    {
        return userGender;
    }

    public void setUserGender(String userGender)
    {
        this.userGender = userGender;
    }

    public String getUserEyes()
    {
        return userEyes;
    }

    public void setUserEyes(String userEyes)
    {
        this.userEyes = userEyes;
    }

    public String getUserHair()
    {
        return userHair;
    }

    public void setUserHair(String userHair)
    {
        this.userHair = userHair;
    }

    public String getUserBody()
    {
        return userBody;
    }

    public void setUserBody(String userBody)
    {
        this.userBody = userBody;
    }

    public String getUserWeight()
    {
        return userWeight;
    }

    public void setUserWeight(String userWeight)
    {
        this.userWeight = userWeight;
    }

    public String getUserHeight()
    {
        return userHeight;
    }

    public void setUserHeight(String userHeight)
    {
        this.userHeight = userHeight;
    }

    public String getUserReligion()
    {
        return userReligion;
    }

    public void setUserReligion(String userReligion)
    {
        this.userReligion = userReligion;
    }

    public String getUserEducation()
    {
        return userEducation;
    }

    public void setUserEducation(String userEducation)
    {
        this.userEducation = userEducation;
    }

    public String getUserOccupation()
    {
        return userOccupation;
    }

    public void setUserOccupation(String userOccupation)
    {
        this.userOccupation = userOccupation;
    }

    public String getUserSmoke()
    {
        return userSmoke;
    }

    public void setUserSmoke(String userSmoke)
    {
        this.userSmoke = userSmoke;
    }

    public String getUserDrink()
    {
        return userDrink;
    }

    public void setUserDrink(String userDrink)
    {
        this.userDrink = userDrink;
    }

    /**
     * Text counterpart of the userHobbiesIds list. One string here, against a list of RealmString
     * items there.
     */
    public String getUserHobbies()
    {
        return userHobbies;
    }

    public void setUserHobbies(String userHobbies)
    {
        this.userHobbies = userHobbies;
    }

    public String getUserFavoriteColor()
    {
        return userFavoriteColor;
    }

    public void setUserFavoriteColor(String userFavoriteColor)
    {
        this.userFavoriteColor = userFavoriteColor;
    }

    public String getUserSport()
    {
        return userSport;
    }

    public void setUserSport(String userSport)
    {
        this.userSport = userSport;
    }

    public String getUserBeenAbroad()
    {
        return userBeenAbroad;
    }

    public void setUserBeenAbroad(String userBeenAbroad)
    {
        this.userBeenAbroad = userBeenAbroad;
    }

    public String getUserInterest()
    {
        return userInterest;
    }

    public void setUserInterest(String userInterest)
    {
        this.userInterest = userInterest;
    }

    public String getUserCharacter()
    {
        return userCharacter;
    }

    public void setUserCharacter(String userCharacter)
    {
        this.userCharacter = userCharacter;
    }

    public String getUserMaritalStatus()
    {
        return userMaritalStatus;
    }

    public void setUserMaritalStatus(String userMaritalStatus)
    {
        this.userMaritalStatus = userMaritalStatus;
    }

    public String getUserChildren()
    {
        return userChildren;
    }

    public void setUserChildren(String userChildren)
    {
        this.userChildren = userChildren;
    }

    public String getUserBirthday()
    {
        return userBirthday;
    }

    public void setUserBirthday(String userBirthday)
    {
        this.userBirthday = userBirthday;
    }

    /**
     * Declared after their accessors; field order in Java has no effect on how the getters above
     * reach them.
     */
    private String userHobbies;
    private String userFavoriteColor;
    private String userSport;
    private String userBeenAbroad;
    private String userInterest;
    private String userCharacter;
    private String userMaritalStatus;
    private String userChildren;
    private String userBirthday;

    public String getFavorite()
    {
        return favorite;
    }

    public void setFavorite(String favorite)
    {
        this.favorite = favorite;
    }

    public Integer getUserId()
    {
        return userId;
    }

    /**
     * equals and hashCode follow this value. Changing it on an instance already placed in a
     * HashSet or used as a HashMap key leaves that entry under the old hash, where lookups no
     * longer find it.
     */
    public void setUserId(Integer userId)
    {
        this.userId = userId;
    }

    public String getUserResidence()
    {
        return userResidence;
    }

    public void setUserResidence(String userResidence)
    {
        this.userResidence = userResidence;
    }

    public String getUserPhoto()
    {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto)
    {
        this.userPhoto = userPhoto;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getUserStatus()
    {
        return userStatus;
    }

    public void setUserStatus(String userStatus)
    {
        this.userStatus = userStatus;
    }

    public String getUserLastActive()
    {
        return userLastActive;
    }

    public void setUserLastActive(String userLastActive)
    {
        this.userLastActive = userLastActive;
    }

    /**
     * Never returns null: a missing age is shown as a dash, and the field is left as it is, so a
     * read needs no write transaction.
     */
    public String getUserAge()
    {
        // An unknown age is shown as a dash
        if (userAge == null) {
            return "–";
        }

        return userAge;
    }

    /**
     * Storing null is allowed; getUserAge then returns the dash instead of null.
     */
    public void setUserAge(String userAge)
    {
        this.userAge = userAge;
    }

    public String getUserWantToVisit()
    {
        return userWantToVisit;
    }

    public void setUserWantToVisit(String userWantToVisit)
    {
        this.userWantToVisit = userWantToVisit;
    }

    public String getUserEmail()
    {
        return userEmail;
    }

    public void setUserEmail(String userEmail)
    {
        this.userEmail = userEmail;
    }

    public String getUserCity()
    {
        return userCity;
    }

    public void setUserCity(String userCity)
    {
        this.userCity = userCity;
    }

    public String getUserCountry()
    {
        return userCountry;
    }

    public void setUserCountry(String userCountry)
    {
        this.userCountry = userCountry;
    }

    /**
     * Returned as stored, with null when unset; nothing here decodes the number.
     */
    public Integer getUserPayFor()
    {
        return userPayFor;
    }

    public void setUserPayFor(Integer userPayFor)
    {
        this.userPayFor = userPayFor;
    }

    public Integer getFansTotal()
    {
        return fansTotal;
    }

    public void setFansTotal(Integer fansTotal)
    {
        this.fansTotal = fansTotal;
    }

    public Integer getFavoritesTotal()
    {
        return favoritesTotal;
    }

    public void setFavoritesTotal(Integer favoritesTotal)
    {
        this.favoritesTotal = favoritesTotal;
    }

    public RealmList<Photo> getLastImages()
    {
        return lastImages;
    }

    public void setLastImages(RealmList<Photo> lastImages)
    {
        this.lastImages = lastImages;
    }

    public Integer getUserRemoved()
    {
        return userRemoved;
    }

    public void setUserRemoved(Integer userRemoved)
    {
        this.userRemoved = userRemoved;
    }

    public Integer getUserVerification()
    {
        return userVerification;
    }

    public void setUserVerification(Integer userVerification)
    {
        this.userVerification = userVerification;
    }

    /**
     * May be null when no position is known; check before unboxing for map use.
     */
    public Double getUserLocationLat()
    {
        return userLocationLat;
    }

    public void setUserLocationLat(Double userLocationLat)
    {
        this.userLocationLat = userLocationLat;
    }

    public Double getUserLocationLng()
    {
        return userLocationLng;
    }

    public void setUserLocationLng(Double userLocationLng)
    {
        this.userLocationLng = userLocationLng;
    }

    /**
     * Boxed flag, null when unset. Callers must decide how to treat null before comparing it to a
     * number.
     */
    public Integer getUserShowInMap()
    {
        return userShowInMap;
    }

    public void setUserShowInMap(Integer userShowInMap)
    {
        this.userShowInMap = userShowInMap;
    }

    /**
     * Identity short-circuits first. After that, only userId decides: users with ids 7 and 7 are
     * equal even when their names differ, and ids 7 and 8 are not equal even when everything else
     * matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so a null argument returns false here without a separate
        // check. A subclass instance still passes.
        if (o instanceof User == false) return false;

        User user = (User) o;

        // Two users that both have a null id count as equal. A null id against a set id gives
        // false, and Integer.equals compares values, not references.
        return userId != null ? userId.equals(user.userId) : user.userId == null;
    }

    /**
     * Rests on userId alone, as equals does, so equal users share a hash. A null id gives 0.
     */
    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : 0;
    }

    /**
     * Shows only summary fields; email, the profile texts, the id lists and the photo lists are
     * left out. It reads fields directly, so a missing userAge prints as null.
     */
    @Override
    public String toString() {
        return "User{" +
                "userId=" + userId +
                ", userPhoto='" + userPhoto + '\'' +
                ", userName='" + userName + '\'' +
                ", userAge='" + userAge + '\'' +
                ", userGender='" + userGender + '\'' +
                ", userCity='" + userCity + '\'' +
                ", userCountry='" + userCountry + '\'' +
                ", userLocationLat=" + userLocationLat +
                ", userLocationLng=" + userLocationLng +
                ", favorite='" + favorite + '\'' +
                ", inFavorite=" + inFavorite +
                ", userRemoved=" + userRemoved +
                ", userShowInMap=" + userShowInMap +
                ", fansTotal=" + fansTotal +
                ", favoritesTotal=" + favoritesTotal +
                '}';
    }
}
