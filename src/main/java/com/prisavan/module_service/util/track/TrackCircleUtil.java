/*
 * Fits a circle to a workout track and can then pull the track's points onto or toward that
 * circle. The center comes from calculateCircleCenter*, which starts at the coordinate mean and
 * re-weights points by inverse distance for up to ten passes. calculateCircleRadius* then gives
 * the mean distance to that center and fills a caller array with each point's distance.
 * isCircularTrajectory tests that distance array against a tolerance, and optimizeToCircle* move
 * points in place along their bearing from the center. Most steps exist in a DeviceWorkoutGpsPoint
 * form and a DeviceWorkoutLocation form with the same logic.
 */
package com.prisavan.module_service.util.track;

import android.util.SparseArray;

import com.prisavan.module_service.bean.DeviceWorkoutGpsPoint;
import com.prisavan.module_service.bean.DeviceWorkoutLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state besides EARTH_RADIUS; every method is static and works on caller-supplied lists
 * and arrays, and the optimize methods overwrite the latitude and longitude of the passed point
 * objects.
 */
public class TrackCircleUtil {

    /**
     * 地球半径（单位：米）
     */
    private static final double EARTH_RADIUS = 6371001.0;

    /**
     * Latitudes and longitudes are in degrees; an empty list divides 0.0 by 0 and every pass stays
     * NaN, so the returned center is NaN.
     */
    public static double[] calculateCircleCenterWithGPS(List<DeviceWorkoutGpsPoint> points) {
        // 初始中心点（取最小二乘法近似解）
        double sumLat = 0, sumLon = 0;
        for (DeviceWorkoutGpsPoint p : points) {
            sumLat += p.latitude;
            sumLon += p.longitude;
        }
        double centerLat = sumLat / points.size();
        double centerLon = sumLon / points.size();

        // 迭代优化中心点
        final int MAX_ITER = 10;
        // Each pass weights points by the inverse of their haversine distance to the current
        // estimate: a point 10 m away weighs 0.1 and one 100 m away weighs 0.01, so near points
        // pull ten times harder.
        for (int i = 0; i < MAX_ITER; i++) {
            double newLat = 0, newLon = 0;
            double sumWeight = 0;

            for (DeviceWorkoutGpsPoint p : points) {
                double d = TrackUtil.calculateHaversineDistance(centerLat, centerLon, p.latitude, p.longitude);
                // A point lying exactly on the current estimate gets weight 1e9 and effectively
                // pins the center to itself.
                double weight = 1 / (d + 1e-9);  // 防止除零
                newLat += p.latitude * weight;
                newLon += p.longitude * weight;
                sumWeight += weight;
            }

            newLat /= sumWeight;
            newLon /= sumWeight;

            // Convergence is tested in degrees, where 1e-6 of latitude is about 0.11 m. On a
            // break, the previous estimate is returned, not the newer one just computed.
            if (Math.abs(newLat - centerLat) < 1e-6 && Math.abs(newLon - centerLon) < 1e-6) {
                break;
            }

            centerLat = newLat;
            centerLon = newLon;
        }

        return new double[]{centerLat, centerLon};
    }

    /**
     * Same inverse-distance iteration as calculateCircleCenterWithGPS, but for
     * DeviceWorkoutLocation points.
     */
    public static double[] calculateCircleCenter(List<DeviceWorkoutLocation> points) {
        // 初始中心点（取最小二乘法近似解）
        double sumLat = 0, sumLon = 0;
        for (DeviceWorkoutLocation p : points) {
            sumLat += p.latitude;
            sumLon += p.longitude;
        }
        double centerLat = sumLat / points.size();
        double centerLon = sumLon / points.size();

        // 迭代优化中心点
        final int MAX_ITER = 10;
        for (int i = 0; i < MAX_ITER; i++) {
            double newLat = 0, newLon = 0;
            double sumWeight = 0;

            for (DeviceWorkoutLocation p : points) {
                double d = TrackUtil.calculateHaversineDistance(centerLat, centerLon, p.latitude, p.longitude);
                double weight = 1 / (d + 1e-9);  // 防止除零
                newLat += p.latitude * weight;
                newLon += p.longitude * weight;
                sumWeight += weight;
            }

            newLat /= sumWeight;
            newLon /= sumWeight;

            if (Math.abs(newLat - centerLat) < 1e-6 && Math.abs(newLon - centerLon) < 1e-6) {
                break;
            }

            centerLat = newLat;
            centerLon = newLon;
        }

        return new double[]{centerLat, centerLon};
    }

