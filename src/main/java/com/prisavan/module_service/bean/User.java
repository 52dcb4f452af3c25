/*
 * Holds an account's credentials, profile fields prefixed info_ and third-party login markers as
 * public mutable fields, plus static helpers that read the sex code and check height and weight
 * against fixed inclusive ranges. equals and hashCode both use all 18 instance fields, so two
 * users match only when every value, password included, is the same.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class User implements Serializable {

    /**
     * Primitive, so an unset id is 0, and that 0 still takes part in equals and hashCode.
     */
    public long id;
    public String account;
    public String email;
    public String phone;
    public String password;
    public String userInfoId;
    public String info_name;
    public String info_nickName;
    public String info_firstName;
    public String info_lastName;
    public Integer info_sex;
    public String info_birthday;
    public String info_profileUrl;
    public Integer info_height;
    public Integer info_weight;
    public boolean thirdLogin = false;
    public String thirdLoginSource;//第三方登陆来源
    public String thirdLoginUid;//第三方登陆来源的uid

    /**
     * Inclusive bounds read only by checkUserInfo; height and weight must each fall inside their
     * own pair.
     */
    public static final int MIN_INFO_HEIGHT=600;
    public static final int MAX_INFO_HEIGHT=2440;
    public static final int MIN_INFO_WEIGHT=30000;
    public static final int MAX_INFO_WEIGHT=400900;

    /**
     * Objects.equals keeps this null-safe: a null code, or any value other than 1, gives false.
     */
    public static boolean isFemale(Integer info_sex) {
        return Objects.equals(info_sex, 1);
    }

    /**
     * Null checks come first so the later comparisons never unbox null; for example height 1700
     * and weight 70000 pass, while height 599 or a null weight fail. A null user throws
     * NullPointerException.
     */
    public static boolean checkUserInfo(User user) {
        return user.info_height != null && user.info_weight != null && user.info_height >= MIN_INFO_HEIGHT && user.info_height <= MAX_INFO_HEIGHT && user.info_weight >= MIN_INFO_WEIGHT && user.info_weight <= MAX_INFO_WEIGHT;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        User user = (User) o;
        // Compares every field; a field added to the class must be added here and in hashCode
        // together, or equal users could hash differently.
        return id == user.id && thirdLogin == user.thirdLogin
                && Objects.equals(account, user.account) && Objects.equals(email, user.email) && Objects.equals(phone, user.phone) && Objects.equals(password, user.password) && Objects.equals(userInfoId, user.userInfoId) && Objects.equals(info_name, user.info_name) && Objects.equals(info_nickName, user.info_nickName) && Objects.equals(info_firstName, user.info_firstName) && Objects.equals(info_lastName, user.info_lastName) && Objects.equals(info_sex, user.info_sex) && Objects.equals(info_birthday, user.info_birthday) && Objects.equals(info_profileUrl, user.info_profileUrl) && Objects.equals(info_height, user.info_height) && Objects.equals(info_weight, user.info_weight) && Objects.equals(thirdLoginSource, user.thirdLoginSource) && Objects.equals(thirdLoginUid, user.thirdLoginUid);
    }

    @Override
    public int hashCode() {
        // Hashes the same 18 fields equals compares, which keeps equal objects' hash codes equal.
        return Objects.hash(id, account, email, phone, password, userInfoId, info_name, info_nickName, info_firstName, info_lastName, info_sex, info_birthday, info_profileUrl, info_height, info_weight, thirdLogin, thirdLoginSource, thirdLoginUid);
    }

    @Override
    public String toString() {
        // Lists every field; strings are wrapped in single quotes, and null values print as null.
        return "User{" +
                "id=" + id +
                ", account='" + account + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", password='" + password + '\'' +
                ", userInfoId='" + userInfoId + '\'' +
                ", info_name='" + info_name + '\'' +
                ", info_nickName='" + info_nickName + '\'' +
                ", info_firstName='" + info_firstName + '\'' +
                ", info_lastName='" + info_lastName + '\'' +
                ", info_sex=" + info_sex +
                ", info_birthday='" + info_birthday + '\'' +
                ", info_profileUrl='" + info_profileUrl + '\'' +
                ", info_height=" + info_height +
                ", info_weight=" + info_weight +
                ", thirdLogin=" + thirdLogin +
                ", thirdLoginSource='" + thirdLoginSource + '\'' +
                ", thirdLoginUid='" + thirdLoginUid + '\'' +
                '}';
    }
}
