package com.prisavan.module_interaction.ui.page.permission;

/**
 * Posted when the keep-alive guide opened from the GPS workout tab closes, so that tab goes on
 * with the workout start.
 */
public class PermissionGotoEvent {
}
