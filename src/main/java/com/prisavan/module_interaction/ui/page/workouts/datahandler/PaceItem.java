/*
 * One split bar holds a title, pace text, a value against maxPace, an ARGB colour and an end
 * distance.
 */
package com.prisavan.module_interaction.ui.page.workouts.datahandler;

public class PaceItem {
    public String titlePace;
    public String paceTime;
    public int maxPace = 100;
    public int paceProgress = 0;
    public int proColor;
    public long distance;

}