    /**
     * outDistances must have at least points.size() slots; the radius is the plain mean, e.g.
     * distances 90, 100 and 110 give 100. An empty list returns NaN.
     */
    public static double calculateCircleRadiusWithGPS(List<DeviceWorkoutGpsPoint> points, double[] center, double[] outDistances) {
        double sum = 0;
        for (int i = 0; i < points.size(); i++) {
            double dist = TrackUtil.calculateHaversineDistance(center[0], center[1], points.get(i).latitude, points.get(i).longitude);

            // Fills the caller's array in list order, so index i of outDistances belongs to point
            // i; isCircularTrajectory reads it later.
            outDistances[i] = dist;
            sum += dist;
        }
        return sum / points.size();
    }

    /**
     * Same as calculateCircleRadiusWithGPS for DeviceWorkoutLocation points.
     */
    public static double calculateCircleRadius(List<DeviceWorkoutLocation> points, double[] center, double[] outDistances) {
        double sum = 0;
        for (int i = 0; i < points.size(); i++) {
            double dist = TrackUtil.calculateHaversineDistance(center[0], center[1], points.get(i).latitude, points.get(i).longitude);

            outDistances[i] = dist;
            sum += dist;
        }
        return sum / points.size();
    }

    /**
     * Counts distances within errorThreshold of radius. With 20 distances, 18 inside gives 0.9 and
     * true, while 17 gives 0.85 and false. An empty array gives 0/0 = NaN, so the result is false.
     */
    public static boolean isCircularTrajectory(double radius, double errorThreshold, double[] distances) {
        int inliers = 0;
        for (double dist : distances) {
            if (Math.abs(dist - radius) <= errorThreshold) {
                inliers++;
            }
        }

        double ratio = (double) inliers / distances.length;
        return ratio >= 0.9; // 要求90%的点在半径误差范围内
    }

    /**
     * Runs the same 90% test for two tolerances in one pass: element 0 uses errorThreshold and
     * element 1 uses errorThreshold1.
     */
    public static boolean[] isCircularTrajectory(double radius, double errorThreshold, double errorThreshold1, double[] distances) {
        int inliers1 = 0;
        int inliers2 = 0;
        for (double dist : distances) {
            double diff = Math.abs(dist - radius);
            // inliers2 counts against errorThreshold1 and inliers1 counts against errorThreshold;
            // the returned order follows from this pairing.
            if (diff <= errorThreshold1) {
                inliers2++;
            }
            if (diff <= errorThreshold) {
                inliers1++;
            }
        }
        double ratio = (double) inliers1 / distances.length;
        double ratio1 = (double) inliers2 / distances.length;
        return new boolean[]{ratio >= 0.9, ratio1 >= 0.9}; // 要求90%的点在半径误差范围内
    }


    /**
     * This is a running halving, not an arithmetic mean: each later point weighs twice the one
     * before. It is seeded with the first point's deviation from radius, and that
     * seed's weight halves with every point. Throws on an empty list.
     */
    public static double calculateAverageDeviationWithGPS(List<DeviceWorkoutGpsPoint> points, double[] center, double radius) {
        double mean = Math.abs(TrackUtil.calculateHaversineDistance(center[0], center[1], points.get(0).latitude, points.get(0).longitude) - radius);
        // The loop starts again at index 0, so the first point enters twice. Deviations 4 then 8
        // give a seed of 4, then (4+4)/2 = 4, then (4+8)/2 = 6.
        for (DeviceWorkoutGpsPoint p : points) {
            mean = (mean + Math.abs(TrackUtil.calculateHaversineDistance(center[0], center[1], p.latitude, p.longitude) - radius)) / 2;
        }
        return mean;
    }

