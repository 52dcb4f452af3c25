/*
 * toString gives the scope text that StravaLogin puts in the scope query parameter.
 */
package com.prisavan.strava.authentication.api;

/** The OAuth scopes the app asks for. */
public enum AccessScope {
    READ("read"),
    ACTIVITY_READ("activity:read"),
    /**
     * One value carrying two scopes, separated by a comma.
     */
    ACTIVITY_WRITE_READ("activity:write,activity:read");

    private final String value;

    AccessScope(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
