/*
 * Stand-in for the old support library's ContextCompat (Jetifier's job: the served com.android.support classes would not know the AndroidX views used here), which
 * SmartRefreshLayout 2.1.0 (refresh-layout-kernel, built before AndroidX, no Jetifier here) calls:
 * the AndroidX class of the same job under the old name.
 */
package android.support.v4.content;

/** Static members come from AndroidX's ContextCompat (getColor). */
public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
