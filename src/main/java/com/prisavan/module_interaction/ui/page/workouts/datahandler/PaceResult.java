/*
 * Output of calculateKmPace, holding the bars and their smallest and largest pace values; items
 * stays null when PaceAppHandler finds no bars.
 */
package com.prisavan.module_interaction.ui.page.workouts.datahandler;

import java.util.List;

public class PaceResult
{
    private int minPace;
    private int maxPace;
    private List<PaceItem> items;

    public int getMinPace()
    {
        return minPace;
    }

    public void setMinPace(int minPace)
    {
        this.minPace = minPace;
    }

    public int getMaxPace()
    {
        return maxPace;
    }

    public void setMaxPace(int maxPace)
    {
        this.maxPace = maxPace;
    }

    public List<PaceItem> getItems()
    {
        return items;
    }

    public void setItems(List<PaceItem> items)
    {
        this.items = items;
    }
}