    /**
     * Same running halving as calculateAverageDeviationWithGPS, for DeviceWorkoutLocation points;
     * an empty list throws at points.get(0).
     */
    public static double calculateAverageDeviation(List<DeviceWorkoutLocation> points, double[] center, double radius) {
        double mean = Math.abs(TrackUtil.calculateHaversineDistance(center[0], center[1], points.get(0).latitude, points.get(0).longitude) - radius);
        for (DeviceWorkoutLocation p : points) {
            mean = (mean + Math.abs(TrackUtil.calculateHaversineDistance(center[0], center[1], p.latitude, p.longitude) - radius)) / 2;

        }
        return mean;
    }

    /**
     * Places every point exactly radius meters from center on its own bearing, so only distance
     * changes and direction is kept.
     */
    public static void optimizeToCircle(List<DeviceWorkoutGpsPoint> points, double[] center, double radius) {
        for (int i = 0; i < points.size(); i++) {
            double azimuth = calculateAzimuth(center[0], center[1],
                    points.get(i).latitude, points.get(i).longitude);
            double[] newPoint = calculateDestinationPoint(center[0], center[1], azimuth, radius);
            points.get(i).latitude = newPoint[0];
            points.get(i).longitude = newPoint[1];
        }
    }

    /**
     * Works in three passes over the points: record bearing and distance and group indices by
     * angular sector, summarize each sector's deviation, then move each point. sectorWidth is in
     * degrees and must be positive.
     */
    public static void optimizeToCircleWithGPS(List<DeviceWorkoutGpsPoint> points, double[] center, double radius, double deviationThreshold, int sectorWidth) {
        int n = points.size();
        double[] azimuths = new double[n];
        double[] distances = new double[n];
        SparseArray<List<Integer>> sectors = new SparseArray<>();
        SparseArray<double[]> sectorParams = new SparseArray<>();

        // 第一步：计算所有点的方位角和距离
        double mean = TrackUtil.calculateHaversineDistance(center[0], center[1], points.get(0).latitude, points.get(0).longitude) - radius;
        for (int i = 0; i < n; i++) {
            DeviceWorkoutGpsPoint p = points.get(i);
            azimuths[i] = calculateAzimuth(center[0], center[1], p.latitude, p.longitude);
            distances[i] = TrackUtil.calculateHaversineDistance(center[0], center[1], p.latitude, p.longitude);
            // This is the signed form of the running halving used in calculateAverageDeviation.
            // Positive and negative deviations can cancel, so the value turned absolute below may
            // be small even when single points stray far.
            mean = (mean + (distances[i] - radius)) / 2;
            // 确定所属扇区
            int sector = (int) Math.floor(Math.toDegrees(azimuths[i]) / sectorWidth);
            // Bearings run from -180 to 180 degrees, so keys can be negative. With width 30, -45
            // degrees gives floor(-1.5) = -2 and key -60, and 45 degrees gives key 30.
            sector = sector * sectorWidth;
            List<Integer> indices = sectors.get(sector);
            if (indices == null) {
                indices = new ArrayList<>();
                sectors.put(sector, indices);
            }
            indices.add(i);
        }
        mean = Math.abs(mean);
        // 第二步：计算每个扇区的参数
        for (int i = 0; i < sectors.size(); i++) {
            int sector = sectors.keyAt(i);
            List<Integer> indices = sectors.valueAt(i);
            // Every list gets its first index when it is created in the first pass, so each key
            // has at least one entry.
            if (indices.isEmpty()) continue;

            // 计算扇区平均偏差、最大正向偏移、最大反向偏移
            double sum = 0;
            // maxPos starts at 0, so a sector whose deviations are all negative keeps 0 here.
            // maxNeg starts at Double.MAX_VALUE, so it always ends at the smallest deviation.
            double maxPos = 0;
            double maxNeg = Double.MAX_VALUE;

            for (int idx : indices) {
                double deviation = distances[idx] - radius;
                sum += deviation;
                if (deviation > maxPos) maxPos = deviation;
                if (deviation < maxNeg) maxNeg = deviation;
            }

            double avgDeviation = sum / indices.size();
            sectorParams.put(sector, new double[]{avgDeviation, maxPos, maxNeg});
        }

        // 第三步：调整点位置
        for (int i = 0; i < n; i++) {
            DeviceWorkoutGpsPoint p = points.get(i);
            double azimuth = azimuths[i];
            // The key is rebuilt with the same formula as in the first pass, so it finds that
            // sector's params.
            int sector = (int) Math.floor(Math.toDegrees(azimuth) / sectorWidth);
            sector = sector * sectorWidth;
            double[] params = sectorParams.get(sector) != null ?
                    sectorParams.get(sector) :
                    new double[]{0, 0, 0};

            // Without the branch below, every point in a sector lands on the same radius, radius
            // plus that sector's mean deviation, which flattens scatter inside the sector.
            double adjustment = params[0]; // 默认为平均偏差

            // 整体偏差超过阈值时，检查该点是否需要额外调整
            if (mean > deviationThreshold) {
                // Example with threshold 5, radius 100, sector average 4 and maxPos 12: a point at
                // 108 has error 8, which falls in the middle band. Its adjustment is 4 + 8/12 ×
                // 0.5 × 4 ≈ 5.33, giving a target of about 105.33 m.
                double distError = distances[i] - radius;
                double errorMagnitude = Math.abs(distError);

                // Beyond twice the threshold, the target equals the point's own distance, so the
                // point keeps its place.
                if (errorMagnitude > deviationThreshold * 2) {
                    // 大偏差：完全采用该点自身的偏移
                    adjustment = distError;
                } else if (errorMagnitude > deviationThreshold) {
                    // 中等偏差：按比例混合平均偏差和最大偏移
                    if (distError >= 0) {
                        // 正向偏移，使用最大正向偏移比例
                        adjustment += distError / params[1] * 0.5 * params[0];
                    } else {
                        // 负向偏移，使用最大负向偏移比例
                        adjustment -= distError / params[2] * 0.5 * params[0];
                    }
                }
            }

            double targetRadius = radius + adjustment;
            // Bearing comes from the first pass, so the move is purely radial from center.
            double[] newPoint = calculateDestinationPoint(center[0], center[1], azimuth, targetRadius);

            p.latitude = newPoint[0];
            p.longitude = newPoint[1];
        }
    }

