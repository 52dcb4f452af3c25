/*
 * Stand-in for TinyPinyin's Pinyin (not served). A Chinese character is read through ICU's
 * Han-Latin transliteration (tone marks dropped, upper case, e.g. 中 -> ZHONG); any other
 * character is returned as it is. Dictionaries given through the config are kept for words.
 */
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.List;

public final class Pinyin {
    private static final List<PinyinDict> sDicts = new ArrayList<>();
    private static Transliterator sTransliterator;

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    public static synchronized void init(Config config) {
        sDicts.clear();
        if (config != null) sDicts.addAll(config.dicts);
    }

    public static boolean isChinese(char c) {
        return (c >= 0x4E00 && c <= 0x9FA5) || c == 0x3007;
    }

    public static synchronized String toPinyin(char c) {
        if (!isChinese(c)) return String.valueOf(c);
        if (c == 0x3007) return "LING";
        if (sTransliterator == null) sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        return sTransliterator.transliterate(String.valueOf(c)).trim();
    }

    public static final class Config {
        final List<PinyinDict> dicts = new ArrayList<>();

        public Config with(PinyinDict dict) {
            if (dict != null) dicts.add(dict);
            return this;
        }
    }
}
