/*
 * Holds one result record as a mutable bean: four int fields, three strings and a list of strings,
 * each read and written only through its own getter and setter.
 */
package com.prisavan.module_interaction.ui.page.customize.ai.bean;

import java.util.List;

public class Stash_result {
    /**
     * The int fields default to 0 when never set, so a zero cannot be told apart from a value that
     * was never set.
     */
    private int sentenceId;
    private int beginTime;
    private String text ;
    private String fixedText;
    private String unfixedText;
    private int currentTime ;

    public void setSentenceId(int sentenceId) {
        this.sentenceId = sentenceId;
    }

    public int getSentenceId() {
        return sentenceId;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setFixedText(String fixedText) {
        this.fixedText = fixedText;
    }

    public String getFixedText() {
        return fixedText;
    }

    public void setUnfixedText(String unfixedText) {
        this.unfixedText = unfixedText;
    }

    public String getUnfixedText() {
        return unfixedText;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getWords; a null argument is kept as given.
     */
    public void setWords(List<String> words) {
        this.words = words;
    }

    public List<String> getWords() {
        return words;
    }

    private List<String> words ;
}
