/*
 * Stand-in for the old support library's FastOutSlowInInterpolator (Jetifier's job: SmartRefreshLayout 2.1.0's
 * MaterialHeader, built before AndroidX, names it): the AndroidX class of the same job under the old name.
 */
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
