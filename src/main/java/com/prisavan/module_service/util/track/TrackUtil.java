package com.prisavan.module_service.util.track;

import com.prisavan.module_service.bean.DeviceWorkoutGpsPoint;
import com.prisavan.module_service.bean.DeviceWorkoutLocation;

import java.util.ArrayList;
import java.util.List;

public class TrackUtil {
    /**
     * Given in metres, so calculateHaversineDistance returns metres.
     */
    static final double EQUATORIAL_RADIUS = 6371001;
    static final int MIN_POINT_NUMBER_WOULD_BE_OPTIMIZED = 5;

    public static List<DeviceWorkoutGpsPoint> optimizeWithGPS(List<DeviceWorkoutGpsPoint> originList) {
        // Tracks of five or fewer points are returned as the same list, untouched.
        if (originList.size() <= MIN_POINT_NUMBER_WOULD_BE_OPTIMIZED) {
            return originList;
        }
        // 计算circle center
        double[] circleCenter = TrackCircleUtil.calculateCircleCenterWithGPS(originList);
        // Has one slot per input point and is passed along with the center to the radius
        // calculation.
        double[] distancesToCenter = new double[originList.size()];
        double circleRadius = TrackCircleUtil.calculateCircleRadiusWithGPS(originList, circleCenter, distancesToCenter);
        boolean isCircularTrajectory = TrackCircleUtil.isCircularTrajectory(circleRadius, 10.0, distancesToCenter);
        // The list may be the caller's own list or contain its point objects. Later filtering and
        // smoothing therefore change the caller's points as well.
        List<DeviceWorkoutGpsPoint> mutablePoints = margePointsWithGPS(originList, isCircularTrajectory);
        // 应用卡尔曼滤波器
        KalmanFilter filterLongitude, filterLatitude;
        if (isCircularTrajectory) {
            // Runs after merging, so the two added endpoints are adjusted too. The average
            // deviation is then taken from the adjusted points.
            TrackCircleUtil.optimizeToCircleWithGPS(mutablePoints, circleCenter, circleRadius, 2, 5);
            double averageDeviation = TrackCircleUtil.calculateAverageDeviationWithGPS(mutablePoints, circleCenter, circleRadius);
            filterLongitude = new KalmanFilter(mutablePoints.get(0).longitude, 10, 0.5, averageDeviation);
            filterLatitude = new KalmanFilter(mutablePoints.get(0).latitude, 10, 0.5, averageDeviation);
        }else {
            filterLongitude = new KalmanFilter(mutablePoints.get(0).longitude, 10, 0.5, 5);
            filterLatitude = new KalmanFilter(mutablePoints.get(0).latitude, 10, 0.5, 5);
        }
        // The first point only seeds the filters and the last is left unfiltered, so both ends
        // keep their merged positions. The points are overwritten in place.
        for (int i = 1; i < mutablePoints.size() - 1; i++) {
            filterLongitude.predict();
            filterLongitude.update(mutablePoints.get(i).longitude);
            filterLatitude.predict();
            filterLatitude.update(mutablePoints.get(i).latitude);
            mutablePoints.get(i).longitude = filterLongitude.getState();
            mutablePoints.get(i).latitude = filterLatitude.getState();
        }
        return smoothWithGPS(mutablePoints);
    }

