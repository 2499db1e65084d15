package com.belvemex.models;

/**
 * A city the user wants to visit or a popular place: its id and "City, Country" name. Gson builds
 * it from the server reply.
 */
public class City {

    public Integer id;
    public String place;
}
