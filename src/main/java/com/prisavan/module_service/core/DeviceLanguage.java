/*
 * Lists the app's selectable display languages, each with the code it carries, plus FOLLOW with an
 * empty code meaning follow the system. getDefault maps the device's default Locale to one of
 * these constants. Chinese locales are split into simplified and traditional by inspecting the BCP
 * 47 language tag. Every other language is matched against a code, and English is returned when
 * nothing matches. getDefault never returns FOLLOW.
 */
package com.prisavan.module_service.core;

import android.text.TextUtils;

import com.prisavan.module_service.util.DeviceLogger;

import java.util.Locale;

/**
 *
 * Android手机兼容的语言列表
 * 1、Simplified Chinese（China）（简体中文-中国）支持语言：zh-Hans
 * 2、English（英语）支持语言：en
 * 3、Spanish（西班牙语）支持语言：es
 * 4、Italian（意大利语）支持语言：it
 * 5、Hindi（印地语）支持语言：hi
 * 6、Polish（波兰语）支持语言：pl
 * 7、Czech（捷克语）支持语言：cs
 * 8、Traditional Chinese（繁体中文）支持语言：zh-Hant
 * 9、Bengali(孟加拉语）支持语言：bn
 * 10、German（德语）支持语言：de
 * 11、French（法语）支持语言：fr
 * 12、Arabic（阿拉伯语）支持语言：ar
 * 13、Indonesian（印度尼西亚语）支持语言：id
 * 14、Thai（泰语）支持语言：th
 * 15.Portuguese, Portugal (葡萄牙语)支持语言：pt
 * 16.Russian (俄语）支持语言：ru
 * 17.Vietnamese (越南语）支持语言：vi
 * 18.Turkish (土耳其语）支持语言：tr
 * 19.Korean (韩语)支持语言：ko
 * 20.Hebrew (希伯来语）支持语言：iw
 * 21.Persian（波斯语）支持语言：fa
 * 22.Khmer (高棉语）支持语言：km
 * 23.Japanese (日语）支持语言：ja
 * 24.Dutch (荷兰语）支持语言：nl
 * 25.Malay (马来语）支持语言：ms
 * 26.Ukrainian (乌克兰语）支持语言：uk
 * 27.Slovak （斯洛伐克语）支持语言：sk
 * 28.Romanian （罗马尼亚语）支持语言：ro
 * 29.Hungarian （匈牙利语）支持语言：hu
 * 30.Slovenian （斯洛文尼亚语）支持语言：sl
 * 31.Croatian （克罗地亚语）支持语言：hr
 * 32.Bulgarian （保加利亚语）支持语言：bg
 * 33.Danish (丹麦语）支持语言：da
 * 34.Greek （希腊语）支持语言：el
 *
 **/

public enum DeviceLanguage {
    /**
     * The empty code stands for no fixed language; no branch of getDefault yields this constant.
     */
    FOLLOW(""),//跟随系统
    CHINESE("zh-Hans"),//简体中文-中国
    ENGLISH("en"),//英语
    SPANISH("es"),//西班牙语
    ITALIAN("it"),//意大利语
    HINDI("hi"),//印地语
    POLISH("pl"),//波兰语
    CZECH("cs"),//捷克语
    TRADITIONAL_CHINESE("zh-Hant"),//繁体中文
    BENGALI("bn"),//孟加拉语支持语言
    GERMAN("de"),//德语
    FRENCH("fr"),//法语
    ARABIC("ar"),//阿拉伯语
    INDONESIAN("id"),//印度尼西亚语
    THAI("th"),//泰语
    PORTUGUESE("pt"),//葡萄牙语
    RUSSIAN("ru"),//俄语
    VIETNAMESE("vi"),//越南语
    TURKISH("tr"),//土耳其语
    HEBREW("he"),//希伯来语
    PERSIAN("fa"),//波斯语
    KHMER("km"),//高棉语
    KOREN("ko"),//韩语
    JAPANESE("ja"),//日语
    NETHERLANDS("nl"),//荷兰语
    MALAYSIA("ms"),//马来西亚语
    UKRAINE("uk"),//乌克兰语
    SLOVAK("sk"),//斯洛伐克语
    ROMANIAN("ro"),//罗马尼亚语
    HUNGARIAN("hu"),//匈牙利语
    SLOVENIAN("sl"),//斯洛文尼亚语
    CROATIAN("hr"),//克罗地亚语
    BULGARIAN("bg"),//保加利亚语
    DANISH("da"),//丹麦语
    GREEK("el");//希腊语

    public final String code;

    DeviceLanguage(String code) {
        this.code = code;
    }

