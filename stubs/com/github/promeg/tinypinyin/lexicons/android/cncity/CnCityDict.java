/* Stand-in for TinyPinyin's CnCity lexicon (not served): place names whose first character reads differently from the default (e.g. 重庆 CHONG QING). */
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.HashMap;
import java.util.Map;

public final class CnCityDict implements PinyinDict {
    private static CnCityDict sInstance;
    private final Map<String, String[]> mapping = new HashMap<>();

    private CnCityDict() {
        mapping.put("重庆", new String[]{"CHONG", "QING"});
        mapping.put("长沙", new String[]{"CHANG", "SHA"});
        mapping.put("长春", new String[]{"CHANG", "CHUN"});
        mapping.put("厦门", new String[]{"XIA", "MEN"});
        mapping.put("蚌埠", new String[]{"BENG", "BU"});
        mapping.put("六安", new String[]{"LU", "AN"});
    }

    public static synchronized CnCityDict getInstance(Context context) {
        if (sInstance == null) sInstance = new CnCityDict();
        return sInstance;
    }

    @Override
    public Map<String, String[]> mapping() {
        return mapping;
    }
}