    public static List<DeviceWorkoutLocation> optimize(List<DeviceWorkoutLocation> originList) {
        if (originList.size() <= MIN_POINT_NUMBER_WOULD_BE_OPTIMIZED) {
            return originList;
        }
        // 计算circle center
        double[] circleCenter = TrackCircleUtil.calculateCircleCenter(originList);
        double[] distancesToCenter = new double[originList.size()];
        double circleRadius = TrackCircleUtil.calculateCircleRadius(originList, circleCenter, distancesToCenter);
        boolean isCircularTrajectory = TrackCircleUtil.isCircularTrajectory(circleRadius, 10.0, distancesToCenter);
        // Same steps as optimizeWithGPS, applied to DeviceWorkoutLocation.
        List<DeviceWorkoutLocation> mutablePoints = margePoints(originList, isCircularTrajectory);
        // 应用卡尔曼滤波器
        KalmanFilter filterLongitude, filterLatitude;
        if (isCircularTrajectory) {
            TrackCircleUtil.optimizeToCircle(mutablePoints, circleCenter, circleRadius, 2, 5);
            double averageDeviation = TrackCircleUtil.calculateAverageDeviation(mutablePoints, circleCenter, circleRadius);
            filterLongitude = new KalmanFilter(mutablePoints.get(0).longitude, 10, 0.5, averageDeviation);
            filterLatitude = new KalmanFilter(mutablePoints.get(0).latitude, 10, 0.5, averageDeviation);
        }else {
            filterLongitude = new KalmanFilter(mutablePoints.get(0).longitude, 10, 0.5, 5);
            filterLatitude = new KalmanFilter(mutablePoints.get(0).latitude, 10, 0.5, 5);
        }
        // Endpoints are skipped here for the same reason as in optimizeWithGPS.
        for (int i = 1; i < mutablePoints.size() - 1; i++) {
            filterLongitude.predict();
            filterLongitude.update(mutablePoints.get(i).longitude);
            filterLatitude.predict();
            filterLatitude.update(mutablePoints.get(i).latitude);
            mutablePoints.get(i).longitude = filterLongitude.getState();
            mutablePoints.get(i).latitude = filterLatitude.getState();
        }
        return smooth(mutablePoints);
    }

    // 计算两个经纬度点之间的距离（方法：Haversine公式）
    public static double calculateHaversineDistance(double lat1, double lon1, double lat2, double lon2) {
        double phi1 = Math.toRadians(lat1);
        double lambda1 = Math.toRadians(lon1);
        double phi2 = Math.toRadians(lat2);
        double lambda2 = Math.toRadians(lon2);

        double deltaPhi = phi2 - phi1;
        double deltaLambda = lambda2 - lambda1;

        double a = Math.pow(Math.sin(deltaPhi / 2), 2) +
                Math.cos(phi1) * Math.cos(phi2) *
                        Math.pow(Math.sin(deltaLambda / 2), 2);
        // Here a lies in 0..1. The atan2 form gives the central angle in radians, which is scaled
        // by the radius.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return EQUATORIAL_RADIUS * c;
    }

    private static List<DeviceWorkoutGpsPoint> smoothWithGPS(List<DeviceWorkoutGpsPoint> points) {
        // 对于每三个连续的点，应用贝塞尔曲线平滑方法
        for (int i = 1; i < points.size() - 1; i++) {
            // 获取连续的三个点
            DeviceWorkoutGpsPoint p0 = points.get(i - 1);
            DeviceWorkoutGpsPoint p1 = points.get(i);
            DeviceWorkoutGpsPoint p2 = points.get(i + 1);

            // 计算贝塞尔曲线的控制点
            double x1 = p1.longitude;
            double y1 = p1.latitude;

            double x2 = (p0.longitude + p2.longitude) / 2;
            double y2 = (p0.latitude + p2.latitude) / 2;

            // 通过贝塞尔曲线公式计算位置
            for (double t = 0; t <= 1; t += 0.5) {
                // Only the last pass, t = 1, survives: it leaves the point at x2/y2, the midpoint
                // of its two neighbours. The t = 0 and t = 0.5 results are overwritten.
                points.get(i).longitude = Math.pow(1 - t, 2) * p0.longitude + 2 * (1 - t) * t * x1 + t * t * x2;
                points.get(i).latitude = Math.pow(1 - t, 2) * p0.latitude + 2 * (1 - t) * t * y1 + t * t * y2;
            }
        }
        return points;
    }

    /**
     * Same in-place midpoint smoothing as smoothWithGPS.
     */
    private static List<DeviceWorkoutLocation> smooth(List<DeviceWorkoutLocation> points) {
        // 对于每三个连续的点，应用贝塞尔曲线平滑方法
        for (int i = 1; i < points.size() - 1; i++) {
            // 获取连续的三个点
            DeviceWorkoutLocation p0 = points.get(i - 1);
            DeviceWorkoutLocation p1 = points.get(i);
            DeviceWorkoutLocation p2 = points.get(i + 1);

            // 计算贝塞尔曲线的控制点
            double x1 = p1.longitude;
            double y1 = p1.latitude;

            double x2 = (p0.longitude + p2.longitude) / 2;
            double y2 = (p0.latitude + p2.latitude) / 2;

            // 通过贝塞尔曲线公式计算位置
            for (double t = 0; t <= 1; t += 0.5) {
                points.get(i).longitude = Math.pow(1 - t, 2) * p0.longitude + 2 * (1 - t) * t * x1 + t * t * x2;
                points.get(i).latitude = Math.pow(1 - t, 2) * p0.latitude + 2 * (1 - t) * t * y1 + t * t * y2;
            }
        }
        return points;
    }