    /**
     * Same sectored adjustment as optimizeToCircleWithGPS, for DeviceWorkoutLocation points.
     */
    public static void optimizeToCircle(List<DeviceWorkoutLocation> points, double[] center, double radius, double deviationThreshold, int sectorWidth) {
        int n = points.size();
        double[] azimuths = new double[n];
        double[] distances = new double[n];
        SparseArray<List<Integer>> sectors = new SparseArray<>();
        SparseArray<double[]> sectorParams = new SparseArray<>();

        // 第一步：计算所有点的方位角和距离
        double mean = TrackUtil.calculateHaversineDistance(center[0], center[1], points.get(0).latitude, points.get(0).longitude) - radius;
        for (int i = 0; i < n; i++) {
            DeviceWorkoutLocation p = points.get(i);
            azimuths[i] = calculateAzimuth(center[0], center[1], p.latitude, p.longitude);
            distances[i] = TrackUtil.calculateHaversineDistance(center[0], center[1], p.latitude, p.longitude);
            mean = (mean + (distances[i] - radius)) / 2;

            // 确定所属扇区
            int sector = (int) Math.floor(Math.toDegrees(azimuths[i]) / sectorWidth);
            sector = sector * sectorWidth;
            List<Integer> indices = sectors.get(sector);
            if (indices == null) {
                indices = new ArrayList<>();
                sectors.put(sector, indices);
            }
            indices.add(i);
        }
        mean = Math.abs(mean);

        // 第二步：计算每个扇区的参数
        for (int i = 0; i < sectors.size(); i++) {
            int sector = sectors.keyAt(i);
            List<Integer> indices = sectors.valueAt(i);
            if (indices.isEmpty()) continue;

            // 计算扇区平均偏差、最大正向偏移、最大反向偏移
            double sum = 0;
            double maxPos = 0;
            double maxNeg = Double.MAX_VALUE;

            for (int idx : indices) {
                double deviation = distances[idx] - radius;
                sum += deviation;
                if (deviation > maxPos) maxPos = deviation;
                if (deviation < maxNeg) maxNeg = deviation;
            }

            double avgDeviation = sum / indices.size();
            sectorParams.put(sector, new double[]{avgDeviation, maxPos, maxNeg});
        }

        // 第三步：调整点位置
        for (int i = 0; i < n; i++) {
            DeviceWorkoutLocation p = points.get(i);
            double azimuth = azimuths[i];
            int sector = (int) Math.floor(Math.toDegrees(azimuth) / sectorWidth);
            sector = sector * sectorWidth;
            double[] params = sectorParams.get(sector) != null ?
                    sectorParams.get(sector) :
                    new double[]{0, 0, 0};

            double adjustment = params[0]; // 默认为平均偏差

            // 整体偏差超过阈值时，检查该点是否需要额外调整
            if (mean > deviationThreshold) {
                double distError = distances[i] - radius;
                double errorMagnitude = Math.abs(distError);

                if (errorMagnitude > deviationThreshold * 2) {
                    // 大偏差：完全采用该点自身的偏移
                    adjustment = distError;
                } else if (errorMagnitude > deviationThreshold) {
                    // 中等偏差：按比例混合平均偏差和最大偏移
                    if (distError >= 0) {
                        // 正向偏移，使用最大正向偏移比例
                        adjustment += distError / params[1] * 0.5 * params[0];
                    } else {
                        // 负向偏移，使用最大负向偏移比例
                        adjustment -= distError / params[2] * 0.5 * params[0];
                    }
                }
            }

            double targetRadius = radius + adjustment;
            double[] newPoint = calculateDestinationPoint(center[0], center[1], azimuth, targetRadius);

            p.latitude = newPoint[0];
            p.longitude = newPoint[1];
        }
    }

