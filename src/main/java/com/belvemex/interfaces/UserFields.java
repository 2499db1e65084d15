/*
 * Getter and setter pairs for user id, name, age, city, country, verification, InFavorite and
 * photo. Id, verification and InFavorite are Integer and may be null; the rest are Strings.
 */
package com.belvemex.interfaces;

public interface UserFields {
    void setUserId(Integer value);
    Integer getUserId();
    void setUserName(String value);
    String getUserName();
    void setUserAge(String value);
    String getUserAge();
    void setUserCity(String value);
    String getUserCity();
    void setUserCountry(String value);
    String getUserCountry();
    void setUserVerification(Integer value);
    Integer getUserVerification();
    void setInFavorite(Integer value);
    Integer getInFavorite();
    void setUserPhoto(String value);
    String getUserPhoto();
}
