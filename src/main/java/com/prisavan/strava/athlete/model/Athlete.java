/*
 * Gson fills the four fields from Strava's athlete JSON through the SerializedName keys; the
 * getters only read them.
 */
package com.prisavan.strava.athlete.model;

import com.google.gson.annotations.SerializedName;

/**
 * The Strava athlete that logged in.
 */
public class Athlete {

    @SerializedName("id")
    private long id;
    @SerializedName("username")
    private String username;
    @SerializedName("firstname")
    private String firstName;
    @SerializedName("lastname")
    private String lastName;

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Prints only id and username, leaving the first and last names out of the text.
     */
    @Override
    public String toString() {
        return "Athlete{id=" + id + ", username=" + username + "}";
    }
}
