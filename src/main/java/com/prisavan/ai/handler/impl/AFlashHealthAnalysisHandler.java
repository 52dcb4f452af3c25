/*
 * Sends a HealthData snapshot to the AFlash analyzeData service as JSON, then passes the reply to
 * both the watch firmware (through BluetoothSDK) and the app (through AiCenter). start builds the
 * payload with toJSONObject and hands over the onSuccess and onFailure lambdas. onSuccess parses
 * the reply with Gson into a wrapper, then copies the report fields into a HealthAnalysisResult.
 * Null input, a synchronous exception, an unparsable reply and a service error all end in failed.
 * Once cancel has set isCanceled, failed and onSuccess report nothing.
 */
package com.prisavan.ai.handler.impl;

import com.google.gson.Gson;
import com.prisavan.ai.AiCenter;
import com.prisavan.ai.Error;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.HealthAnalysisResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.HealthData;
import com.ralvomex.lib.AFlash;
import com.qw.lib.data.ErrorCode;
import com.qw.lib.data.SubscriptionInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.json.JSONArray;
import org.json.JSONObject;

public class AFlashHealthAnalysisHandler {
    private static String TAG = "AFlashHealthAnalysisHandler";
    /**
     * Set only by cancel and never cleared, so after one cancel this instance stays silent for
     * every later start.
     */
    private boolean isCanceled = false;

    // start
    public void start(HealthData healthData) {
        // A null snapshot is reported as AiHealthDataNull to firmware and app without contacting
        // the service.
        if (healthData == null) {
            failed(Error.AiHealthDataNull, AiCenter.getInstance().getErrorMessageForCode(Error.AiHealthDataNull));
            return;
        }

        // The request id is the current epoch time in milliseconds as text, so two calls in the
        // same millisecond share an id.
        String requestId = System.currentTimeMillis() + "";
        // An empty string stands in for the device id when AiCenter has no device info yet.
        String deviceId = AiCenter.getInstance().getDeviceInfo() != null ? AiCenter.getInstance().getDeviceInfo().getId() : "";
        JSONObject map = toJSONObject(healthData);
        AiCenter.i(TAG, "开始生成报告：" + map);
        try {
            AFlash.Companion.getInstance().analyzeData(
                    AiCenter.getInstance().getContext(),
                    requestId,
                    deviceId,
                    null,
                    map,
                    onSuccess,
                    onFailure
            );
        } catch (Exception e) {
            // Only exceptions thrown synchronously by analyzeData land here; they are reported as
            // code -1 with the message looked up for that code.
            e.printStackTrace();
            failed(-1, AiCenter.getInstance().getErrorMessageForCode(-1));
            AiCenter.e(TAG,  "请求分析健康数据移除：" + e.getMessage());
        }

    }

    /**
     * The firmware always gets the message looked up from the code, while the app gets the message
     * passed in, which for service errors is the service's own text.
     */
    private void failed(int error, String message) {
        if (isCanceled) return;
        // 给固件设置结果
        BluetoothSDK.setAiHealthAnalysisResult(null, error, AiCenter.getInstance().getErrorMessageForCode(error));
        // 回调APP结果
        AiCenter.getInstance().healthDataAnalysisCompleted(null, error, message);
    }

    /**
     * Gson maps JSON keys to field names as written, so the reply must hold a top-level
     * "HealthDataAnalysisReport" object; if that key is absent, the getter returns null and the
     * reply counts as a failure.
     */
    private class HealthDataAnalysisWrapper {
        private HealthDataAnalysisReport HealthDataAnalysisReport;

        public HealthDataAnalysisReport getHealthDataAnalysisReport() {
            return HealthDataAnalysisReport;
        }

        public void setHealthDataAnalysisReport(HealthDataAnalysisReport healthDataAnalysisReport) {
            HealthDataAnalysisReport = healthDataAnalysisReport;
        }
    }

