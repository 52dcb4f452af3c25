package com.prisavan.ai.utils;

public class LocaleUtils{
    /**
     * 将传入的语言区域字符串映射到一个支持的语言区域
     * 如果传入的语言区域字符串不在支持的语言区域列表中，则默认返回 en-US（美式英语）。
     * 传入 null 或空字符串时返回 null。
     *
     * @param localeStr 语言区域字符串
     * @return 支持的语言区域
     */
    public static String toSupportedLocale(String localeStr) {
        if(localeStr == null) {
            return null;
        }

        if (localeStr.equalsIgnoreCase("")) {
            return null;
        } else if (localeStr.startsWith("zh-HK") || localeStr.startsWith("zh-hant")) {
            return "zh-HK";
        } else if (localeStr.startsWith("zh-Hant") || localeStr.startsWith("zh-TW") || localeStr.startsWith("zh-tw")) {
            return "zh-TW";
        } else if (localeStr.startsWith("zh")) {
            return "zh-CN";
        } else if (localeStr.startsWith("en")) {
            return "en-US";
        } else if (localeStr.startsWith("de")) {
            return "de-DE";
        } else if (localeStr.startsWith("es")) {
            return "es-ES";
        } else if (localeStr.startsWith("fr")) {
            return "fr-FR";
        } else if (localeStr.startsWith("it")) {
            return "it-IT";
        } else if (localeStr.startsWith("hi")) {
            return "hi-IN";
        } else if (localeStr.startsWith("pl")) {
            return "pl-PL";
        } else if (localeStr.startsWith("ru")) {
            return "ru-RU";
        } else if (localeStr.startsWith("cs")) {
            return "cs-CZ";
        } else if (localeStr.startsWith("vi")) {
            return "vi-VN";
        } else if (localeStr.startsWith("id")) {
            return "id-ID";
        } else if (localeStr.startsWith("tr")) {
            return "tr-TR";
        } else if (localeStr.startsWith("pt")) {
            return "pt-PT";
        } else if (localeStr.startsWith("th")) {
            return "th-TH";
        } else if (localeStr.startsWith("ar")) {
            return "ar-AE";
        } else if (localeStr.startsWith("bn")) {
            return "bn-IN";
        } else if (localeStr.startsWith("he")) {
            return "he-IL";
        } else if (localeStr.startsWith("km")) {
            return "km-KH";
        } else if (localeStr.startsWith("fa")) {
            return "fa-IR";
        } else if (localeStr.startsWith("ja")) {
            return "ja-JP";
        } else if (localeStr.startsWith("ms")) {
            return "ms-MY";
        } else if (localeStr.startsWith("uk")) {
            return "uk-UA";
        } else if (localeStr.startsWith("nl")) {
            return "nl-NL";
        } else if (localeStr.startsWith("ko")) {
            return "ko-KR";
        } else if (localeStr.startsWith("sk")) {
            return "sk-SK";
        } else if (localeStr.startsWith("hu")) {
            return "hu-HU";
        } else if (localeStr.startsWith("ro")) {
            return "ro-RO";
        } else if (localeStr.startsWith("sl")) {
            return "sl-SI";
        } else if (localeStr.startsWith("bg")) {
            return "bg-BG";
        } else if (localeStr.startsWith("hr")) {
            return "hr-HR";
        } else if (localeStr.startsWith("el")) {
            return "el-GR";
        } else if (localeStr.startsWith("da")) {
            return "da-DK";
        } else {
            return "en-US";
        }
    }
}
