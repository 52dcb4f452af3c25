/*
 * Holds the state shared with the meeting detail screen: the meeting shown and two flags, both
 * starting false, that the activity sets for whether audio is playing and whether the player panel
 * is visible. It also formats a meeting time as a full date plus hours and minutes.
 */
package com.prisavan.module_interaction.ui.page.ai.meeting;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.bean.AiMeeting;
import com.prisavan.module_service.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AIMeetingDetailModel  extends MyBaseViewModel {
    /**
     * Filled by the activity from its intent extra before the player is built, and read again when
     * sharing.
     */
    public final ObservableField<AiMeeting> aiMeeting = new ObservableField<>();

    public final ObservableField<Boolean> playing = new ObservableField<>(false);
    public final ObservableField<Boolean> showMediaPlayer = new ObservableField<>(false);


    public AIMeetingDetailModel(Application application) {
        super(application);
        initData();
    }

    public void initData(){

    }

    /**
     * Returns "yyyy-MM-dd" with English digits, a space, then the hours and minutes from
     * `DateUtils`. A null argument throws a NullPointerException when it is unboxed.
     */
    public String formatDate_MM_HH_mm(Long mills){
        Date date = new Date(mills);
        StringBuffer sb = new StringBuffer();
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        sb.append(simpleDateFormat1.format(date));
        sb.append(" ");
        sb.append(DateUtils.formatDateHHmm(date));
        return sb.toString();
    }
}
