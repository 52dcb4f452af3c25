/*
 * Keeps the activity home page's card list: which card types appear, in what order, and whether
 * each is switched on. The list is saved as a JSON array through SPHelper under a key tied to the
 * bound device. getCardTypeList reads it back, drops cards the current user or device cannot show,
 * and falls back to a default set. setCardTypeList writes it and carries over saved entries the
 * caller left out. Every save ends in refreshLiveData, which pushes the enabled card types into
 * one shared static LiveData for observers.
 */
package com.prisavan.module_interaction.core;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_service.bean.ProductConfigs;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.JsonArrayIterable;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//活动首页卡片管理类
public class ActivityCardManager {

    //获取所有开启的卡片列表
    private static final MutableLiveData<List<CardType>> enabledCardListLiveData = new MutableLiveData<>(Collections.emptyList());

    /**
     * Recomputes the list before returning, so a new observer sees the current settings rather
     * than the initial empty list; every call returns the same LiveData instance.
     */
    public static LiveData<List<CardType>> getEnabledCardListLiveData() {
        refreshLiveData();
        return enabledCardListLiveData;
    }

    /**
     * Keeps only pairs whose second value is true, in the order getCardTypeList returns them.
     * setValue requires the main thread; any failure, including one raised off it, is caught and
     * logged and leaves the previous value in place.
     */
    public static void refreshLiveData() {
        try {
            Logger.Companion.info("【刷新首页卡片】进来了");
            List<Pair<CardType, Boolean>> cardTypeList = getCardTypeList();
            List<CardType> tempList = new ArrayList<>();
            for (Pair<CardType, Boolean> typeBooleanPair : cardTypeList) {
                if (typeBooleanPair.second) {
                    tempList.add(typeBooleanPair.first);
                }
            }
            enabledCardListLiveData.setValue(tempList);
        } catch (Exception e) {
            Logger.Companion.error("【刷新首页卡片】catch error", e);
        }
    }

