/*
 * Loads the stored AI health analyses for the current user and bound device as soon as the model
 * is created, and shows the last record returned. dealData parses a record's JSON result into
 * HealthAnalysisResult. For each section with text it sets that section's content field and turns
 * its show flag on. It also formats the record time for the header, so the layout can hide
 * sections that stay empty.
 */
package com.prisavan.module_interaction.ui.page.ai;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.bean.AiHealth;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.HealthAnalysisResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AIAnalysisDetailModel extends MyBaseViewModel {
    public final ObservableField<String> timeValue = new ObservableField<>("");
    public final ObservableField<String> stepsContent = new ObservableField<>("");
    public final ObservableField<String> heartRateContent = new ObservableField<>("");
    public final ObservableField<String> sleepContent = new ObservableField<>("");
    public final ObservableField<String> spo2Content = new ObservableField<>("");
    public final ObservableField<String> stressContent = new ObservableField<>("");
    public final ObservableField<String> menstrualContent = new ObservableField<>("");
    public final ObservableField<String> paiContent = new ObservableField<>("");
    public final ObservableField<String> weightContent = new ObservableField<>("");
    public final ObservableField<String> bpContent = new ObservableField<>("");
    public final ObservableField<String> summaryContent = new ObservableField<>("");

    public final ObservableField<Boolean> stepsShow = new ObservableField<>(false);
    public final ObservableField<Boolean> heartRateShow = new ObservableField<>(false);
    public final ObservableField<Boolean> sleepShow = new ObservableField<>(false);
    public final ObservableField<Boolean> spo2Show = new ObservableField<>(false);
    public final ObservableField<Boolean> stressShow = new ObservableField<>(false);
    public final ObservableField<Boolean> menstrualShow = new ObservableField<>(false);
    public final ObservableField<Boolean> paiShow = new ObservableField<>(false);
    public final ObservableField<Boolean> weightShow = new ObservableField<>(false);
    public final ObservableField<Boolean> bpShow = new ObservableField<>(false);
    public final ObservableField<Boolean> summaryShow = new ObservableField<>(false);

    public AIAnalysisDetailModel(Application application) {
        super(application);

        // The query starts in the constructor, so the newest record appears without any call from
        // the screen.
        initData();
    }

    public void initData(){

        // Needs a logged-in user and a bound device, since both are dereferenced before the query
        // runs. The query runs on an io thread, and results arrive on the main thread where the
        // bound fields are set.
        DatabaseManager.database().aiHealthLocal()
                .select(SecurityContextHolder.getUser().id,
                        SecurityContextHolder.getUser().userInfoId,
                        DeviceBindManager.getBindDevice().getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aiHealths -> {
                    //显示最新一条分析结果

                    if(aiHealths.size() > 0){
                        // The last element of the list as returned by select is taken as the
                        // newest. An empty list leaves every section hidden.
                        dealData(aiHealths.get(aiHealths.size() - 1));
                    }

                }, throwable -> {
                    DeviceLogger.error("【healthDataAnalysisCompleted】 error",throwable);
                });
    }

    public void dealData(AiHealth aiHealth){
        // aiHealth.result holds the analysis as JSON, and Gson maps it onto HealthAnalysisResult.
        HealthAnalysisResult result = new Gson().fromJson(aiHealth.result, HealthAnalysisResult.class);
        // Only an exactly empty string skips a section. Flags are only ever set to true here, so a
        // section filled by an earlier record keeps its earlier text when a later record leaves it
        // empty.
        if (!"".equals(result.getStep())){
            stepsContent.set(result.getStep());
            stepsShow.set(true);
        }
        if (!"".equals(result.getHeartRate())){
            heartRateContent.set(result.getHeartRate());
            heartRateShow.set(true);
        }
        if (!"".equals(result.getSleep())){
            sleepContent.set(result.getSleep());
            sleepShow.set(true);
        }
        if (!"".equals(result.getSpO2())){
            spo2Content.set(result.getSpO2());
            spo2Show.set(true);
        }
        if (!"".equals(result.getStress())){
            stressContent.set(result.getStress());
            stressShow.set(true);
        }
        if (!"".equals(result.getPAI())){
            paiContent.set(result.getPAI());
            paiShow.set(true);
        }
        if (!"".equals(result.getWeight())){
            weightContent.set(result.getWeight());
            weightShow.set(true);
        }
        if (!"".equals(result.getSummary())){
            summaryContent.set(result.getSummary());
            summaryShow.set(true);
        }

        timeValue.set(formatDate_MM_HH_mm(aiHealth.time));
        DeviceLogger.info("【healthDataAnalysisCompleted】 success6666" +"---"+ result.toString());
    }

    /**
     * Compares both dates as yyyy-MM-dd strings, so "today" means the same calendar day, not the
     * last 24 hours. A time from today gives the today label, then a space and the formatDateHHmm
     * time. Any other day gives an MM-dd month-day instead of the label.
     */
    public String formatDate_MM_HH_mm(Long millis){
        Date date = new Date(millis);
        StringBuffer sb = new StringBuffer();
        Date today = new Date();
        if(DateUtils.formatDate_yyyy_MM_dd(date).equals(DateUtils.formatDate_yyyy_MM_dd(today))){
            sb.append(ResourceUtils.getString(R.string.app_main_workouts_date_today));
        }else {
            sb.append(new SimpleDateFormat("MM-dd", Locale.ENGLISH).format(date));
        }
        return sb.append(" ")
                .append(DateUtils.formatDateHHmm(date))
                .toString();
    }

}