    /**
     * Worked cases: zh-TW gives the tag "zh-TW", which ends with "TW", so the result is
     * TRADITIONAL_CHINESE. zh-CN gives CHINESE, es-MX has language "es" and gives SPANISH, and
     * sv-SE matches nothing and gives ENGLISH. The tag is logged twice along with the country and
     * language.
     */
    public static DeviceLanguage getDefault() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();//获取国家代号
        String defaultLanguage = locale.getLanguage();
        //获取语言标签
        String languageTag = locale.toLanguageTag();
        DeviceLogger.info("【获取手机系统语言】toLanguageTag:" + languageTag);
        DeviceLogger.info("【获取手机系统语言】country:" + country + ",defaultLanguage:" + defaultLanguage);
        DeviceLogger.info("【获取手机系统语言】languageTag:" + languageTag);
        // Chinese is resolved from the full tag because the language part alone, "zh", does not
        // tell simplified script from traditional.
        if (defaultLanguage.startsWith("zh")) {
            if (!TextUtils.isEmpty(languageTag)) {
                // "HK" anywhere in the tag, or a tag ending in "TW" or "MO", selects traditional
                // Chinese even without a script subtag.
                if (languageTag.contains("HK") ||
                        languageTag.endsWith("TW") ||
                        languageTag.endsWith("MO")) {
                    return TRADITIONAL_CHINESE;
                }
                // Otherwise the script subtag decides, accepting either a hyphen or an underscore
                // separator. For example, zh-Hant-SG gives TRADITIONAL_CHINESE and zh-SG gives
                // CHINESE.
                return languageTag.startsWith("zh-Hant") || languageTag.startsWith("zh_Hant") ? TRADITIONAL_CHINESE : CHINESE;
            }
            // An empty tag with a Chinese language falls back to simplified.
            return CHINESE;
        } else {
            // English, Italian, German and French are compared by equality against Java Locale
            // constants; the later checks use startsWith on an enum code.
            if (defaultLanguage.equals(Locale.ENGLISH.getLanguage())) {
                return ENGLISH;
            } else if (defaultLanguage.equals(Locale.SIMPLIFIED_CHINESE.getLanguage()) &&
                    country.equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                return CHINESE;
            } else if (defaultLanguage.equals(Locale.TRADITIONAL_CHINESE.getLanguage())) {
                return TRADITIONAL_CHINESE;
            } else if (defaultLanguage.equals(Locale.ITALIAN.getLanguage())) {
                return ITALIAN;
            } else if (defaultLanguage.equals(Locale.GERMAN.getLanguage())) {
                return GERMAN;
            } else if (defaultLanguage.equals(Locale.FRENCH.getLanguage())) {
                return FRENCH;
            } else if (defaultLanguage.startsWith(SPANISH.code)) {
                return SPANISH;
            } else if (defaultLanguage.startsWith(HINDI.code)) {
                return HINDI;
            } else if (defaultLanguage.startsWith(POLISH.code)) {
                return POLISH;
            } else if (defaultLanguage.startsWith(CZECH.code)) {
                return CZECH;
            } else if (defaultLanguage.startsWith(BENGALI.code)) {
                return BENGALI;
            } else if (defaultLanguage.startsWith(ARABIC.code)) {
                return ARABIC;
            } else if (defaultLanguage.startsWith("in")) {//老的印尼
                return INDONESIAN;
            } else if (defaultLanguage.startsWith(THAI.code)) {
                return THAI;
            } else if (defaultLanguage.startsWith(PORTUGUESE.code)) {
                return PORTUGUESE;
            } else if (defaultLanguage.startsWith(RUSSIAN.code)) {
                return RUSSIAN;
            } else if (defaultLanguage.startsWith(VIETNAMESE.code)) {
                return VIETNAMESE;
            } else if (defaultLanguage.startsWith(TURKISH.code)) {
                return TURKISH;
            } else if (defaultLanguage.startsWith(KOREN.code)) {
                return KOREN;
            } else if (defaultLanguage.startsWith("iw")) {//老的语言代码：希伯来
                return HEBREW;
            } else if (defaultLanguage.startsWith(PERSIAN.code)) {
                return PERSIAN;
            } else if (defaultLanguage.startsWith(KHMER.code)) {
                return KHMER;
            } else if (defaultLanguage.startsWith(JAPANESE.code)) {
                return JAPANESE;
            } else if (defaultLanguage.startsWith(NETHERLANDS.code)) {
                return NETHERLANDS;
            } else if (defaultLanguage.startsWith(MALAYSIA.code)) {
                return MALAYSIA;
            } else if (defaultLanguage.startsWith(UKRAINE.code)) {
                return UKRAINE;
            } else if (defaultLanguage.startsWith(SLOVAK.code)) {
                return SLOVAK;
            } else if (defaultLanguage.startsWith(HUNGARIAN.code)) {
                return HUNGARIAN;
            } else if (defaultLanguage.startsWith(ROMANIAN.code)) {
                return ROMANIAN;
            } else if (defaultLanguage.startsWith(SLOVENIAN.code)) {
                return SLOVENIAN;
            } else if (defaultLanguage.startsWith(CROATIAN.code)) {
                return CROATIAN;
            } else if (defaultLanguage.startsWith(BULGARIAN.code)) {
                return BULGARIAN;
            } else if (defaultLanguage.startsWith(DANISH.code)) {
                return DANISH;
            } else if (defaultLanguage.startsWith(GREEK.code)) {
                return GREEK;
            }
            // Any language not matched above, such as "sv", falls back to English.
            return ENGLISH;
        }
    }
}
