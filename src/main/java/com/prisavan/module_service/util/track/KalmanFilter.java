/*
 * Smooths a noisy scalar series with a one-dimensional Kalman filter: call predict() before each
 * update(reading), then read getState().
 */
package com.prisavan.module_service.util.track;

// 一维卡尔曼滤波，用于平滑测量数据
public class KalmanFilter {

    private double x; // 状态估计
    private double p;      // 估计误差
    private final double q;      // 流程噪声
    private final double r;      // 测量噪声

    public KalmanFilter(double initialEstimate, double initialError, double processNoise, double measurementNoise) {
        this.x = initialEstimate;
        this.p = initialError;
        this.q = processNoise;
        this.r = measurementNoise;
    }

    public void predict() {
        p += q;
    }

    /**
     * With p = 1 and r = 1, k = 0.5: x moves halfway to the reading and p halves.
     */
    public void update(double measurement) {
        double k = p / (p + r); // 卡尔曼增益
        x += k * (measurement - x);
        p = (1 - k) * p;
    }

    public double getState() {
        return x;
    }
}
