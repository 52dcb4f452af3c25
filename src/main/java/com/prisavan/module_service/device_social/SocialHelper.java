/*
 * Decides two things for the social relay. isFilterOut drops notifications that have a null
 * package, come from this app, or come from one of the listed system, phone or SMS packages.
 * getTypeWithPackageName maps a package to a SocialType by matching it against TYPES in insertion
 * order. The first matching entry wins, so the order of the puts is part of the behaviour.
 */
package com.prisavan.module_service.device_social;

import com.cydetro.android.scaffold.app.Scaffold;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Which notifications the social relay skips, and the watch's social type of an app package
 * when no notification-app list is cached.
 */
class SocialHelper {

    /** Calls and SMS have their own relays; the system and this app are not relayed. */
    private static final String[] FILTERED = {"android", "com.android.systemui", "com.android.phone",
            "com.android.server.telecom", "com.android.dialer", "com.google.android.dialer",
            "com.android.mms", "com.google.android.apps.messaging"};

    /** Package (or a part of it) to type; checked in this order. */
    private static final Map<String, SocialType> TYPES = new LinkedHashMap<>();

    static {
        // Every key is lower-case so it can match the lower-cased package. Keys with a dot match
        // as prefixes: "org.telegram.messenger" starts with "org.telegram", so it gives Telegram.
        TYPES.put("com.whatsapp", SocialType.Whatsapp);
        TYPES.put("com.facebook.orca", SocialType.Messenger);
        TYPES.put("com.facebook.katana", SocialType.Facebook);
        TYPES.put("com.twitter.android", SocialType.Twitter);
        TYPES.put("com.google.android.youtube", SocialType.Youtube);
        TYPES.put("com.instagram.android", SocialType.Instagram);
        TYPES.put("com.skype", SocialType.Skype);
        TYPES.put("com.linkedin.android", SocialType.LinkedIn);
        TYPES.put("jp.naver.line.android", SocialType.Line);
        TYPES.put("com.snapchat.android", SocialType.Snapchat);
        TYPES.put("org.telegram", SocialType.Telegram);
        TYPES.put("com.kakao.talk", SocialType.KakaoTalk);
        TYPES.put("com.tencent.mm", SocialType.Wechat);
        TYPES.put("com.tencent.mobileqq", SocialType.QQ);
        TYPES.put("com.zhiliaoapp.musically", SocialType.Tiktok);
        TYPES.put("com.google.android.gm", SocialType.Gmail);
        TYPES.put("com.pinterest", SocialType.Pinterest);
        TYPES.put("com.truecaller", SocialType.TrueCaller);
        TYPES.put("com.tumblr", SocialType.Tumblr);
        TYPES.put("com.yahoo.mobile.client.android.flickr", SocialType.FlickR);
        TYPES.put("com.vkontakte.android", SocialType.VK);
        TYPES.put("com.viber.voip", SocialType.Viber);
        TYPES.put("com.google.android.talk", SocialType.Hangouts);
        TYPES.put("com.zing.zalo", SocialType.Zalo);
        TYPES.put("com.microsoft.office.outlook", SocialType.Outlook);
        // Keys without a dot match anywhere in the package and are put last, so every prefix entry
        // above is tried first. For example, "com.android.calendar" matches no prefix, then
        // contains "calendar", giving Calendar.
        TYPES.put("calendar", SocialType.Calendar);
        TYPES.put("mail", SocialType.Email);
    }

    /**
     * Packages are matched against the list exactly, so a sub-package such as
     * "com.android.mms.service" is not filtered.
     */
    static boolean isFilterOut(String packageName) {
        if (packageName == null || packageName.equals(Scaffold.getContext().getPackageName())) {
            return true;
        }
        for (String p : FILTERED) {
            if (p.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    static SocialType getTypeWithPackageName(String packageName) {
        if (packageName != null) {
            String p = packageName.toLowerCase(Locale.ROOT);
            for (Map.Entry<String, SocialType> e : TYPES.entrySet()) {
                if (p.startsWith(e.getKey()) || (!e.getKey().contains(".") && p.contains(e.getKey()))) {
                    return e.getValue();
                }
            }
        }
        // Reached for a null package or when no key matches.
        return SocialType.Unknown;
    }
}