    /**
     * 放大路径方式：使用插值法均值弯道部分路径，使用收敛曲线骤然靠近直线的方式
     */
    private static List<DeviceWorkoutGpsPoint> margePointsWithGPS(List<DeviceWorkoutGpsPoint> raw, boolean isCircularTrajectory) {
        // 取起终点
        DeviceWorkoutGpsPoint startPoint = raw.get(0).clone();
        DeviceWorkoutGpsPoint endPoint = raw.get(raw.size() - 1).clone();

        // 计算起终点之间的距离
        double distance = calculateHaversineDistance(startPoint.latitude, startPoint.longitude, endPoint.latitude, endPoint.longitude);

        // 如果距离为0或过大，不进行处理
        if (distance <= 0 || distance > 20) {
            return raw;
        }

        // 确定移动比例（根据距离选择不同的比例）
        double ratio;
        // Each end moves this share of the gap toward the other. A 10 m gap with 0.35 shrinks to 3
        // m, a 16 m gap with 0.25 to 8 m, and a 5 m gap with 0.45 to 0.5 m.
        if (distance > 14) {
            ratio = 0.25; // 长距离
        } else if (distance > 7) {
            ratio = 0.35; // 中距离
        } else {
            ratio = 0.45; // 短距离
        }

        // 计算起终点的新位置
        double[] newStartLatitude = moveTowardsEachOtherWithGps(startPoint, endPoint, ratio);
        double[] newEndLatitude = moveTowardsEachOtherWithGps(endPoint, startPoint, ratio);

        // 情况1：如果是圆形轨迹，直接将新起终点插入原列表
        List<DeviceWorkoutGpsPoint> result = new ArrayList<>();;
        if (isCircularTrajectory) {
            // 更新起点并添加到结果列表
            startPoint.latitude = newStartLatitude[0];
            startPoint.longitude = newStartLatitude[1];
            // The result is t0 + (t1 - t0) = t1, so the added start point takes the second point's
            // time. The end point gets tLast plus the last interval.
            startPoint.time += (raw.get(1).time - raw.get(0).time);
            result.add(startPoint);

            // 添加原始位置数据
            result.addAll(raw);

            // 更新终点并添加到结果列表
            endPoint.latitude = newEndLatitude[0];
            endPoint.longitude = newEndLatitude[1];
            endPoint.time += (raw.get(raw.size() - 1).time - raw.get(raw.size() - 2).time);
            result.add(endPoint);
            return result;
        }

        // 情况2：使用逐渐收敛的线性调整方式
        // 计算每个点相对于起终点的偏移量
        double[][] startOffsets = new double[raw.size()][4];    // 相对于原起终点的偏移量
        double[][] endOffsets = new double[raw.size()][4]; // 相对于新起终点的偏移量
        for (int i = 0; i < raw.size(); i++) {
            startOffsets[i] = new double[]{raw.get(i).latitude - startPoint.latitude, raw.get(i).longitude - startPoint.longitude, raw.get(i).latitude - endPoint.latitude, raw.get(i).longitude - endPoint.longitude};
            endOffsets[i] = new double[]{raw.get(i).latitude - newStartLatitude[0], raw.get(i).longitude - newStartLatitude[1], raw.get(i).latitude - newEndLatitude[0], raw.get(i).longitude - newEndLatitude[1]};
        }

        // 找到调整区间的起始点（由新起点开始变化但未偏离原点实质)
        int startIndex = 0;
        // Finds the first interior point whose latitude and longitude offsets from the old start
        // and the new start have the same sign on both axes. If none does, startIndex stays 0.
        for (int i = 1; i < raw.size() - 1; i++) {
            if (Math.signum(startOffsets[i][0]) == Math.signum(endOffsets[i][0])
                    && Math.signum(startOffsets[i][1]) == Math.signum(endOffsets[i][1])) {
                startIndex = i;
                break;
            }
        }
        // 找到调整区间的结束点（由原终点偏离至新终点）
        int endIndex = raw.size() - 1;
        // Searches backward from the second-to-last point for the same sign match against the old
        // and new end. If none matches, endIndex stays at the last index.
        for (int i = raw.size() - 2; i >= 0; i--) {
            if (Math.signum(startOffsets[i][2]) == Math.signum(endOffsets[i][2])
                    && Math.signum(startOffsets[i][3]) == Math.signum(endOffsets[i][3])) {
                endIndex = i;
                break;
            }
        }

        // 生成结果列表
        // 计算调整区间的持续点数（基于原列表长度的调整区间, 两边共用）
        int warmPointsNumber = Math.min(Math.max(raw.size() + startIndex - endIndex, 20), 40);
        double step = (double) 1 / warmPointsNumber;
        double ratio2 = 1;
        for (int i = 0; i < warmPointsNumber; i++) {
            // 调整起点附近数据
            raw.get(startIndex + i).latitude = newStartLatitude[0] + startOffsets[startIndex + i][0] * ratio2 + endOffsets[startIndex + i][0] * (1 - ratio2);
            raw.get(startIndex + i).longitude = newStartLatitude[1] + startOffsets[startIndex + i][1] * ratio2 + endOffsets[startIndex + i][1] * (1 - ratio2);
            // 调整终点附近数据
            raw.get(endIndex - i).latitude = newEndLatitude[0] + startOffsets[endIndex - i][2] * ratio2 + endOffsets[endIndex - i][2] * (1 - ratio2);
            raw.get(endIndex - i).longitude = newEndLatitude[1] + startOffsets[endIndex - i][3] * ratio2 + endOffsets[endIndex - i][3] * (1 - ratio2);
            ratio2 -= step;
        }

        result.add(startPoint);
        // subList's upper bound is exclusive, so raw[endIndex] is left out. The cloned endpoints
        // are added in place of raw[0] and raw[last].
        result.addAll(raw.subList(startIndex, endIndex));
        result.add(endPoint);
        result.get(0).latitude = newStartLatitude[0];
        result.get(0).longitude = newStartLatitude[1];
        result.get(result.size() - 1).latitude = newEndLatitude[0];
        result.get(result.size() - 1).longitude = newEndLatitude[1];

        return result;
    }

