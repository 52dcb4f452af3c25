/* Stand-in for the vendor AI SDK's com.qw.lib data model (not served): AI agents listed by the service. */
package com.qw.lib.data;

import java.util.ArrayList;

/**
 * Nested AiSmart stores eighteen values in final fields through its constructor, and each getter
 * returns its field unchanged; the tags list is stored and returned as the same reference, without
 * a copy.
 */
public class Agent {
    public static class Data {
        public static class AiSmart {
            private final String icon, imageUrl;
            private final int themeId, typeId;
            private final String vip, freeText, textAuto, textRefuse;
            private final int max, min, auth;
            private final String displayName;
            private final ArrayList<String> tags;
            private final String fromLanguage;
            private final int agentId, popularity;
            private final String tagChineseName, tagEnglishName;

            public AiSmart(String icon, String imageUrl, int themeId, int typeId, String vip, String freeText, String textAuto,
                    String textRefuse, int max, int min, int auth, String displayName, ArrayList<String> tags, String fromLanguage,
                    int agentId, int popularity, String tagChineseName, String tagEnglishName) {
                this.icon = icon;
                this.imageUrl = imageUrl;
                this.themeId = themeId;
                this.typeId = typeId;
                this.vip = vip;
                this.freeText = freeText;
                this.textAuto = textAuto;
                this.textRefuse = textRefuse;
                this.max = max;
                this.min = min;
                this.auth = auth;
                this.displayName = displayName;
                this.tags = tags;
                this.fromLanguage = fromLanguage;
                this.agentId = agentId;
                this.popularity = popularity;
                this.tagChineseName = tagChineseName;
                this.tagEnglishName = tagEnglishName;
            }

            public String getIcon() { return icon; }
            public String getImageUrl() { return imageUrl; }
            public int getThemeId() { return themeId; }
            public int getTypeId() { return typeId; }
            public String getVip() { return vip; }
            public String getFreeText() { return freeText; }
            public String getTextAuto() { return textAuto; }
            public String getTextRefuse() { return textRefuse; }
            public int getMax() { return max; }
            public int getMin() { return min; }
            public int getAuth() { return auth; }
            public String getDisplayName() { return displayName; }
            public ArrayList<String> getTags() { return tags; }
            public String getFromLanguage() { return fromLanguage; }
            public int getAgentId() { return agentId; }
            public int getPopularity() { return popularity; }
            public String getTagChineseName() { return tagChineseName; }
            public String getTagEnglishName() { return tagEnglishName; }
        }
    }
}
