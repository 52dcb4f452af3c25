/* Stand-in for the vendor AI SDK's com.qw.lib data model (not served): a drawing style of the AI image service. */
package com.qw.lib.data;

public class DrawStyle {
    private final String styleName;
    private final int styleId;
    private final String iconUrl;

    public DrawStyle(String styleName, int styleId, String iconUrl) {
        this.styleName = styleName;
        this.styleId = styleId;
        this.iconUrl = iconUrl;
    }

    public String getStyleName() { return styleName; }
    public int getStyleId() { return styleId; }
    public String getIconUrl() { return iconUrl; }
}