    /**
     * 辅助方法：计算方位角
     *
     * @param lat1 中心点纬度
     * @param lon1 中心点经度
     * @param lat2 目标点纬度
     * @param lon2 目标点经度
     * @return 方位角（弧度）
     */
    private static double calculateAzimuth(double lat1, double lon1,
                                           double lat2, double lon2) {
        double dLon = Math.toRadians(lon2 - lon1);
        double y = Math.sin(dLon) * Math.cos(Math.toRadians(lat2));
        double x = Math.cos(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lat2))
                - Math.sin(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.cos(dLon);

        // Gives the initial great-circle bearing in radians, measured clockwise from north, in the
        // range -π to π. Identical points give atan2(0, 0) = 0.
        return Math.atan2(y, x);
    }

    /**
     * 辅助方法：根据中心点、方位角和距离计算新点坐标
     */
    private static double[] calculateDestinationPoint(double centerLat, double centerLon,
                                                      double azimuth, double distance) {
        // Converts meters to an angle in radians on a sphere of EARTH_RADIUS, e.g. 1000 m is about
        // 1.5696e-4. A negative distance lays the point out on the opposite bearing.
        double distRatio = distance / EARTH_RADIUS;
        double lat1 = Math.toRadians(centerLat);

        // Spherical destination formula: the new latitude in radians from start latitude, angular
        // distance and bearing.
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(distRatio) +
                Math.cos(lat1) * Math.sin(distRatio) * Math.cos(azimuth));

        // The longitude offset is computed in radians, then turned into degrees before it is added
        // to centerLon in degrees.
        double lon2 = centerLon + Math.toDegrees(Math.atan2(
                Math.sin(azimuth) * Math.sin(distRatio) * Math.cos(lat1),
                Math.cos(distRatio) - Math.sin(lat1) * Math.sin(lat2)
        ));

        // 规范化经度
        if (lon2 > 180.0) {
            // A single wrap is enough for moves of under 180 degrees of longitude, e.g. 179.9 +
            // 0.3 = 180.2 becomes -179.8.
            lon2 -= 360.0;
        } else if (lon2 < -180.0) {
            lon2 += 360.0;
        }

        return new double[]{
                Math.toDegrees(lat2),
                lon2
        };
    }
}
