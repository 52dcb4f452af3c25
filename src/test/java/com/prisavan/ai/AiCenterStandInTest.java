package com.prisavan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.prisavan.ai.event.AiEvent;
import com.prisavan.ai.handler.impl.AFlashHealthAnalysisHandler;
import com.prisavan.ai.handler.impl.AFlashInitSDK;
import com.prisavan.ai.handler.impl.AFlashTextToAnswerTextHandler;
import com.prisavan.ai.handler.model.AiDeviceInfo;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.HealthAnalysisResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.HealthData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/** K9: AiCenter's handlers answer a question and analyse health data through the AFlash cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AiCenterStandInTest {

    @Test
    public void answersQuestionAndAnalysesHealthData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothSDK.init(app, 244);
        AiCenter center = AiCenter.getInstance();
        center.setApplication(app);
        AtomicReference<String> answer = new AtomicReference<>();
        AtomicReference<HealthAnalysisResult> report = new AtomicReference<>();
        center.setAiEvent(new AiEvent() {
            @Override
            public void deviceShowingAiAnswer(String answerText, int errorCode, String errorMessage) {
                answer.set(errorCode == 0 ? answerText : "error " + errorCode);
            }

            @Override
            public void healthDataAnalysisCompleted(HealthAnalysisResult result, int errorCode, String errorMessage) {
                report.set(result);
            }
        });
        AiDeviceInfo info = new AiDeviceInfo();
        info.setId("watch-1");
        info.setWidth(466);
        info.setHeight(466);
        info.setCurrentLocale("en");
        center.setDeviceInfo(info);
        new AFlashInitSDK().init(info);

        new AFlashTextToAnswerTextHandler().convert("How far is the moon?", 1);
        await(answer::get);
        assertEquals("How far is the moon?", answer.get());

        HealthData health = new HealthData();
        List<HealthData.DailyData> days = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            HealthData.DailyData day = new HealthData.DailyData();
            day.setDay(i);
            day.setStep(4000 + i * 2000);
            days.add(day);
        }
        health.setDailyDataList(days);
        new AFlashHealthAnalysisHandler().start(health);
        await(() -> report.get() == null ? null : "");
        assertNotNull(report.get());
        assertTrue(report.get().getStep(), report.get().getStep().contains("5000 steps"));
    }

    private static void await(Supplier<String> value) throws InterruptedException {
        for (int i = 0; i < 300 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
