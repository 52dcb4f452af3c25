/*
 * Holds a user profile: age, birthday as separate day, month and year, gender, height, weight and
 * an id, all mutable except the id.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class UserInfo {
    /**
     * Age is stored on its own; nothing here derives it from the birthday fields or keeps the two
     * consistent.
     */
    private int age;
    private int birthdayDay;
    private int birthdayMonth;
    private int birthdayYear;
    /**
     * Null until setGender is called, unlike the int fields, which start at 0.
     */
    private Gender gender;
    private int height;
    private int weight;
    /**
     * Has a getter but no setter, so it stays null on objects built with this constructor.
     */
    private String id;

    public UserInfo() {
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getBirthdayDay() {
        return birthdayDay;
    }

    public void setBirthdayDay(int birthdayDay) {
        this.birthdayDay = birthdayDay;
    }

    public int getBirthdayMonth() {
        return birthdayMonth;
    }

    public void setBirthdayMonth(int birthdayMonth) {
        this.birthdayMonth = birthdayMonth;
    }

    public int getBirthdayYear() {
        return birthdayYear;
    }

    public void setBirthdayYear(int birthdayYear) {
        this.birthdayYear = birthdayYear;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getId() {
        return id;
    }
}
