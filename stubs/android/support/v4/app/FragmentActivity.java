/*
 * Stand-in for the old support library's FragmentActivity (Jetifier's job: the served com.android.support classes would not know the AndroidX views used here), which
 * SmartRefreshLayout 2.1.0 (refresh-header-classics, built before AndroidX, no Jetifier here) names:
 * the AndroidX class of the same job under the old name.
 */
package android.support.v4.app;

/** Named by ClassicsHeader (instanceof). */
public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
}
