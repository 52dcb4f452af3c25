package com.prisavan.module_interaction.ui.page.system;

import com.prisavan.module_service.core.DeviceLanguage;

/**
 * One row of the watch language list: native name, localized name, the language and whether it is
 * the one the watch uses.
 */
public class DeviceLanguageBean {
    private String name1;
    private String name2;
    private DeviceLanguage currentLanguage;
    private boolean selected;

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public DeviceLanguage getCurrentLanguage() {
        return currentLanguage;
    }

    public void setCurrentLanguage(DeviceLanguage currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
