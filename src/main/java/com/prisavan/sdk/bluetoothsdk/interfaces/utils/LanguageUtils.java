/*
 * Converts between watch language numbers and locale code strings, and checks whether the default
 * locale is simplified Chinese.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.utils;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Language;

import java.util.Locale;

/**
 * Watch language numbers (the values of Language) and their locale codes.
 */
public class LanguageUtils {
    /**
     * Position i holds the code for the Language constant with ordinal i, so this order must match
     * Language's declaration order.
     */
    private static final String[] CODES = {"en", "zh-CN", "zh-TW", "ja", "ko", "de", "fr", "es", "it", "pt",
            "ru", "ar", "tr", "pl", "nl", "th", "vi", "id", "he", "fa"};

    public static String getLanguageCode(int value) {
        Language language = Language.valueOf(value);
        return language != null && language.ordinal() < CODES.length ? CODES[language.ordinal()] : "en";
    }

    /**
     * The watch number of a locale code such as "zh-CN", "zh_TW" or "de"; unknown codes give English.
     */
    public static int getLanguageValue(String code) {
        if (code == null) return Language.English.getValue();
        // Underscores become hyphens first, so "zh_TW" matches "zh-TW" exactly, ignoring case.
        String c = code.replace('_', '-');
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i].equalsIgnoreCase(c)) return Language.values()[i].getValue();
        }
        // A Chinese code with no exact match is traditional if it contains TW, HK or Hant: "zh-HK"
        // gives TraditionalChinese, "zh-SG" gives Chinese.
        if (c.toLowerCase(Locale.ROOT).startsWith("zh")) {
            boolean traditional = c.contains("TW") || c.contains("HK") || c.contains("Hant");
            return (traditional ? Language.TraditionalChinese : Language.Chinese).getValue();
        }
        // Otherwise only the language part is tried: "pt-BR" matches "pt".
        String lang = c.split("-")[0];
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i].equalsIgnoreCase(lang)) return Language.values()[i].getValue();
        }
        return Language.English.getValue();
    }

    public static boolean isSimplifiedChinese() {
        Locale locale = Locale.getDefault();
        // True for zh with any country or script except TW, HK and Hant, so zh_SG counts.
        return "zh".equals(locale.getLanguage()) && !"TW".equals(locale.getCountry()) && !"HK".equals(locale.getCountry())
                && !"Hant".equals(locale.getScript());
    }
}
