package com.prisavan.hawofit.component;

import com.prisavan.module_service.core.AbstractMainNotificationService;

/**
 * 通知栏服务
 */
public class MainNotificationService extends AbstractMainNotificationService {
}