    //获取卡片列表
    public static List<Pair<CardType, Boolean>> getCardTypeList() {
        // Any exception while reading ends in the catch below and yields an empty list, not the
        // default set. Examples are a malformed stored string or an entry whose name is not a
        // CardType constant.
        try {
            // female stays false when no user is logged in, which hides MENSTRUAL both in the
            // filter and in the defaults.
            boolean female = false;
            User user = SecurityContextHolder.getUser();
            if (user != null) {
                female = User.isFemale(user.info_sex);
            }
            List<Pair<CardType, Boolean>> resultList = new ArrayList<>();
            // Entries are kept in stored order; a null or empty string skips straight to the
            // defaults.
            final String jsonStr = SPHelper.Companion.getString(getSpKey(), null);
            ProductConfigs config = DeviceConfigManager.getProductConfigs();
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONArray jsonArray = new JSONArray(jsonStr);
                for (JSONObject jsonObject : new JsonArrayIterable(jsonArray)) {
                    Pair<CardType, Boolean> pair = fromJsonObject(jsonObject);
                    // HEART_RATE and SLEEP always pass, and BP needs the product config flag
                    // whether or not a device is bound. STRESS, SPO2 and MENSTRUAL need their flag
                    // only while a device is bound and pass otherwise; MENSTRUAL also needs a
                    // female user. PAI needs a bound device with workout version 2. Dropped
                    // entries stay in storage untouched.
                    switch (pair.first) {
                        case BP:
                            if (config != null && config.getHasBloodPressure()) {
                                resultList.add(pair);
                            }
                            break;
                        case STRESS:
                            if (DeviceBindManager.getBindDevice() != null) {
                                if (config != null && config.getHasStress()) {
                                    resultList.add(pair);
                                }
                            } else {
                                resultList.add(pair);
                            }
                            break;
                        case SPO2:
                            if (DeviceBindManager.getBindDevice() != null) {
                                if (config != null && config.getHasSpO2()) {
                                    resultList.add(pair);
                                }
                            } else {
                                resultList.add(pair);
                            }
                            break;
                        case MENSTRUAL:
                            if (female) {
                                if (DeviceBindManager.getBindDevice() != null) {
                                    if (config != null && config.getHasPhysiologicalCycle()) {
                                        resultList.add(pair);
                                    }
                                } else {
                                    resultList.add(pair);
                                }
                            }
                            break;
                        case PAI:
                            if (DeviceBindManager.getBindDevice() != null) {
                                if (DeviceConfigManager.getProductConfigs().getWorkoutVersion() == 2) {
                                    resultList.add(pair);
                                }
                            }
                            break;
                        case HEART_RATE:
                            resultList.add(pair);
                            break;
                        case SLEEP:
                            resultList.add(pair);
                            break;
                    }
                }
            }
            // Also reached when stored entries exist but every one was filtered out. The defaults
            // are all enabled and checked through DeviceDifferenceManager instead of the
            // ProductConfigs flags used above. Nothing here is written back to storage.
            if (resultList.isEmpty()) {
                //默认开启所有
                resultList.add(new Pair<>(CardType.HEART_RATE, true));
                resultList.add(new Pair<>(CardType.SLEEP, true));
                if (DeviceBindManager.getBindDevice() != null) {
                    if (DeviceDifferenceManager.hasSpo2Feature()) {
                        resultList.add(new Pair<>(CardType.SPO2, true));
                    }
                } else {
                    resultList.add(new Pair<>(CardType.SPO2, true));
                }

                // The BP default depends only on the feature check, whether or not a device is
                // bound.
                if (DeviceDifferenceManager.hasBloodPressureFeature()) {
                    resultList.add(new Pair<>(CardType.BP, true));
                }
                if (DeviceBindManager.getBindDevice() != null) {
                    if (DeviceDifferenceManager.hasStressFeature()) {
                        resultList.add(new Pair<>(CardType.STRESS, true));
                    }
                } else {
                    resultList.add(new Pair<>(CardType.STRESS, true));
                }
                if (female) {
                    if (DeviceBindManager.getBindDevice() != null) {
                        if (DeviceDifferenceManager.hasPhysiologicalFeature()) {
                            resultList.add(new Pair<>(CardType.MENSTRUAL, true));
                        }
                    } else {
                        resultList.add(new Pair<>(CardType.MENSTRUAL, true));
                    }
                }
                if (DeviceBindManager.getBindDevice() != null) {
                    if (DeviceConfigManager.getProductConfigs().getWorkoutVersion() == 2) {
                        resultList.add(new Pair<>(CardType.PAI, true));
                    }
                }
            }
            return resultList;
        } catch (Exception e) {
            Logger.Companion.error("【读取首页卡片】catch error", e);
            return Collections.emptyList();
        }
    }

    //设置卡片列表
    public static void setCardTypeList(List<Pair<CardType, Boolean>> list) {
        // Saves the caller's list in its order, then appends an entry for each of PAI, MENSTRUAL,
        // BP, STRESS and SPO2 that the list lacks, so cards hidden by getCardTypeList keep their
        // setting. HEART_RATE and SLEEP are not carried over. Example: stored [HEART_RATE on, BP
        // off] on a device without blood pressure, and the user saves [HEART_RATE off]. The result
        // is [HEART_RATE off, PAI on, MENSTRUAL on, BP off, STRESS on, SPO2 on].
        try {
            JSONArray jsonArray = new JSONArray();
            boolean hasPai = false;
            boolean hasBloodPressure = false;
            boolean hasStress = false;
            boolean hasSpo2 = false;
            boolean hasMenstrual = false;
            // Read before anything is written, so the old entries are still available for the
            // carry-over below.
            final String jsonStr = SPHelper.Companion.getString(getSpKey(), null);
            for (Pair<CardType, Boolean> pair : list) {
                if (pair.first == CardType.PAI) {
                    hasPai = true;
                }
                if (pair.first == CardType.MENSTRUAL) {
                    hasMenstrual = true;
                }
                if (pair.first == CardType.BP) {
                    hasBloodPressure = true;
                }
                if (pair.first == CardType.SPO2) {
                    hasSpo2 = true;
                }
                if (pair.first == CardType.STRESS) {
                    hasStress = true;
                }
                jsonArray.put(toJsonObject(pair));
            }
            // If a stored entry for the type exists, its JSON object is copied as is, enabled flag
            // included; otherwise an enabled entry is added. The four blocks below repeat this for
            // their own types, each re-parsing the stored string.
            if (!hasPai) {
                if (!TextUtils.isEmpty(jsonStr)) {
                    JSONArray array = new JSONArray(jsonStr);
                    for (JSONObject json : new JsonArrayIterable(array)) {
                        Pair<CardType, Boolean> pair = fromJsonObject(json);
                        if (pair.first == CardType.PAI) {
                            jsonArray.put(json);
                            hasPai = true;
                            break;
                        }
                    }
                }
                if (!hasPai) {
                    jsonArray.put(toJsonObject(new Pair<>(CardType.PAI, true)));
                }
            }
            if (!hasMenstrual) {
                if (!TextUtils.isEmpty(jsonStr)) {
                    JSONArray array = new JSONArray(jsonStr);
                    for (JSONObject json : new JsonArrayIterable(array)) {
                        Pair<CardType, Boolean> pair = fromJsonObject(json);
                        if (pair.first == CardType.MENSTRUAL) {
                            jsonArray.put(json);
                            hasMenstrual = true;
                            break;
                        }
                    }
                }
                if (!hasMenstrual) {
                    jsonArray.put(toJsonObject(new Pair<>(CardType.MENSTRUAL, true)));
                }
            }

            if (!hasBloodPressure) {
                if (!TextUtils.isEmpty(jsonStr)) {
                    JSONArray array = new JSONArray(jsonStr);
                    for (JSONObject json : new JsonArrayIterable(array)) {
                        Pair<CardType, Boolean> pair = fromJsonObject(json);
                        if (pair.first == CardType.BP) {
                            jsonArray.put(json);
                            hasBloodPressure = true;
                            break;
                        }
                    }
                }
                if (!hasBloodPressure) {
                    jsonArray.put(toJsonObject(new Pair<>(CardType.BP, true)));
                }
            }

            if (!hasStress) {
                if (!TextUtils.isEmpty(jsonStr)) {
                    JSONArray array = new JSONArray(jsonStr);
                    for (JSONObject json : new JsonArrayIterable(array)) {
                        Pair<CardType, Boolean> pair = fromJsonObject(json);
                        if (pair.first == CardType.STRESS) {
                            jsonArray.put(json);
                            hasStress = true;
                            break;
                        }
                    }
                }
                if (!hasStress) {
                    jsonArray.put(toJsonObject(new Pair<>(CardType.STRESS, true)));
                }
            }

            if (!hasSpo2) {
                if (!TextUtils.isEmpty(jsonStr)) {
                    JSONArray array = new JSONArray(jsonStr);
                    for (JSONObject json : new JsonArrayIterable(array)) {
                        Pair<CardType, Boolean> pair = fromJsonObject(json);
                        if (pair.first == CardType.SPO2) {
                            jsonArray.put(json);
                            hasSpo2 = true;
                            break;
                        }
                    }
                }
                if (!hasSpo2) {
                    jsonArray.put(toJsonObject(new Pair<>(CardType.SPO2, true)));
                }
            }

            // Reached only when no earlier step threw, so on failure nothing is written; finally
            // still refreshes the LiveData from whatever is stored.
            SPHelper.Companion.putString(getSpKey(), jsonArray.toString());
        } catch (Exception e) {
            Logger.Companion.error("【保存首页卡片】catch error", e);
        } finally {
            refreshLiveData();
        }
    }

    //设备唯一键值
    private static final String SP_KEY = "ActivityCardManager_SP_KEY";

    /**
     * Appends the bound device's MAC to SP_KEY; with no bound device the key is SP_KEY alone. Each
     * device and the unbound state therefore keep separate lists.
     */
    private static String getSpKey() {
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        String devMac = bindDevice != null ? bindDevice.getDeviceMac() : "";
        return SP_KEY + devMac;
    }

    /**
     * Stores the enum constant's name, so SPO2 enabled becomes {"name":"SPO2","enabled":true};
     * renaming a constant makes older stored entries fail to parse.
     */
    private static JSONObject toJsonObject(Pair<CardType, Boolean> pair) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", pair.first.name());
        jsonObject.put("enabled", pair.second);
        return jsonObject;
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name, and getString and getBoolean
     * throw JSONException for a missing key. Callers let these reach their catch blocks.
     */
    private static Pair<CardType, Boolean> fromJsonObject(JSONObject jsonObject) throws JSONException {
        return new Pair<>(CardType.valueOf(jsonObject.getString("name")), jsonObject.getBoolean("enabled"));
    }

    /**
     * Constant names are the stored keys. Declaration order does not set display order, which
     * comes from the stored array or the default sequence.
     */
    public enum CardType {
        HEART_RATE,
        PAI,
        SLEEP,
        SPO2,
        BP,
        STRESS,
        MENSTRUAL;
    }

}
