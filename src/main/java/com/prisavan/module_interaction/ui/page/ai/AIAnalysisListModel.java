/*
 * Loads the AI health analysis records for the signed-in user, user profile and bound device from
 * the local database, then shows them newest first in an observable list bound to the row layout.
 * While loading, it marks the first record of each month so the row can show a month heading, and
 * keeps those flags in a map that `showTitle` reads. Taps on a row are posted on the EventBus when
 * the record has a result, and two helpers format times for display.
 */
package com.prisavan.module_interaction.ui.page.ai;

import android.app.Application;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.bean.AiHealth;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;

public class AIAnalysisListModel extends MyBaseViewModel {
    /**
     * Replaced as a whole by `initData` through `clearAndAddAll`, so rows always match the last
     * query result.
     */
    public final MyObservableArrayList<AiHealth> items = new MyObservableArrayList<>();
    /**
     * Each row gets its record as `item` and this view model as `vm`, so the row layout can reach
     * this model's public methods.
     */
    public final ItemBinding<AiHealth> itemBinding = ItemBinding.<AiHealth>of(BR.item, R.layout.view_ai_health_analysis)
            .bindExtra(BR.vm, this);
    /**
     * Keyed by record id and rebuilt on each load. Ids not yet loaded read as false, and a
     * duplicate id keeps the value from its last occurrence.
     */
    private final Map<Long, Boolean> titleVisibilityMap = new HashMap<>();
    /**
     * One pattern serves both the grouping key in `initData` and the heading text from
     * `getTimeItemTitle`, so a heading always matches the group it starts.
     */
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

    public AIAnalysisListModel(Application application) {
        super(application);
        // The query starts as soon as the model is built, so the list fills in asynchronously
        // after construction.
        initData();
    }

    /**
     * Returns false for null and for any record not yet seen by a load, so rows bound before the
     * query finishes show no heading.
     */
    public Boolean showTitle(AiHealth aiHealth) {
        if(aiHealth==null){
            return  false;
        }
        Boolean flag = titleVisibilityMap.get(aiHealth.id);
        return flag != null ? flag : false;
    }
    /**
     * Treats the value as epoch milliseconds and returns "yyyy-MM" in the default locale, or an
     * empty string for null.
     */
    public String getTimeItemTitle(Long timestamp) {
        if(timestamp==null){
            return  "";
        }
        Date date = new Date(timestamp);
        return monthFormat.format(date);
    }

    public void initData() {
        // The user and device ids are read on the calling thread when the query is built. The
        // subscriber then runs on the main thread, which is the only thread that touches the map
        // and list.
        DatabaseManager.database().aiHealthLocal().select(SecurityContextHolder.getUser().id, SecurityContextHolder.getUser().userInfoId, DeviceBindManager.getBindDevice().getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aiTalks -> {
                            // Clearing first stops headings from a previous load from sticking to
                            // ids that are no longer present.
                            titleVisibilityMap.clear();
                            // Sorts ascending by time and then reverses, giving newest first.
                            // Records with equal times end up in the reverse of their stable
                            // sorted order.
                            Collections.sort(aiTalks, (o1, o2) -> Long.compare(o1.time, o2.time));
                            Collections.reverse(aiTalks);
                            // Only the first entry of each month shows the month title
                            String lastMonth = null;
                            // Because the list is newest first, the first record met in each month
                            // is its latest one. For example, two records in one month followed by
                            // one in the month before get true, false, true.
                            for (AiHealth aiHealth : aiTalks) {
                                String currentMonth = monthFormat.format(new Date(aiHealth.time));
                                if (!currentMonth.equals(lastMonth)) {
                                    titleVisibilityMap.put(aiHealth.id, true);
                                    lastMonth = currentMonth;
                                } else {
                                    titleVisibilityMap.put(aiHealth.id, false);
                                }
                            }
                            // The list is published only after the map is complete, so each row's
                            // `showTitle` lookup already has its answer.
                            items.clearAndAddAll(aiTalks);
                            DeviceLogger.info("【healthDataAnalysisCompleted】 success" + items.toString());
                        },
                        error -> DeviceLogger.error("【healthDataAnalysisCompleted】 error", error)
                );
    }

    /**
     * Posts only when the record has a result. The id is narrowed to int, so values outside the
     * int range wrap.
     */
    public void clickAiHealthItem(AiHealth aiHealth) {
        DeviceLogger.info("【healthDataAnalysisCompleted】 success9999999" + aiHealth);
        if (aiHealth != null && aiHealth.result != null) {
            EventBus.getDefault().post(new AIAnalysisDetailActivity.ItemClickEvent((int) aiHealth.id, aiHealth));
        }
    }

    /**
     * If the value falls on today's calendar day (compared as yyyy-MM-dd strings), the output is
     * the localized "today" text plus HH:mm. Otherwise it is "MM-dd HH:mm" with English month
     * digits. A null argument throws a NullPointerException when it is unboxed.
     */
    public String formatDate_MM_HH_mm(Long mills) {
        Date date = new Date(mills);
        StringBuffer sb = new StringBuffer();
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM-dd", Locale.ENGLISH);
        String dateStr = DateUtils.formatDate_yyyy_MM_dd(date);
        String dateStr2 = DateUtils.formatDate_yyyy_MM_dd(new Date());
        if (dateStr.equals(dateStr2)) {
            sb.append(ResourceUtils.getString(R.string.app_main_workouts_date_today));
        } else {
            sb.append(simpleDateFormat1.format(date));
        }
        sb.append(" ");
        sb.append(DateUtils.formatDateHHmm(date));
        return sb.toString();
    }
}
