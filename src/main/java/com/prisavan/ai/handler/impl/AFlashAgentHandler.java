/*
 * Sends a user message to an AFlash chat agent chosen by an integer agent type, and reports the
 * reply or the error back through AiCenter.agentResultCompleted. convert clears the cancel flag
 * and records the type. It builds a request id from the clock, reads the device id and locale from
 * AiCenter's device info, looks up the agent code and starts an AFlash chat that reports through
 * the onSuccess and onFailure fields. Those callbacks share the isCanceled flag with cancel(), so
 * a reply that arrives after cancel() is dropped without being reported. A type with no agent code
 * is reported as AiAgentNotExists without calling AFlash.
 */
package com.prisavan.ai.handler.impl;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.handler.model.AiDeviceInfo;
import com.prisavan.ai.utils.LocaleUtils;
import com.prisavan.sdk.bluetoothsdk.core.utils.StringUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AIAgentType;
import com.ralvomex.lib.AFlash;
import com.qw.lib.data.ErrorCode;
import com.qw.lib.data.SubscriptionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function8;

public class AFlashAgentHandler {
    private static final String TAG = "AFlashAgentHandler";

    /**
     * Holds the last type given to convert or setType, starting at 1; outside getType it is only
     * read for logging.
     */
    private int type = 1;

    /**
     * Set by cancel() and cleared at the start of every convert; both callbacks read it before
     * reporting anything.
     */
    private boolean isCanceled = false;


    /**
     * Of the eight values AFlash passes back, only result is used; it is forwarded with error code
     * 0 and a null message.
     */
    private Function8<String,String,String,String,String,String,String, SubscriptionInfo, Unit> onSuccess  = (
            sessionId,
            conversationId,
            deviceId,
            model,
            result,
            type,
            extra,
            userLevel) -> {

        if (!isCanceled) {
            AiCenter.i(TAG, "智能体结果：" + result);
            AiCenter.getInstance().agentResultCompleted(result, 0, null);
        }
        return Unit.INSTANCE;
    };

