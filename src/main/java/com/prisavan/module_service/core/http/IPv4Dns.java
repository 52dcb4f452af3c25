/*
 * DNS resolver for OkHttp that asks the system resolver, then returns only the IPv4 addresses, in
 * their original order, when there are any. If there are none, it returns the full system result.
 * For example, [v6 A, v4 B, v4 C] gives [B, C], while [v6 A] alone gives [A].
 */
package com.prisavan.module_service.core.http;

import androidx.annotation.NonNull;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/**
 * 优先解析 IPv4 地址的 DNS 实现
 */
public class IPv4Dns implements Dns {

    private static final Dns SYSTEM_DNS = Dns.SYSTEM;

    @NonNull
    @Override
    public List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
        List<InetAddress> result = new ArrayList<>();
        List<InetAddress> fallbackList = new ArrayList<>();

        try {
            // 使用系统 DNS 解析（Dns.SYSTEM）
            List<InetAddress> allAddresses = SYSTEM_DNS.lookup(hostname);
            fallbackList.addAll(allAddresses);

            // 只保留 IPv4 地址
            for (InetAddress addr : allAddresses) {
                if (addr instanceof Inet4Address) {
                    result.add(addr);
                }
            }

            // 如果没有 IPv4 地址，退回使用原始 DNS 结果
            if (result.isEmpty()) {
                return fallbackList;
            }

            return result;
        } catch (UnknownHostException e) {
            // DNS 解析失败，抛出异常让上层处理
            throw e;
        } catch (Exception e) {
            // 其他异常也抛出为 UnknownHostException
            throw new UnknownHostException("IPv4Dns 解析失败: " + hostname + ", " + e.getMessage());
        }
    }
}
