/*
 * Maps kinds of cycle day to display labels, colors and calendar cells. The enum constants name
 * each kind of calendar day, and most kinds have start, middle and end variants. getCalendar turns
 * a device PhysiologicalPeriod record into a Calendar whose scheme holds one constant's name. The
 * MenstrualStyle overloads of getString and getColor label and color a constant. The
 * PhysiologicalPeriod overloads give a label and color straight from a record. Every label is read
 * through ResourceUtils from the module's string resources.
 */
package com.prisavan.module_interaction.core;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar;
import com.prisavan.module_service.device_bean.PhysiologicalPeriod;
import com.prisavan.module_service.util.ResourceUtils;

/**
 * @function Menstrual period type
 */
public enum MenstrualStyle {

    /**
     * 经期Day
     */
    MenstrualPeriodStart,

    /**
     * 经期Day
     */
    MenstrualPeriod,

    /**
     * 经期Day
     */
    MenstrualPeriodEnd,

    /**
     * 经期预测Day
     */
    PredictedMenstrualPeriodStart,

    /**
     * 经期预测Day
     */
    PredictedMenstrualPeriod,

    /**
     * 经期预测Day
     */
    PredictedMenstrualPeriodEnd,

    /**
     * 易孕期Day
     */
    FertilePeriodStart,

    /**
     * 易孕期Day
     */
    FertilePeriod,

    /**
     * 易孕期Day
     */
    FertilePeriodEnd,

    /**
     * 排卵日Day
     */
    OvulationDay,

    /**
     * 今天Day
     */
    Today,

    /**
     * 标记Day
     */
    StateTag,

    /**
     * 安全期Day
     */
    SafePeriod;

