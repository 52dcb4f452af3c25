/*
 * Pairs a user id with an access token. equals and hashCode use both fields, and toString prints
 * the token text in full.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class Token implements Serializable {
    /**
     * userId is a primitive long, so it defaults to 0 rather than null and equals compares it with
     * ==.
     */
    public long userId;
    public String accessToken;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Token token = (Token) o;
        return userId == token.userId && Objects.equals(accessToken, token.accessToken);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, accessToken);
    }

    @Override
    public String toString() {
        return "Token{" +
                "userId=" + userId +
                ", accessToken='" + accessToken + '\'' +
                '}';
    }
}
