/*
 * Immutable event pairing a WatchfaceOnlineDetailViewModel.LocalCenter with a start position, both
 * set in the constructor.
 */
package com.prisavan.module_interaction.ui.page.customize;

public class LoadMoreEvent {
    public final int start;
    public final WatchfaceOnlineDetailViewModel.LocalCenter localCenter;

    public LoadMoreEvent(WatchfaceOnlineDetailViewModel.LocalCenter localCenter, int start) {
        this.start = start;
        this.localCenter = localCenter;
    }
}