    /**
     * The capitalised field names are the exact JSON keys Gson matches, such as "Sleep" or
     * "Conclusion"; all values are read as strings, and absent keys stay null.
     */
    private class HealthDataAnalysisReport {
        private String Sleep;
        private String HeartRate;
        private String BloodOxygen;
        private String Steps;
        private String BloodPressure;
        private String Stress;
        private String PAI;
        private String Weight;
        private String Conclusion;

        public String getSleep() {
            return Sleep;
        }

        public void setSleep(String sleep) {
            Sleep = sleep;
        }

        public String getHeartRate() {
            return HeartRate;
        }

        public void setHeartRate(String heartRate) {
            HeartRate = heartRate;
        }

        public String getBloodOxygen() {
            return BloodOxygen;
        }

        public void setBloodOxygen(String bloodOxygen) {
            BloodOxygen = bloodOxygen;
        }

        public String getSteps() {
            return Steps;
        }

        public void setSteps(String steps) {
            Steps = steps;
        }

        public String getBloodPressure() {
            return BloodPressure;
        }

        public void setBloodPressure(String bloodPressure) {
            BloodPressure = bloodPressure;
        }

        public String getStress() {
            return Stress;
        }

        public void setStress(String stress) {
            Stress = stress;
        }

        public String getPAI() {
            return PAI;
        }

        public void setPAI(String PAI) {
            this.PAI = PAI;
        }

        public String getWeight() {
            return Weight;
        }

        public void setWeight(String weight) {
            Weight = weight;
        }

        public String getConclusion() {
            return Conclusion;
        }

        public void setConclusion(String conclusion) {
            Conclusion = conclusion;
        }
    }

