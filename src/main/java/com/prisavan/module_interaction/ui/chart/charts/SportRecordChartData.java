/*
 * Holds one set of activity totals, their goals and a bound flag for SportRecordChart, which
 * compares calories, duration and distance against their goals; the chart does not read steps or
 * goalSteps.
 */
package com.prisavan.module_interaction.ui.chart.charts;

public class SportRecordChartData {

    public int steps;
    public int calorie;
    public int distance;
    public int duration;
    public int goalSteps;
    public int goalCalorie;
    public int goalDistance;
    public int goalDuration;
    /**
     * Boxed, so it may be null; the chart treats null the same as false and draws its placeholder.
     */
    public Boolean bound;

    public SportRecordChartData(int steps, int calorie, int distance, int duration, int goalSteps, int goalCalorie, int goalDistance, int goalDuration, Boolean bound) {
        this.steps = steps;
        this.calorie = calorie;
        this.distance = distance;
        this.duration = duration;
        this.goalSteps = goalSteps;
        this.goalCalorie = goalCalorie;
        this.goalDistance = goalDistance;
        this.goalDuration = goalDuration;

        this.bound = bound;
    }

    @Override
    public String toString() {
        return "SportRecordChartData{" +
            "steps=" + steps +
            ", calorie=" + calorie +
            ", distance=" + distance +
            ", duration=" + duration +
            ", goalSteps=" + goalSteps +
            ", goalCalorie=" + goalCalorie +
            ", goalDistance=" + goalDistance +
            ", goalDuration=" + goalDuration +
            ", bound=" + bound +
            '}';
    }
}
