/*
 * Maps each AI agent type to the one-byte code exchanged with the device and a Chinese display
 * name. The codes are unique and run from 0x80 to 0xBB, so each fits in one byte once it is masked
 * with 0xFF, as AiAgent.fromBytes does. Lookups scan values() linearly and return null when
 * nothing matches. getAllCodes and getAllDescriptions return fresh arrays in declaration order,
 * which is not code order.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * AI 智能体类型枚举
 * <p>
 * 提供 AI 智能体相关的类型定义和操作
 */
public enum AIAgentType {

    /**
     * Codes start at 0x80, so the (byte) cast in AiAgent.toBytes makes each of them a negative
     * Java byte.
     */
    HEALTHY_DIET_RECOMMENDATION(0x80, "健康饮食推荐"),
    EXERCISE_HEALTH_ASSISTANT(0x81, "运动健康小助手"),
    BLOOD_SUGAR_HEALTH(0x82, "血糖健康"),
    PSYCHOLOGICAL_CONSULTANT(0x83, "心理咨询师"),
    PERSONAL_CHEF(0x84, "私人厨师"),
    TRAVEL_PLANNING_EXPERT(0x85, "旅行规划达人"),
    FOOD_CALORIE_QUERY(0x86, "食物热量查询"),
    RUNNING_METHODS(0x87, "跑步方法"),
    COPYWRITER_GENERATOR(0x88, "文案生成器"),

    PAS_SALES_COPY(0x8B, "PAS销售文案"),
    AD_MADMAN(0x8C, "广告狂人"),
    WEEKLY_REPORT_GENERATOR(0x8D, "周报生成"),
    /**
     * Declared after 0x8D although its code is 0x89, so declaration order and code order diverge
     * here.
     */
    ASTROLOGER(0x89, "占星师"),

    HOROSCOPE(0x8E, "星座运势"),
    WHAT_TO_EAT_TODAY(0x8F, "今天吃什么"),
    RAPPER(0x90, "说唱歌手"),
    JOKE_TELLER(0x91, "讲笑话"),
    MOCK_MASTER(0x92, "嘲讽大师"),
    ANSWER_BOOK(0x93,"答案之书"),
    DIGITAL_BOMB(0x94,"数字炸弹"),
    COLOR_COORDINATOR(0x95,"色彩搭配师"),
    DREAM_INTERPRETER(0x96,"梦境解析师"),
    HEALTH_EXPERT(0x97,"养生专家"),
    SKINCARE_ENCYCLOPEDIA(0x98,"护肤小百科"),
    LIFE_HACKS(0x99,"生活小妙招"),
    PET_HEALTH_CONSULTANT(0x9A,"宠物健康顾问"),
    TRANSLATOR(0x9B,"翻译通"),
    WEATHER_FORECAST(0x9C,"天气预报"),
    HIGH_EQ_REPLY(0x9D,"高情商回复"),
    MBTI_EXPERT(0x9E,"MBTI性格专家"),
    CAREER_PLANNING(0x9F,"职业规划"),
    DATA_ANALYSIS(0xA0,"数据分析"),
    PPT_MAKER(0xA1,"PPT制作工具"),
    MOVIE_EXPLANATION(0xA2,"电影解说"),
    CREATIVE_GENERATOR(0xA3,"创意生成器"),
    DAILY_QUOTE(0xA4,"每日金句"),

    AI_BOOK_READER(0xA5,"AI讲书"),
    SWOT_EXPERT(0xA6,"SWOT专家"),
    MEMORY_TRAINING(0xA7,"记忆力训练"),
    SLEEP_MANAGER(0xA8,"睡眠管家"),
    PARTY_GAMES(0xA9,"聚会玩什么"),
    GIFT_RECOMMENDATION(0xAA,"礼物推荐"),
    PROGRAMMING_GUIDE(0xAB,"编程指导"),
    FLOWER_LANGUAGE(0xAC,"花语大全"),
    PERSONAL_COLOR_ANALYSIS(0xAD,"个人色彩分析"),
    HANDCRAFT_EXPERT(0xAE,"手工达人"),
    PARENTING_KNOWLEDGE(0xAF,"育儿知识"),
    WORLD_RECORDS(0xB0,"世界之最"),

