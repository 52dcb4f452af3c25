package com.prisavan.strava.authentication.api;

/** Whether Strava asks the user again when the app was already authorised. */
public enum ApprovalPrompt {
    AUTO("auto"), FORCE("force");

    private final String value;

    ApprovalPrompt(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
