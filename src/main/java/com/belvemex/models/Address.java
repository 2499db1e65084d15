package com.belvemex.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place found by the city search: its Google place id, city and country. It travels in a
 * broadcast Intent, so it is Parcelable.
 */
public class Address implements Parcelable {

    public String city;
    public String country;
    public String placeId;

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public Address() {
    }

    protected Address(Parcel in) {
        city = in.readString();
        country = in.readString();
        placeId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(placeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
