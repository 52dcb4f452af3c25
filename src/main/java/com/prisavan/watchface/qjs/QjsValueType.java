/*
 * Ties a fixed numeric code to each value kind and maps codes back to constants. getValue returns
 * the code, and valueOf(int) reverses it through a switch. A new constant needs its own case
 * there, or its code falls through to NONE.
 */
package com.prisavan.watchface.qjs;

public enum QjsValueType  {

    NONE(-1),
    STEPS_NUM(0),
    CALORIE_NUM(1),
    HEARTRATE_NUM(2),
    TEMPERATURE_NUM(4),
    TEMPERATURE_TYPE_NUM(73),
    BATTERY_NUM(9),
    HOUR_NUM(12),
    MINUTE_NUM(13),
    SECOND_NUM(14),
    HOUR_POINTER(150),
    MINUTE_POINTER(153),
    SECOND_POINTER(154),
    WEEK_DATA(52),
    DATE_NUM(17),
    DISTANCE_NUM(146),
    WEATHER_NUM(21),
    ACTIVITY_TIME(214),
    ;

    /**
     * This is the code given in the declaration. The codes are not contiguous, so ordinal() does
     * not match them.
     */
    private int value;

    QjsValueType(int value) {
        this.value = value;
    }

    public int getValue(){
        return this.value;
    }

    /**
     * Overloads the generated valueOf(String). Unknown codes fall to the default case and return
     * NONE, and so does -1 itself. For example, valueOf(73) gives TEMPERATURE_TYPE_NUM and
     * valueOf(5) gives NONE.
     */
    public static QjsValueType valueOf(int value){
        switch(value){
            case 0:
                return STEPS_NUM;
            case 1:
                return CALORIE_NUM;
            case 2:
                return HEARTRATE_NUM;
            case 4:
                return TEMPERATURE_NUM;
            case 73:
                return TEMPERATURE_TYPE_NUM;
            case 9:
                return BATTERY_NUM;
            case 12:
                return HOUR_NUM;
            case 13:
                return MINUTE_NUM;
            case 14:
                return SECOND_NUM;
            case 17:
                return DATE_NUM;
            case 21:
                return WEATHER_NUM;
            case 52:
                return WEEK_DATA;
            case 150:
                return HOUR_POINTER;
            case 153:
                return MINUTE_POINTER;
            case 154:
                return SECOND_POINTER;
            case 146:
                return DISTANCE_NUM;
            case 214:
                return ACTIVITY_TIME;

            default:
                return NONE;
        }
    }

}
