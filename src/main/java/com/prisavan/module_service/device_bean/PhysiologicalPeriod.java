package com.prisavan.module_service.device_bean;

import java.io.Serializable;

/**
 * What one day of the cycle is: its phase, whether it starts or ends that phase, and whether it
 * is a forecast rather than recorded.
 */
public class PhysiologicalPeriod implements Serializable {

    public enum Period {
        Unknown, Safety, Menstrual, EasyPregnancy, Ovulation
    }

    private int day;
    private Period period = Period.Unknown;
    private boolean start;
    private boolean end;
    private boolean forecast;

    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public Period getPeriod() { return period; }
    public void setPeriod(Period period) { this.period = period; }
    public boolean isStart() { return start; }
    public void setStart(boolean start) { this.start = start; }
    public boolean isEnd() { return end; }
    public void setEnd(boolean end) { this.end = end; }
    public boolean isForecast() { return forecast; }
    public void setForecast(boolean forecast) { this.forecast = forecast; }

    @Override
    public String toString() {
        return "PhysiologicalPeriod{day=" + day + ", period=" + period + ", start=" + start + ", end=" + end + ", forecast=" + forecast + '}';
    }
}
