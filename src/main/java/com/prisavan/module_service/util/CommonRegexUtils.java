package com.prisavan.module_service.util;

import java.util.regex.Pattern;

/**
 * Account input rules: a password has 6 to 20 characters, printable ASCII without spaces, with at
 * least one letter and one digit.
 */
public class CommonRegexUtils {
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]+$");

    public static boolean isValidLengthPassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 20;
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
