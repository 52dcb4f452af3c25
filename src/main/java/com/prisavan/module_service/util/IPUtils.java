/*
 * Walks the network interfaces and returns the first IPv4 address it finds.
 */
package com.prisavan.module_service.util;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The phone's own IPv4 address on its active interfaces ("" when there is none).
 */
public class IPUtils {

    public static String getIpAddress(Context context) {
        try {
            // Interfaces that are down or loopback are skipped. The first match in enumeration
            // order wins, so with several active interfaces the result depends on that order.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are passed over.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing interfaces is logged, and "" is returned as for no
            // address.
            DeviceLogger.warn("IPUtils getIpAddress", e);
        }
        return "";
    }
}