    BOOK_LIBRARY(0xB1,"书库"),
    CAR_HOME(0xB2,"汽车之家"),
    GEOGRAPHY_KNOWLEDGE(0xB3,"地理知识"),
    SCIENCE_SPACE(0xB4,"科学空间"),
    AI_TEXT_EXPANSION(0xB5,"AI扩文"),
    IQ_TEST(0xB6,"智商测试"),
    DATING_TIPS(0xB7,"恋爱技巧"),
    BRAIN_TEASERS(0xB8,"脑筋急转弯"),
    THINKING_TRAINING(0xB9,"思维训练"),
    CHAT_COMPANION(0xBA,"陪你聊天"),
    PROBABILITY_CALCULATION(0xBB,"概率计算"),
    /**
     * The last constant carries 0x8A, lower than many codes declared before it, so getAllCodes
     * ends with 0x8A rather than the largest code, 0xBB.
     */
    BMI_CALCULATOR(0x8A, "BMI计算器");

    /**
     * Kept as an int although it travels as one byte; senders cast it to byte and readers must
     * mask with 0xFF to get it back.
     */
    private final int code;
    private final String description;

    /**
     * 构造方法
     *
     * @param code        功能类型的字节值
     * @param description 功能描述
     */
    AIAgentType(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * 获取功能类型的字节值
     *
     * @return 字节值
     */
    public int getCode() {
        return code;
    }

    /**
     * 获取功能描述
     *
     * @return 描述文本
     */
    public String getDescription() {
        return description;
    }

    /**
     * 根据字节值获取对应的枚举
     *
     * @param code 字节值
     * @return 对应的 AIAgentType 枚举，未找到返回 null
     */
    public static AIAgentType fromCode(int code) {
        // No two constants share a code, so the first match is the only one. A signed byte such as
        // -124 must first be masked to 0x84 or nothing is found.
        for (AIAgentType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }

    /**
     * 根据描述获取对应的枚举
     *
     * @param description 描述文本
     * @return 对应的 AIAgentType 枚举，未找到返回 null
     */
    public static AIAgentType fromDescription(String description) {
        for (AIAgentType type : values()) {
            // equals is called on the constant's description, so a null argument matches nothing
            // and yields null. The match is exact, with no trimming or case folding.
            if (type.description.equals(description)) {
                return type;
            }
        }
        return null;
    }

    /**
     * 检查给定的字节值是否是有效的功能类型
     *
     * @param code 字节值
     * @return true 如果是有效的功能类型，false 否则
     */
    public static boolean isValidCode(int code) {
        return fromCode(code) != null;
    }

    /**
     * 获取所有功能类型的字节值数组
     *
     * @return 所有功能类型的字节值数组
     */
    public static int[] getAllCodes() {
        // values() hands back a new array on every call, so callers may modify the arrays built
        // here without touching the enum.
        AIAgentType[] types = values();
        int[] codes = new int[types.length];
        for (int i = 0; i < types.length; i++) {
            codes[i] = types[i].code;
        }
        return codes;
    }

    /**
     * 获取所有功能类型的描述数组
     *
     * @return 所有功能类型的描述数组
     */
    public static String[] getAllDescriptions() {
        AIAgentType[] types = values();
        String[] descriptions = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            descriptions[i] = types[i].description;
        }
        return descriptions;
    }

    @Override
    public String toString() {
        // Two lowercase hex digits, e.g. PERSONAL_CHEF prints code=0x84. The label is the literal
        // FunctionType.
        return String.format("FunctionType{code=0x%02x, description='%s'}", code, description);
    }

    /**
     * 获取格式化后的字符串表示
     *
     * @return 格式化后的字符串
     */
    public String toFormattedString() {
        // The separator is a full-width colon, so PERSONAL_CHEF gives 0x84, that colon, then its
        // description.
        return String.format("0x%02x：%s", code, description);
    }
}
