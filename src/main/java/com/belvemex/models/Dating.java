/*
 * Holds one user profile as a Realm object keyed by userId, and lets it travel between Android
 * components as a Parcelable. Most members are plain accessors over nullable fields. Several
 * attributes appear twice, once as display text and once as a numeric id or a list of string ids,
 * and nothing here keeps the two in step. Only seven scalar fields and the photo list go through
 * the parcel: writeToParcel writes them and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order. Equality and hashing depend on userId alone, so a parcelled copy
 * still equals the stored row.
 */
package com.belvemex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.belvemex.interfaces.UserFields;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Dating extends RealmObject implements UserFields, Parcelable {

    /**
     * Realm uses this as the row key, so one stored row exists per id. It is also the only field
     * read by equals and hashCode. writeToParcel unboxes it, so it must be set before the object
     * is parcelled.
     */
    @PrimaryKey
    private Integer userId;

    /**
     * These text fields hold values that look numeric or date-like too, such as age, weight,
     * height, birthday and last active time. This class does no parsing or validation of them.
     */
    private String userResidence;
    private String userBirthday;
    private String userPhoto;
    private Integer stars;
    private String userStatus;
    private String userLastActive;
    private String userName;
    private String userLastName;
    private String userAge;
    private String userGender;
    private String userCity;
    private String userCountry;
    private String userEyes;
    private String userHair;
    private String userBody;
    private String userWeight;
    private String userHeight;
    private String userReligion;
    private String userEthnicity;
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
    private String userDatingGoal;
    private String userEnglish;
    /**
     * favorite is text while inFavorite is a number, and only inFavorite belongs to UserFields.
     * The class never sets either one from the other.
     */
    private String favorite;
    private Integer inFavorite;
    private Integer userPayFor;
    private String userWantToVisit;
    private Integer modelStream;
    private Integer userVerification;

    /**
     * Photos are the only list carried through the parcel. The id lists below stay out of it and
     * are null in a copy made from a Parcel.
     */
    private RealmList<Photo> images;
    /**
     * Multi-choice attributes keep their ids as lists, with each string id wrapped in a
     * RealmString. Each list sits beside a text field on the same theme, such as userHobbies
     * beside userHobbiesIds, and the two are stored and set separately.
     */
    private RealmList<RealmString> userHobbiesIds;
    private RealmList<RealmString> userFavoriteColorIds;
    private RealmList<RealmString> userSportIds;
    private RealmList<RealmString> userBeenAbroadIds;
    private RealmList<RealmString> userDatingGoalIds;
    private RealmList<RealmString> userCharacterIds;
    private RealmList<RealmString> userInterestIds;

    private String userAboutMyself;
    private String userAboutPartner;
    /**
     * Single-choice attributes keep a numeric id next to their text field, such as userSmokeId
     * beside userSmoke. Changing one does not update the other, so a caller that changes one must
     * also change its partner to keep them matching. Boxed Integer lets each stay null when no
     * choice is recorded.
     */
    private Integer userSmokeId;
    private Integer userDrinkId;
    private Integer userMaritalStatusId;
    private Integer userResidenceId;
    private Integer userGenderId;
    private Integer userEyesId;
    private Integer userHairId;
    private Integer userBodyId;
    private Integer userEthnicityId;
    private Integer userEnglishId;
    private Integer userReligionId;
    private Integer userEducationId;
    private Integer userCash;

    /**
     * Realm needs a public no-argument constructor to build instances when it reads rows, so this
     * one must stay even though it does nothing.
     */
    public Dating() {

    }

    /**
     * Rebuilds an unmanaged copy from a Parcel, reading values in exactly the order writeToParcel
     * wrote them. Reordering either side without the other shifts every later value into the wrong
     * field. Fields not in the parcel, such as userGender, inFavorite or the id lists, stay null.
     */
    protected Dating(Parcel in) {
        // readInt returns a primitive that is boxed back into the Integer key, so a copy built
        // here never has a null id.
        userId = in.readInt();
        userPhoto = in.readString();
        userResidence = in.readString();
        userName = in.readString();
        userAge = in.readString();
        userCity = in.readString();
        userCountry = in.readString();
        // readList appends into an existing list rather than returning one, so a fresh unmanaged
        // RealmList is created as its target. The copy therefore always ends up holding a list
        // object.
        images = new RealmList<Photo>();
        // Each element is rebuilt with Photo's class loader. Photo must be a type that writeList
        // and readList can handle, for example a Parcelable, for the round trip to work.
        in.readList(images, Photo.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR. Each element it creates goes through the Parcel constructor above.
     */
    public static final Creator<Dating> CREATOR = new Creator<Dating>() {
        @Override
        public Dating createFromParcel(Parcel in) {
            return new Dating(in);
        }

        @Override
        public Dating[] newArray(int size) {
            return new Dating[size];
        }
    };

    /**
     * The id accessors below store and return the boxed value as given. Null means no choice is
     * recorded, so callers that unbox to int must check for null first.
     */
    public Integer getUserSmokeId() {
        return userSmokeId;
    }

    public void setUserSmokeId(Integer userSmokeId) {
        this.userSmokeId = userSmokeId;
    }

    public Integer getUserDrinkId() {
        return userDrinkId;
    }

    public void setUserDrinkId(Integer userDrinkId) {
        this.userDrinkId = userDrinkId;
    }

    public Integer getUserMaritalStatusId() {
        return userMaritalStatusId;
    }

    public void setUserMaritalStatusId(Integer userMaritalStatusId) {
        this.userMaritalStatusId = userMaritalStatusId;
    }

    public Integer getUserResidenceId() {
        return userResidenceId;
    }

    public void setUserResidenceId(Integer userResidenceId) {
        this.userResidenceId = userResidenceId;
    }

    public Integer getUserGenderId() {
        return userGenderId;
    }

    public void setUserGenderId(Integer userGenderId) {
        this.userGenderId = userGenderId;
    }

    public Integer getUserEyesId() {
        return userEyesId;
    }

    public void setUserEyesId(Integer userEyesId) {
        this.userEyesId = userEyesId;
    }

    public Integer getUserHairId() {
        return userHairId;
    }

    public void setUserHairId(Integer userHairId) {
        this.userHairId = userHairId;
    }

    public Integer getUserBodyId() {
        return userBodyId;
    }

    public void setUserBodyId(Integer userBodyId) {
        this.userBodyId = userBodyId;
    }

    public Integer getUserReligionId() {
        return userReligionId;
    }

    public void setUserReligionId(Integer userReligionId) {
        this.userReligionId = userReligionId;
    }

    public Integer getUserEducationId() {
        return userEducationId;
    }

    public void setUserEducationId(Integer userEducationId) {
        this.userEducationId = userEducationId;
    }

    public RealmList<RealmString> getUserHobbiesIds() {
        return userHobbiesIds;
    }

    public void setUserHobbiesIds(RealmList<RealmString> userHobbiesIds) {
        this.userHobbiesIds = userHobbiesIds;
    }

    public RealmList<RealmString> getUserFavoriteColorIds() {
        return userFavoriteColorIds;
    }

    public void setUserFavoriteColorIds(RealmList<RealmString> userFavoriteColorIds) {
        this.userFavoriteColorIds = userFavoriteColorIds;
    }

    public RealmList<RealmString> getUserSportIds() {
        return userSportIds;
    }

    public void setUserSportIds(RealmList<RealmString> userSportIds) {
        this.userSportIds = userSportIds;
    }

    public RealmList<RealmString> getUserBeenAbroadIds() {
        return userBeenAbroadIds;
    }

    public void setUserBeenAbroadIds(RealmList<RealmString> userBeenAbroadIds) {
        this.userBeenAbroadIds = userBeenAbroadIds;
    }

    public RealmList<RealmString> getUserDatingGoalIds() {
        return userDatingGoalIds;
    }

    public void setUserDatingGoalIds(RealmList<RealmString> userDatingGoalIds) {
        this.userDatingGoalIds = userDatingGoalIds;
    }

    public RealmList<RealmString> getUserCharacterIds() {
        return userCharacterIds;
    }

    public void setUserCharacterIds(RealmList<RealmString> userCharacterIds) {
        this.userCharacterIds = userCharacterIds;
    }

    public RealmList<RealmString> getUserInterestIds() {
        return userInterestIds;
    }

    public void setUserInterestIds(RealmList<RealmString> userInterestIds) {
        this.userInterestIds = userInterestIds;
    }

    public String getUserAboutMyself() {
        return userAboutMyself;
    }

    public void setUserAboutMyself(String userAboutMyself) {
        this.userAboutMyself = userAboutMyself;
    }

    public String getUserAboutPartner() {
        return userAboutPartner;
    }

    public void setUserAboutPartner(String userAboutPartner) {
        this.userAboutPartner = userAboutPartner;
    }

    /**
     * The returned list is live, so adding or removing photos changes this object's images. On a
     * Realm-managed object, Realm allows such changes only inside a write transaction.
     */
    public RealmList<Photo> getImages() {
        return images;
    }

    public void setImages(RealmList<Photo> images) {
        this.images = images;
    }

    /**
     * Comes from UserFields but is not carried through the parcel, so a copy built from a Parcel
     * returns null here.
     */
    @Override
    public Integer getInFavorite() {
        return inFavorite;
    }

    @Override
    public void setInFavorite(Integer inFavorite) {
        this.inFavorite = inFavorite;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public String getUserEyes() {
        return userEyes;
    }

    public void setUserEyes(String userEyes) {
        this.userEyes = userEyes;
    }

    public String getUserHair() {
        return userHair;
    }

    public void setUserHair(String userHair) {
        this.userHair = userHair;
    }

    public String getUserBody() {
        return userBody;
    }

    public void setUserBody(String userBody) {
        this.userBody = userBody;
    }

    public String getUserWeight() {
        return userWeight;
    }

    public void setUserWeight(String userWeight) {
        this.userWeight = userWeight;
    }

    public String getUserHeight() {
        return userHeight;
    }

    public void setUserHeight(String userHeight) {
        this.userHeight = userHeight;
    }

    public String getUserReligion() {
        return userReligion;
    }

    public void setUserReligion(String userReligion) {
        this.userReligion = userReligion;
    }

    public String getUserEducation() {
        return userEducation;
    }

    public void setUserEducation(String userEducation) {
        this.userEducation = userEducation;
    }

    public String getUserOccupation() {
        return userOccupation;
    }

    public void setUserOccupation(String userOccupation) {
        this.userOccupation = userOccupation;
    }

    public String getUserSmoke() {
        return userSmoke;
    }

    public void setUserSmoke(String userSmoke) {
        this.userSmoke = userSmoke;
    }

    public String getUserDrink() {
        return userDrink;
    }

    public void setUserDrink(String userDrink) {
        this.userDrink = userDrink;
    }

    public String getUserHobbies() {
        return userHobbies;
    }

    public void setUserHobbies(String userHobbies) {
        this.userHobbies = userHobbies;
    }

    public String getUserFavoriteColor() {
        return userFavoriteColor;
    }

    public void setUserFavoriteColor(String userFavoriteColor) {
        this.userFavoriteColor = userFavoriteColor;
    }

    public String getUserSport() {
        return userSport;
    }

    public void setUserSport(String userSport) {
        this.userSport = userSport;
    }

    public String getUserBeenAbroad() {
        return userBeenAbroad;
    }

    public void setUserBeenAbroad(String userBeenAbroad) {
        this.userBeenAbroad = userBeenAbroad;
    }

    public String getUserInterest() {
        return userInterest;
    }

    public void setUserInterest(String userInterest) {
        this.userInterest = userInterest;
    }

    public String getUserCharacter() {
        return userCharacter;
    }

    public void setUserCharacter(String userCharacter) {
        this.userCharacter = userCharacter;
    }

    public String getUserMaritalStatus() {
        return userMaritalStatus;
    }

    public void setUserMaritalStatus(String userMaritalStatus) {
        this.userMaritalStatus = userMaritalStatus;
    }

    public String getUserChildren() {
        return userChildren;
    }

    public void setUserChildren(String userChildren) {
        this.userChildren = userChildren;
    }

    public String getUserDatingGoal() {
        return userDatingGoal;
    }

    public void setUserDatingGoal(String userDatingGoal) {
        this.userDatingGoal = userDatingGoal;
    }

    public String getUserBirthday() {
        return userBirthday;
    }

    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    @Override
    public Integer getUserId() {
        return userId;
    }

    @Override
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserResidence() {
        return userResidence;
    }

    public void setUserResidence(String userResidence) {
        this.userResidence = userResidence;
    }

    @Override
    public String getUserPhoto() {
        return userPhoto;
    }

    @Override
    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public Integer getStars() {
        return stars;
    }

    public void setStars(Integer stars) {
        this.stars = stars;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getUserLastActive() {
        return userLastActive;
    }

    public void setUserLastActive(String userLastActive) {
        this.userLastActive = userLastActive;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    /**
     * writeToParcel reads the field, not this getter. A null age therefore crosses the parcel as
     * null, and the copy again shows the dash. An empty string is not replaced and is returned as
     * it is.
     */
    @Override
    public String getUserAge() {
        // A missing age is shown as a dash; the field keeps its null.
        if (userAge == null){
            return "–";
        }
        return userAge;
    }

    @Override
    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public Integer getUserCash() {
        return userCash;
    }

    public void setUserCash(Integer userCash) {
        this.userCash = userCash;
    }

    public String getUserEthnicity() {
        return userEthnicity;
    }

    public void setUserEthnicity(String userEthnicity) {
        this.userEthnicity = userEthnicity;
    }

    public String getUserEnglish() {
        return userEnglish;
    }

    public void setUserEnglish(String userEnglish) {
        this.userEnglish = userEnglish;
    }

    public Integer getUserEthnicityId() {
        return userEthnicityId;
    }

    public void setUserEthnicityId(Integer userEthnicityId) {
        this.userEthnicityId = userEthnicityId;
    }

    public Integer getUserEnglishId() {
        return userEnglishId;
    }

    public void setUserEnglishId(Integer userEnglishId) {
        this.userEnglishId = userEnglishId;
    }

    public Integer getModelStream() {
        return modelStream;
    }

    public void setModelStream(Integer modelStream) {
        this.modelStream = modelStream;
    }

    public String getUserWantToVisit() {
        return userWantToVisit;
    }

    public void setUserWantToVisit(String userWantToVisit) {
        this.userWantToVisit = userWantToVisit;
    }

    @Override
    public String getUserCity() {
        return userCity;
    }

    @Override
    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    @Override
    public String getUserCountry() {
        return userCountry;
    }

    @Override
    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    public Integer getUserPayFor() {
        return userPayFor;
    }

    public void setUserPayFor(Integer userPayFor) {
        this.userPayFor = userPayFor;
    }

    /**
     * Like inFavorite, this comes from UserFields but is left out of the parcel, so a parcelled
     * copy returns null.
     */
    @Override
    public Integer getUserVerification() {
        return userVerification;
    }

    @Override
    public void setUserVerification(Integer userVerification) {
        this.userVerification = userVerification;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt takes a primitive, so the Integer is unboxed here. A null userId throws
        // NullPointerException before anything is written.
        dest.writeInt(userId);
        // writeString accepts null, so any of these strings may be unset and comes back as null in
        // the copy.
        dest.writeString(userPhoto);
        dest.writeString(userResidence);
        dest.writeString(userName);
        dest.writeString(userAge);
        dest.writeString(userCity);
        dest.writeString(userCountry);
        // writeList writes each Photo in turn. The constructor reads them back with readList into
        // the fresh list it creates.
        dest.writeList(images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof, rather than an exact class comparison, lets a subclass instance equal a
        // plain Dating with the same id.
        if (!(o instanceof Dating)) return false;

        Dating dating = (Dating) o;

        return userId != null ? userId.equals(dating.userId) : dating.userId == null;

    }

    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints every field, including those left out of the parcel. Unset fields print as null.
        return "Dating{" +
                "userId=" + userId +
                ", userResidence='" + userResidence + '\'' +
                ", userBirthday='" + userBirthday + '\'' +
                ", userPhoto='" + userPhoto + '\'' +
                ", stars=" + stars +
                ", userStatus='" + userStatus + '\'' +
                ", userLastActive='" + userLastActive + '\'' +
                ", userName='" + userName + '\'' +
                ", userLastName='" + userLastName + '\'' +
                ", userAge='" + userAge + '\'' +
                ", userGender='" + userGender + '\'' +
                ", userCity='" + userCity + '\'' +
                ", userCountry='" + userCountry + '\'' +
                ", userEyes='" + userEyes + '\'' +
                ", userHair='" + userHair + '\'' +
                ", userBody='" + userBody + '\'' +
                ", userWeight='" + userWeight + '\'' +
                ", userHeight='" + userHeight + '\'' +
                ", userReligion='" + userReligion + '\'' +
                ", userEthnicity='" + userEthnicity + '\'' +
                ", userEducation='" + userEducation + '\'' +
                ", userOccupation='" + userOccupation + '\'' +
                ", userSmoke='" + userSmoke + '\'' +
                ", userDrink='" + userDrink + '\'' +
                ", userHobbies='" + userHobbies + '\'' +
                ", userFavoriteColor='" + userFavoriteColor + '\'' +
                ", userSport='" + userSport + '\'' +
                ", userBeenAbroad='" + userBeenAbroad + '\'' +
                ", userInterest='" + userInterest + '\'' +
                ", userCharacter='" + userCharacter + '\'' +
                ", userMaritalStatus='" + userMaritalStatus + '\'' +
                ", userChildren='" + userChildren + '\'' +
                ", userDatingGoal='" + userDatingGoal + '\'' +
                ", userEnglish='" + userEnglish + '\'' +
                ", favorite='" + favorite + '\'' +
                ", inFavorite=" + inFavorite +
                ", userPayFor=" + userPayFor +
                ", userWantToVisit='" + userWantToVisit + '\'' +
                ", modelStream=" + modelStream +
                ", userVerification=" + userVerification +
                ", images=" + images +
                ", userHobbiesIds=" + userHobbiesIds +
                ", userFavoriteColorIds=" + userFavoriteColorIds +
                ", userSportIds=" + userSportIds +
                ", userBeenAbroadIds=" + userBeenAbroadIds +
                ", userDatingGoalIds=" + userDatingGoalIds +
                ", userCharacterIds=" + userCharacterIds +
                ", userInterestIds=" + userInterestIds +
                ", userAboutMyself='" + userAboutMyself + '\'' +
                ", userAboutPartner='" + userAboutPartner + '\'' +
                ", userSmokeId=" + userSmokeId +
                ", userDrinkId=" + userDrinkId +
                ", userMaritalStatusId=" + userMaritalStatusId +
                ", userResidenceId=" + userResidenceId +
                ", userGenderId=" + userGenderId +
                ", userEyesId=" + userEyesId +
                ", userHairId=" + userHairId +
                ", userBodyId=" + userBodyId +
                ", userEthnicityId=" + userEthnicityId +
                ", userEnglishId=" + userEnglishId +
                ", userReligionId=" + userReligionId +
                ", userEducationId=" + userEducationId +
                ", userCash=" + userCash +
                '}';
    }
}