    /**
     * Returns the label for a style. A null style gives null, while Today and StateTag reach the
     * empty-string return. isPredicted only changes the fertile and ovulation labels. The
     * predicted menstrual constants have their own label whatever the flag is. For example,
     * FertilePeriodEnd with isPredicted true yields the predicted_fertile resource.
     */
    public static String getString(MenstrualStyle style, boolean isPredicted) {
        if (style == null) {
            return null;
        }
        switch (style) {
            case MenstrualPeriodStart:
            case MenstrualPeriodEnd:
            case MenstrualPeriod: {
                return ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_menstrual);
            }
            case PredictedMenstrualPeriodStart:
            case PredictedMenstrualPeriodEnd:
            case PredictedMenstrualPeriod: {
                return ResourceUtils.getString(R.string.device_ui_module_menstrual_predicted);
            }
            case FertilePeriodStart:
            case FertilePeriodEnd:
            case FertilePeriod: {
                if (isPredicted){
                    return ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_predicted_fertile);
                }else {
                    return ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_fertile_title);
                }
            }
            case OvulationDay: {
                if (isPredicted){
                    return ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_ovulation_fertile);
                }else {
                    return ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_ovulation_title);
                }
            }
            case SafePeriod: {
                return ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_safe_title);
            }
            // Today and StateTag have no label, so they break out to the empty string below.
            case Today:
                break;
            case StateTag:
                break;
        }
        return "";
    }

    /**
     * Menstrual gets the menstrual title, EasyPregnancy and Ovulation share the fertile title, and
     * any other period gets the safe title. The record's forecast, start and end flags are not
     * read.
     */
    public static String getString(PhysiologicalPeriod period) {
        switch (period.getPeriod()) {
            case Menstrual: {
                return ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_menstrual_title);
            }
            case EasyPregnancy:
            case Ovulation: {
                return ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_fertile_title);
            }
            default: {
                return ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_safe_title);
            }
        }
    }

    /**
     * Uses the same cases and the same resources as getString(PhysiologicalPeriod), so both return
     * the same text for any record.
     */
    public static String getAbbrString(PhysiologicalPeriod period) {
        switch (period.getPeriod()) {
            case Menstrual: {
                return ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_menstrual_title);
            }
            case EasyPregnancy:
            case Ovulation: {
                return ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_fertile_title);
            }
            default: {
                return ResourceUtils.getString(R.string.device_ui_module_menstrual_nouns_safe_title);
            }
        }
    }

    /**
     * All six menstrual constants, actual and predicted, share one color. The three fertile
     * constants and OvulationDay share a second color, and SafePeriod has a third. Null, Today and
     * StateTag fall through to 0xFFFFFFFF.
     */
    public static int getColor(MenstrualStyle style) {
        if (style != null)
            switch (style) {
                case MenstrualPeriodStart:
                case MenstrualPeriodEnd:
                case MenstrualPeriod:
                case PredictedMenstrualPeriodStart:
                case PredictedMenstrualPeriodEnd:
                case PredictedMenstrualPeriod:
                    return 0xFFFF5984;
                case FertilePeriodStart:
                case FertilePeriodEnd:
                case FertilePeriod:
                case OvulationDay:
                    return 0xFFE6BFFF;
                case SafePeriod:
                    return 0xFF1DAE00;

                case Today:
                    break;
                case StateTag:
                    break;
            }
        return 0xFFFFFFFF;
    }

    /**
     * Menstrual gets a different value from the one getColor(MenstrualStyle) gives menstrual
     * constants. The fertile and safe values match that overload.
     */
    public static int getColor(PhysiologicalPeriod period) {
        switch (period.getPeriod()) {
            case Menstrual:
                return 0xFFFFBDCE;
            case EasyPregnancy:
            case Ovulation:
                return 0xFFE6BFFF;
            default:
                return 0xFF1DAE00;
        }
    }

    /**
     * Builds one calendar cell from the given year and month plus the record's day. The scheme is
     * the constant's name, since String.valueOf on an enum yields its name. For example, a
     * forecast Menstrual record flagged start gets "PredictedMenstrualPeriodStart". Start is
     * tested before end, so a record flagged as both counts as a start.
     */
    public static Calendar getCalendar(Integer year, Integer month, PhysiologicalPeriod period) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(period.getDay());
        switch (period.getPeriod()) {
            case Menstrual: {
                // Only Menstrual records read isForecast. Fertile and ovulation records map to the
                // same constants whether or not they are forecast.
                if (period.isForecast()) {
                    if (period.isStart()) {
                        calendar.setScheme(String.valueOf(MenstrualStyle.PredictedMenstrualPeriodStart));
                    } else if (period.isEnd()) {
                        calendar.setScheme(String.valueOf(MenstrualStyle.PredictedMenstrualPeriodEnd));
                    } else {
                        calendar.setScheme(String.valueOf(MenstrualStyle.PredictedMenstrualPeriod));
                    }
                } else {
                    if (period.isStart()) {
                        calendar.setScheme(String.valueOf(MenstrualStyle.MenstrualPeriodStart));
                    } else if (period.isEnd()) {
                        calendar.setScheme(String.valueOf(MenstrualStyle.MenstrualPeriodEnd));
                    } else {
                        calendar.setScheme(String.valueOf(MenstrualStyle.MenstrualPeriod));
                    }
                }
                break;
            }


            case EasyPregnancy: {
                if (period.isStart()) {
                    calendar.setScheme(String.valueOf(MenstrualStyle.FertilePeriodStart));
                } else if (period.isEnd()) {
                    calendar.setScheme(String.valueOf(MenstrualStyle.FertilePeriodEnd));
                } else {
                    calendar.setScheme(String.valueOf(MenstrualStyle.FertilePeriod));
                }
                break;
            }

            // Every branch picks OvulationDay, so the start and end flags make no difference for
            // ovulation records.
            case Ovulation: {
                if (period.isStart()) {
                    calendar.setScheme(String.valueOf(MenstrualStyle.OvulationDay));
                } else if (period.isEnd()) {
                    calendar.setScheme(String.valueOf(MenstrualStyle.OvulationDay));
                } else {
                    calendar.setScheme(String.valueOf(MenstrualStyle.OvulationDay));
                }
                break;
            }

            // Any other period kind becomes SafePeriod. As the last case it needs no break.
            default:{
                calendar.setScheme(String.valueOf(MenstrualStyle.SafePeriod));
            }
        }
        return calendar;
    }
}
