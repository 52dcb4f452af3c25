/*
 * Resolves a string resource by id, letting Resources.NotFoundException propagate for unknown ids.
 */
package com.prisavan.workout;

import android.content.Context;
import android.content.res.Resources;

public class ResourceUtils {

    public static String getString(int stringId,Context context) throws Resources.NotFoundException{
       return context.getString(stringId);
    }

}