    // 成功回调
    private Function3<String, String, SubscriptionInfo, Unit> onSuccess = (requestId, data, subscriptionInfo) -> {
        // The reply is logged before the cancel check, so canceled results still appear in the
        // log.
        AiCenter.i(TAG, "成功了，数据：" + data);
        if (isCanceled) return Unit.INSTANCE;
        if (data == null) {
            failed(Error.AiHealthAnalysisResultNull, AiCenter.getInstance().getErrorMessageForCode(Error.AiHealthAnalysisResultNull));
        } else {
            // Every literal newline character is removed from the whole reply before parsing,
            // including any inside string values.
            data = data.replace("\n", "");
            HealthDataAnalysisWrapper wrapper = null;
            try {
                // Parse errors are swallowed and leave wrapper null, which the next check turns
                // into AiHealthAnalysisResultNull.
                wrapper = new Gson().fromJson(data, HealthDataAnalysisWrapper.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A malformed reply and a reply without the report object get the same error code as a
            // null reply.
            if (wrapper != null && wrapper.getHealthDataAnalysisReport() != null) {
                HealthDataAnalysisReport report = wrapper.getHealthDataAnalysisReport();
                // Field names differ between the two types: Steps goes to step, BloodOxygen to
                // SpO2, BloodPressure to bp and Conclusion to summary; null report fields are
                // copied as null.
                HealthAnalysisResult result = new HealthAnalysisResult();
                result.setStep(report.getSteps());
                result.setSleep(report.getSleep());
                result.setHeartRate(report.getHeartRate());
                result.setSpO2(report.getBloodOxygen());
                result.setBp(report.getBloodPressure());
                result.setStress(report.getStress());
                result.setPAI(report.getPAI());
                result.setWeight(report.getWeight());
                result.setSummary(report.getConclusion());

                // 给固件设置结果
                BluetoothSDK.setAiHealthAnalysisResult(result, 0, null);
                // 回调APP结果
                AiCenter.getInstance().healthDataAnalysisCompleted(result, 0, null);
            } else {
                failed(Error.AiHealthAnalysisResultNull, AiCenter.getInstance().getErrorMessageForCode(Error.AiHealthAnalysisResultNull));
            }
        }
        return Unit.INSTANCE;
    };

    // 失败回调
    private Function2<String, ErrorCode, Unit> onFailure = (requestId, errorCode) -> {
        // Default used when getCode() is not an integer.
        int code = Error.AiModelError;
        // The code arrives as a string; it is logged before conversion so the raw value is kept.
        AiCenter.e(TAG, "出错了：code: " + errorCode.getCode() + ", msg: " + errorCode.getMessage());
        try {
            // For example, "1005" becomes 1005, while a non-numeric or null code throws and leaves
            // AiModelError in place.
            code = Integer.parseInt(errorCode.getCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        failed(code, errorCode.getMessage());
        return Unit.INSTANCE;
    };

    /**
     * Only suppresses reporting; a request already sent is not stopped and its callback still
     * runs.
     */
    public void cancel() {
        isCanceled = true;
    }

    // region 内部方法

    private JSONObject toJSONObject(HealthData healthData) {
        // Every payload carries analysisType 1; with a null daily list the request holds nothing
        // else.
        JSONObject map = new JSONObject();
        try {
            map.put("analysisType", 1);
            if (healthData.getDailyDataList() != null) {
                JSONArray data = new JSONArray();
                for (HealthData.DailyData dailyData : healthData.getDailyDataList()) {
                    JSONObject item = new JSONObject();
                    // getDay is an offset in days back from today, turned into a calendar date
                    // string.
                    item.put("day", getDateMinusNDays(dailyData.getDay()));
                    // Gender, age, weight and height are the same for every day and are repeated
                    // in each item.
                    item.put("gender", healthData.getGender());
                    item.put("age", healthData.getAge());
                    item.put("weight", healthData.getWeight());
                    item.put("height", healthData.getHeight());
                    // Zero or negative values count as missing and the key is left out.
                    if (dailyData.getStep() > 0) item.put("step", dailyData.getStep());
                    // Heart rate is sent as "min/max/avg" only when all three are positive; for
                    // example, 55, 120 and 72 give "55/120/72".
                    if (dailyData.getMinHr() > 0 && dailyData.getMaxHr() > 0 && dailyData.getAvgHr() > 0)
                        item.put("hr", dailyData.getMinHr() + "/" + dailyData.getMaxHr() + "/" + dailyData.getAvgHr());
                    if (dailyData.getMinSpO2() > 0 && dailyData.getMaxSpO2() > 0 && dailyData.getAvgSpO2() > 0)
                        item.put("sao2", dailyData.getMinSpO2() + "/" + dailyData.getMaxSpO2() + "/" + dailyData.getAvgSpO2());
                    if (dailyData.getMinStress() > 0 && dailyData.getMaxStress() > 0 && dailyData.getAvgStress() > 0)
                        item.put("stress", dailyData.getMinStress() + "/" + dailyData.getMaxStress() + "/" + dailyData.getAvgStress());
                    if (dailyData.getSleep() > 0) item.put("sleep", dailyData.getSleep() + "");
                    // Blood pressure entries are checked for null only and are sent as
                    // "systolic/diastolic"; for example, 120 and 80 give "120/80".
                    if (dailyData.getMinBP() != null)
                        item.put("pressureLow", dailyData.getMinBP().getSystolic() + "/" + dailyData.getMinBP().getDiastolic());
                    if (dailyData.getMaxBP() != null)
                        item.put("pressureHigh", dailyData.getMaxBP().getSystolic() + "/" + dailyData.getMaxBP().getDiastolic());
                    if (dailyData.getAvgBP() != null)
                        item.put("pressureAvg", dailyData.getAvgBP().getSystolic() + "/" + dailyData.getAvgBP().getDiastolic());
                    if (dailyData.getPAI() > 0) item.put("pai", dailyData.getPAI() + "");
                    data.put(item);
                }
                map.put("data", data);
            }

        } catch (Exception e) {
            // An exception inside the loop skips the put of "data", so the returned map then holds
            // only analysisType.
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Subtracts n days from now in the default time zone: n = 0 gives today and n = 1 gives
     * yesterday, formatted as yyyy-MM-dd.
     */
    private String getDateMinusNDays(int n) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -n);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    // endregion
}