    /**
     * Same rules as margePointsWithGPS, for DeviceWorkoutLocation.
     */
    private static List<DeviceWorkoutLocation> margePoints(List<DeviceWorkoutLocation> raw, boolean isCircularTrajectory) {
        // 取起终点
        DeviceWorkoutLocation startPoint = raw.get(0).clone();
        DeviceWorkoutLocation endPoint = raw.get(raw.size() - 1).clone();

        // 计算起终点之间的距离
        double distance = calculateHaversineDistance(startPoint.latitude, startPoint.longitude, endPoint.latitude, endPoint.longitude);

        // 如果距离为0或过大，不进行处理
        if (distance <= 0 || distance > 20) {
            return raw;
        }

        // 确定移动比例（根据距离选择不同的比例）
        double ratio;
        if (distance > 14) {
            ratio = 0.25; // 长距离
        } else if (distance > 7) {
            ratio = 0.35; // 中距离
        } else {
            ratio = 0.45; // 短距离
        }

        // 计算起终点的新位置
        double[] newStartLatitude = moveTowardsEachOther(startPoint, endPoint, ratio);
        double[] newEndLatitude = moveTowardsEachOther(endPoint, startPoint, ratio);

        // 情况1：如果是圆形轨迹，直接将新起终点插入原列表
        List<DeviceWorkoutLocation> result = new ArrayList<>();;
        if (isCircularTrajectory) {
            // 更新起点并添加到结果列表
            startPoint.latitude = newStartLatitude[0];
            startPoint.longitude = newStartLatitude[1];
            startPoint.time += (raw.get(1).time - raw.get(0).time);
            result.add(startPoint);

            // 添加原始位置数据
            result.addAll(raw);

            // 更新终点并添加到结果列表
            endPoint.latitude = newEndLatitude[0];
            endPoint.longitude = newEndLatitude[1];
            endPoint.time += (raw.get(raw.size() - 1).time - raw.get(raw.size() - 2).time);
            result.add(endPoint);
            return result;
        }

        // 情况2：使用逐渐收敛的线性调整方式
        // 计算每个点相对于起终点的偏移量
        double[][] startOffsets = new double[raw.size()][4];    // 相对于原起终点的偏移量
        double[][] endOffsets = new double[raw.size()][4]; // 相对于新起终点的偏移量
        for (int i = 0; i < raw.size(); i++) {
            startOffsets[i] = new double[]{raw.get(i).latitude - startPoint.latitude, raw.get(i).longitude - startPoint.longitude, raw.get(i).latitude - endPoint.latitude, raw.get(i).longitude - endPoint.longitude};
            endOffsets[i] = new double[]{raw.get(i).latitude - newStartLatitude[0], raw.get(i).longitude - newStartLatitude[1], raw.get(i).latitude - newEndLatitude[0], raw.get(i).longitude - newEndLatitude[1]};
        }

        // 找到调整区间的起始点（由新起点开始变化但未偏离原点实质)
        int startIndex = 0;
        for (int i = 1; i < raw.size() - 1; i++) {
            if (Math.signum(startOffsets[i][0]) == Math.signum(endOffsets[i][0])
                    && Math.signum(startOffsets[i][1]) == Math.signum(endOffsets[i][1])) {
                startIndex = i;
                break;
            }
        }
        // 找到调整区间的结束点（由原终点偏离至新终点）
        int endIndex = raw.size() - 1;
        for (int i = raw.size() - 2; i >= 0; i--) {
            if (Math.signum(startOffsets[i][2]) == Math.signum(endOffsets[i][2])
                    && Math.signum(startOffsets[i][3]) == Math.signum(endOffsets[i][3])) {
                endIndex = i;
                break;
            }
        }

        // 生成结果列表
        // 计算调整区间的持续点数（基于原列表长度的调整区间, 两边共用）
        int warmPointsNumber = Math.min(Math.max(raw.size() + startIndex - endIndex, 20), 40);
        double step = (double) 1 / warmPointsNumber;
        double ratio2 = 1;
        for (int i = 0; i < warmPointsNumber; i++) {
            // 调整起点附近数据
            raw.get(startIndex + i).latitude = newStartLatitude[0] + startOffsets[startIndex + i][0] * ratio2 + endOffsets[startIndex + i][0] * (1 - ratio2);
            raw.get(startIndex + i).longitude = newStartLatitude[1] + startOffsets[startIndex + i][1] * ratio2 + endOffsets[startIndex + i][1] * (1 - ratio2);
            // 调整终点附近数据
            raw.get(endIndex - i).latitude = newEndLatitude[0] + startOffsets[endIndex - i][2] * ratio2 + endOffsets[endIndex - i][2] * (1 - ratio2);
            raw.get(endIndex - i).longitude = newEndLatitude[1] + startOffsets[endIndex - i][3] * ratio2 + endOffsets[endIndex - i][3] * (1 - ratio2);
            ratio2 -= step;
        }

        result.add(startPoint);
        // 添加经过处理的中间段数据
        result.addAll(raw.subList(startIndex, endIndex));
        // 加入终点
        result.add(endPoint);
        // 更新起点坐标
        result.get(0).latitude = newStartLatitude[0];
        result.get(0).longitude = newStartLatitude[1];
        // 更新终点坐标
        result.get(result.size() - 1).latitude = newEndLatitude[0];
        result.get(result.size() - 1).longitude = newEndLatitude[1];

        return result;
    }

    // 根据比例移动两点，返回新点坐标
    private static double[] moveTowardsEachOtherWithGps(DeviceWorkoutGpsPoint start, DeviceWorkoutGpsPoint end, double ratio) {
        return new double[]{start.latitude + ratio * (end.latitude - start.latitude), start.longitude + ratio * (end.longitude - start.longitude)};
    }

    // 根据比例移动两点，返回新点坐标
    private static double[] moveTowardsEachOther(DeviceWorkoutLocation start, DeviceWorkoutLocation end, double ratio) {
        return new double[]{start.latitude + ratio * (end.latitude - start.latitude), start.longitude + ratio * (end.longitude - start.longitude)};
    }
}
