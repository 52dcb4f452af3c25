/*
 * Maps the device manufacturer string to one of a fixed set of brand constants. getPhoneType tests
 * name prefixes in a fixed order, returns the first match, and falls back to OtherBrands when none
 * fits.
 */
package com.prisavan.module_service.util;

import android.os.Build;

import java.util.Locale;

public enum  PhoneType {
    MI,
    Huawei,
    Samsung,
    OPPO,
    VIVO,
    Meizu,
    Realme,
    OtherBrands,
    ONEPLUS,
    HONOR,
    GOOGLE;

    /**
     * Uppercasing the constant names with this locale keeps the prefixes the same whatever the
     * device's default locale is.
     */
    private  static Locale en=new Locale("en");

    public static PhoneType getPhoneType(){
        String brand= Build.MANUFACTURER.toUpperCase();
        // Order matters because the first matching prefix wins: any manufacturer beginning with
        // MI, REDMI or XIAOMI returns here before later prefixes are tried, e.g. "Xiaomi" becomes
        // "XIAOMI" and yields MI.
        if(brand.startsWith(MI.name().toUpperCase(en)) || brand.startsWith("REDMI")|| brand.startsWith("XIAOMI")){//小米系列手机
            return MI;
        }else if(brand.startsWith(Huawei.name().toUpperCase(en))){//华为系列手机
            return Huawei;
        }else if(brand.startsWith(Samsung.name().toUpperCase(en))){//三星系列手机
            return Samsung;
        }else if(brand.startsWith(OPPO.name().toUpperCase(en))){//oppo系列手机
            return OPPO;
        }else if(brand.startsWith(VIVO.name().toUpperCase(en))){//vivo系列手机
            return VIVO;
        }else if(brand.startsWith(Meizu.name().toUpperCase(en))){//魅族系列手机
            return Meizu;
        }else if(brand.startsWith(Realme.name().toUpperCase(en))){//realme
            return Realme;
        }else if(brand.startsWith(ONEPLUS.name().toUpperCase())){//ONEPLUS
            return ONEPLUS;
        }else if (brand.startsWith(HONOR.name().toUpperCase())){
            return HONOR;
        }else if (brand.startsWith(GOOGLE.name().toUpperCase())){
            return GOOGLE;
        }else{//其他品牌
            return OtherBrands;
        }
    }
}
