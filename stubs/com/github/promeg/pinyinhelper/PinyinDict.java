/* Stand-in for TinyPinyin's PinyinDict (not served): a word list with fixed pinyin readings. */
package com.github.promeg.pinyinhelper;

import java.util.Map;

public interface PinyinDict {
    /** Word to its upper-case pinyin syllables. */
    Map<String, String[]> mapping();
}
