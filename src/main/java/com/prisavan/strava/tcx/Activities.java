/*
 * Holds a list of Activity objects and writes them as one Activities element, with each activity
 * serialized in order between the opening and closing tags. An empty list writes only the two
 * tags.
 */
package com.prisavan.strava.tcx;

import com.prisavan.strava.tcx.builders.ActivityBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Activities implements TCXSerializable
{
    private final List<Activity> activities;

    public static Activities activities(Activity... activitys)
    {
        return new Activities(activitys);
    }

    /**
     * The list is kept as given, not copied, so later changes to it show up when it is serialized.
     */
    public static Activities activities(List<Activity> list)
    {
        return new Activities(list);
    }

    public static Activities activities(ActivityBuilder... builders)
    {
        // Builders are built in argument order, which sets the order of the serialized activities.
        List<Activity> list = new ArrayList();
        for (ActivityBuilder builder : builders) {
            list.add(builder.build());
        }
        return new Activities(list);
    }

    public Activities(List<Activity> activities) {
        this.activities = activities;
    }

    public Activities(Activity... activitys) {
        this.activities = new ArrayList();
        Collections.addAll( this.activities, activitys);
    }
    @Override
    public void serialize(Serializer serializer) {
        serializer.print("<Activities>");
        for(Activity activity:activities)
            activity.serialize(serializer);
        serializer.print("</Activities>");
    }
}