    /**
     * The error code defaults to AiModelError and is replaced by AFlash's code when that code is
     * an integer string. For example, "1003" reports 1003, while a non-numeric code keeps
     * AiModelError and prints the stack trace.
     */
    private Function2<String, ErrorCode, Unit> onFailure = (id,errorCode) -> {
        if (!isCanceled) {
            int code = com.prisavan.ai.Error.AiModelError;
            // This log runs before the parse below, so it always shows the default AiModelError
            // code rather than the code from AFlash.
            AiCenter.e(TAG,"获取智能体失败：code: " + code + ", msg: " + errorCode.getMessage());
            try {
                // Integer.parseInt throws NumberFormatException on null or non-numeric text, and
                // the catch keeps the default.
                code = Integer.parseInt(errorCode.getCode());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            AiCenter.getInstance().agentResultCompleted(null, code, errorCode.getMessage());
        }
        return Unit.INSTANCE;
    };

    /**
     * type selects the agent and message is the text sent to it; the outcome is reported only
     * through agentResultCompleted, either here or from the callbacks.
     */
    public void convert(int type, String message) {
        // Cleared first so that an earlier cancel() does not suppress this request's reply.
        isCanceled = false;
        this.type = type;

        // The request id is the current time in milliseconds, so two calls made in the same
        // millisecond get the same id.
        String askId = System.currentTimeMillis()+"";
        // With no device info the device id is an empty string.
        String deviceId = AiCenter.getInstance().getDeviceInfo()==null ? "" : AiCenter.getInstance().getDeviceInfo().getId();
        AiDeviceInfo info = AiCenter.getInstance().getDeviceInfo();
        // With no device info the language is null; the same value fills both language arguments
        // of the chat call.
        String language = info == null ? null : LocaleUtils.toSupportedLocale(info.getCurrentLocale());

        String code = getAgenCode(type);
        // getAgenCode returns "" for an unknown type, so this branch reports AiAgentNotExists with
        // its mapped message and returns without starting a chat.
        if (StringUtils.isEmpty(code)) {
            AiCenter.getInstance().agentResultCompleted(null, com.prisavan.ai.Error.AiAgentNotExists, AiCenter.getInstance().getErrorMessageForCode(com.prisavan.ai.Error.AiAgentNotExists));
            return;
        }

        AiCenter.i(TAG,"开始获取智能体结果：" + message + ", type: " + this.type + ", code: " + code);
        // Starts the chat with the agent code, "text" and the message, passing the two callback
        // fields for completion.
        AFlash.Companion.getInstance().chat(
                AiCenter.getInstance().getContext(),
                askId,
                deviceId,
                null,
                code,
                "text",
                null,
                message,
                null,
                null,
                language,
                language,
                onSuccess,
                onFailure
        );
    }

    public int getType() {
        return type;
    }

    /**
     * convert overwrites this field with its own argument, so calling setType first does not
     * change which agent is used.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only sets the flag; the AFlash request is not stopped, but its callbacks will not report a
     * result.
     */
    public void cancel() {
        isCanceled = true;
    }

    // Maps an agent type to its AFlash agent code; empty if the type has no agent.
    private String getAgenCode(int type) {
        // Compares type against each AIAgentType code in turn and returns the string for the first
        // match.
        if (type == AIAgentType.HEALTHY_DIET_RECOMMENDATION.getCode()) {
            return "XDBzTOFolLyhhCvAeE";
        } else if (type == AIAgentType.EXERCISE_HEALTH_ASSISTANT.getCode()) {
            return "UsyzpthMuNokQRytgu";
        } else if (type == AIAgentType.BLOOD_SUGAR_HEALTH.getCode()) {
            return "biymPApKAGTQPsAoBc";
        } else if (type == AIAgentType.PSYCHOLOGICAL_CONSULTANT.getCode()) {
            return "IVInqJTlidQVXKAkcq";
        } else if (type == AIAgentType.PERSONAL_CHEF.getCode()) {
            return "LsSkOiJsvbrFjuqiHd";
        } else if (type == AIAgentType.TRAVEL_PLANNING_EXPERT.getCode()) {
            return "nyeSnuUkfpWBVcGTyj";
        } else if (type == AIAgentType.FOOD_CALORIE_QUERY.getCode()) {
            return "senRABnMnArMnEZuaz";
        } else if (type == AIAgentType.RUNNING_METHODS.getCode()) {
            return "UpepVbykjNYQVBqNzT";
        } else if (type == AIAgentType.COPYWRITER_GENERATOR.getCode()) {
            return "zVXktFZMAvlalligbC";
        } else if (type == AIAgentType.ASTROLOGER.getCode()) {
            return "wYLAcOcsoWHiSZILML";
        } else if (type == AIAgentType.BMI_CALCULATOR.getCode()) {
            return "FZKaAGPoefFdnousDk";
        } else if (type == AIAgentType.PAS_SALES_COPY.getCode()) {
            return "JzLDruecsqNvzmFMJl";
        } else if (type == AIAgentType.AD_MADMAN.getCode()) {
            return "WPhCzGnkWnhawbzEAQ";
        } else if (type == AIAgentType.WEEKLY_REPORT_GENERATOR.getCode()) {
            return "cJxTbxlkxXbNVwYcIj";
        } else if (type == AIAgentType.HOROSCOPE.getCode()) {
            return "NVLTuHpaktVDrzHNjd";
        } else if (type == AIAgentType.WHAT_TO_EAT_TODAY.getCode()) {
            return "FosXVLnFnluwcWdULH";
        } else if (type == AIAgentType.RAPPER.getCode()) {
            return "cfYoLrwhcYfVMJCnlK";
        } else if (type == AIAgentType.JOKE_TELLER.getCode()) {
            return "AWPntHPOtHoYmgKZua";
        } else if (type == AIAgentType.MOCK_MASTER.getCode()) {
            return "RbQEcfoRqeSrBuVpdo";
        } else if (type == AIAgentType.ANSWER_BOOK.getCode()) {
            return "ppffmXtKZNTUhJGATr";
        } else if (type == AIAgentType.DIGITAL_BOMB.getCode()) {
            return "ppffmXtKZNTUhJGATr";
        } else if (type == AIAgentType.COLOR_COORDINATOR.getCode()) {
            return "YvwzrBEOfnidrSjmsA";
        } else if (type == AIAgentType.DREAM_INTERPRETER.getCode()) {
            return "ARxuWQxwessuYLLcnl";
        } else if (type == AIAgentType.HEALTH_EXPERT.getCode()) {
            return "aWRSlxTjCThUNmoIzZ";
        } else if (type == AIAgentType.SKINCARE_ENCYCLOPEDIA.getCode()) {
            return "CfgKzorLDEHERBHvds";
        } else if (type == AIAgentType.LIFE_HACKS.getCode()) {
            return "HlXiEmslHHhhTCMpQO";
        } else if (type == AIAgentType.PET_HEALTH_CONSULTANT.getCode()) {
            return "SDnfdQoOSloAaQRIjm";
        } else if (type == AIAgentType.TRANSLATOR.getCode()) {
            return "eEDSCYpoiGDXjYuUTN";
        } else if (type == AIAgentType.WEATHER_FORECAST.getCode()) {
            return "ooezoBOLcgRICbTgqr";
        } else if (type == AIAgentType.HIGH_EQ_REPLY.getCode()) {
            return "PztBdQFbqUoFLPFjEN";
        } else if (type == AIAgentType.MBTI_EXPERT.getCode()) {
            return "ARsXTWwOINhwjfathU";
        } else if (type == AIAgentType.CAREER_PLANNING.getCode()) {
            return "aUeOHyCqTLDnWmRiOe";
        } else if (type == AIAgentType.DATA_ANALYSIS.getCode()) {
            return "FGeFDoqFDOTDQPNysY";
        } else if (type == AIAgentType.PPT_MAKER.getCode()) {
            return "xMZgmrKPRmlOENCmtY";
        } else if (type == AIAgentType.MOVIE_EXPLANATION.getCode()) {
            return "OGALDMCSuOrXnjuXTu";
        } else if (type == AIAgentType.CREATIVE_GENERATOR.getCode()) {
            return "puZwjgIixAlHRccluu";
        } else if (type == AIAgentType.DAILY_QUOTE.getCode()) {
            return "RlvatycIdppnnHhTei";
        } else if (type == AIAgentType.AI_BOOK_READER.getCode()) {
            return "LxNYYTDoPPAEpIKcHS";
        } else if (type == AIAgentType.SWOT_EXPERT.getCode()) {
            return "NnsvaRLcxwGFBMclDo";
        } else if (type == AIAgentType.MEMORY_TRAINING.getCode()) {
            return "jbcyboJmjlKZHYjGDr";
        } else if (type == AIAgentType.SLEEP_MANAGER.getCode()) {
            return "ulemqSdQyJDwoannEP";
        } else if (type == AIAgentType.PARTY_GAMES.getCode()) {
            return "DvHPZdBkjRUsLDoJcQ";
        } else if (type == AIAgentType.GIFT_RECOMMENDATION.getCode()) {
            return "evGapwHICNGnyGfpvH";
        } else if (type == AIAgentType.PROGRAMMING_GUIDE.getCode()) {
            return "MDgAiLWlbmIHwyHbXw";
        } else if (type == AIAgentType.FLOWER_LANGUAGE.getCode()) {
            return "LKJxWZFTzQAuoRloiE";
        } else if (type == AIAgentType.PERSONAL_COLOR_ANALYSIS.getCode()) {
            return "ifhilzELbPoBEaBPBh";
        } else if (type == AIAgentType.HANDCRAFT_EXPERT.getCode()) {
            return "rwezcyCnsxBiJQbRCu";
        } else if (type == AIAgentType.PARENTING_KNOWLEDGE.getCode()) {
            return "ebUeldvgWLciELeRFp";
        } else if (type == AIAgentType.WORLD_RECORDS.getCode()) {
            return "nYjTFZOYqJaNDBcqHV";
        } else if (type == AIAgentType.BOOK_LIBRARY.getCode()) {
            return "WDuqZHomeXUmWpuqGz";
        } else if (type == AIAgentType.CAR_HOME.getCode()) {
            return "NmzRCqQkDGlIqcXyOA";
        } else if (type == AIAgentType.GEOGRAPHY_KNOWLEDGE.getCode()) {
            return "jhQnMgzAYAzAKVveLq";
        } else if (type == AIAgentType.SCIENCE_SPACE.getCode()) {
            return "QOxmGfGqWJpeZAuTDG";
        } else if (type == AIAgentType.AI_TEXT_EXPANSION.getCode()) {
            return "lXuqocIsdCclWLqsTW";
        } else if (type == AIAgentType.IQ_TEST.getCode()) {
            return "sDpASspVuBBBlvGiOl";
        } else if (type == AIAgentType.DATING_TIPS.getCode()) {
            return "gkZgzTcvOHPFpVgZio";
        } else if (type == AIAgentType.BRAIN_TEASERS.getCode()) {
            return "fjrKZbndzUSIoVfsgs";
        } else if (type == AIAgentType.THINKING_TRAINING.getCode()) {
            return "gcacpzITaInBUhZdIh";
        } else if (type == AIAgentType.CHAT_COMPANION.getCode()) {
            return "esUemUtrEEOowiPjvP";
        } else if (type == AIAgentType.PROBABILITY_CALCULATION.getCode()) {
            return "QrNkOAPTKIAHsCzxJQ";
        }

        // No agent type matched; convert treats this empty string as an unknown agent.
        return "";
    }

}
