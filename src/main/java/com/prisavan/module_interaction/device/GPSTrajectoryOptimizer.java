/*
 * Cleans a recorded GPS workout track by running a fixed chain of passes over a list of
 * DeviceWorkoutGpsPoint; each pass takes a list and returns a new one. optimizeTrajectory first
 * counts laps on the raw points. It then applies Kalman-style smoothing, stationary-point removal,
 * zigzag/loop/back-and-forth filtering, a second smoothing and sharp-turn softening. A final
 * start/end gap adjustment switches to a lap-aware circular routine when the track looks like a
 * loop run more than once. The two instance fields change only the thresholds of the zigzag pass,
 * and no code here writes to an input point: moved positions go on copies made by clonePoint,
 * while unchanged points are shared between input and output lists.
 */
package com.prisavan.module_interaction.device;

import com.prisavan.module_service.bean.DeviceWorkoutGpsPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only configuration; every per-track value lives in locals, so one instance can process
 * several tracks one after another.
 */
public class GPSTrajectoryOptimizer {

    /**
     * calculateDistance and movePoint both scale by this radius, so every distance threshold in
     * the class is read as metres.
     */
    private static final double EARTH_RADIUS = 6371000.0; // 地球半径（米）
    private static final double EXPANSION_FACTOR = 2.0;

    // 过滤参数配置
    public enum FilterProfile {
        AGGRESSIVE,    // 激进过滤
        BALANCED,      // 平衡过滤：默认选项
        CONSERVATIVE   // 保守过滤
    }

    /**
     * Selects one of three threshold tables in removeZigzagsAndLoops. A null value makes that
     * switch throw NullPointerException when the pass runs.
     */
    private FilterProfile filterProfile = FilterProfile.BALANCED;
    /**
     * When true, removeZigzagsAndLoops shifts its thresholds per point and per window using the
     * accuracy field and an estimated speed; when false the profile table is used unchanged. No
     * other pass reads it.
     */
    private boolean adaptiveFilteringEnabled = true;

    /**
     * 构造函数
     */
    public GPSTrajectoryOptimizer() {
    }

    /**
     * 带参数的构造函数
     */
    public GPSTrajectoryOptimizer(FilterProfile profile, boolean adaptiveEnabled) {
        // Neither argument is checked; a null profile is stored as given and only fails later, in
        // the zigzag pass.
        this.filterProfile = profile;
        this.adaptiveFilteringEnabled = adaptiveEnabled;
    }

    /**
     * 综合优化轨迹：平滑、去除静止点、去除锯齿、再次平滑、优化急转弯、修复起始点距离
     * @param points 输入的轨迹点列表
     * @return 优化后的轨迹点列表
     */
    public List<DeviceWorkoutGpsPoint> optimizeTrajectory(List<DeviceWorkoutGpsPoint> points) {
        // A null list yields an empty result instead of an exception; the public passes called
        // directly have no such guard and call size() at once.
        if (points == null) {
            return new ArrayList<>();
        }
        // With zero or one point there is nothing to compare, so a copy is returned. Each pass
        // below also has its own, larger minimum size and falls back to copying its input.
        if (points.size() < 2) {
            return new ArrayList<>(points);
        }

        System.out.println("GPS轨迹优化: 开始，原始点数：" + points.size());

        // 首先计算圈数
        int calculatedLaps = calculateLapsForPoints(points);
        // The lap count comes from the raw points, before any point is dropped or moved, so later
        // filtering cannot change it; only the final start/end pass consumes it.
        System.out.println("GPS轨迹优化: 检测到圈数：" + calculatedLaps);

        // 依次执行优化: 平滑 → 去除静止点 → 折返异常过滤 → 再次平滑 → 急转弯优化 → 起始点误差处理（圈数感知）
        List<DeviceWorkoutGpsPoint> result = smoothPoints(points);
        // Runs on the smoothed list, so its distance and turn tests see filtered positions rather
        // than raw readings; with fewer than 10 points it just copies.
        result = removeStaticPoints(result);
        // If this pass would leave fewer than 2 points, it returns a copy of its input instead.
        result = removeZigzagsAndLoops(result);
        // Second smoothing over the thinned list; like the first, it keeps the first and last
        // points of its input unchanged.
        result = smoothPoints(result);
        // Point count is unchanged here; only positions at sharp turns move.
        result = optimizeSharpTurns(result);
        // 使用计算得出的圈数
        result = optimizeStartEndPointDistance(result, calculatedLaps);
        
        System.out.println("GPS轨迹优化: 完成，优化后点数：" + result.size());
        return result;
    }

    /**
     * 1. 去除静止点及短时间内方向突变的点
     * 不使用speed和status字段
     */
    public List<DeviceWorkoutGpsPoint> removeStaticPoints(List<DeviceWorkoutGpsPoint> points) {
        // Tracks of 9 or fewer points skip this filter entirely.
        if (points.size() < 10) {
            return new ArrayList<>(points);
        }
        
        List<DeviceWorkoutGpsPoint> result = new ArrayList<>();
        // The first point is always kept and becomes the reference. Each later candidate is
        // measured against the last kept point, not its raw predecessor, so a run of rejected
        // points widens the time gap until a candidate passes.
        DeviceWorkoutGpsPoint lastValidPoint = points.get(0);
        result.add(lastValidPoint);
        
        for (int i = 1; i < points.size(); i++) {
            DeviceWorkoutGpsPoint currentPoint = points.get(i);
            
            // 计算相邻点之间的距离
            double distance = calculateDistance(lastValidPoint, currentPoint);
            
            // 计算时间差（秒）
            double timeDiff = (currentPoint.time - lastValidPoint.time) / 1000.0;
            
            // 计算方向变化（如果有足够的前后点）
            double directionChange = 0;
            // A turn needs a following point, so the final point is judged with directionChange 0
            // and can only be dropped by the short-distance rule.
            if (i < points.size() - 1) {
                DeviceWorkoutGpsPoint nextPoint = points.get(i + 1);
                // The turn runs from the last kept point through the candidate to the next raw
                // point, giving 0 to 180 degrees.
                directionChange = directionChangeBetween(lastValidPoint, currentPoint, nextPoint);
            }
            
            // 1. 1秒间隔内方向剧烈变化
            boolean longStay = timeDiff == 1 && directionChange > 130;
            
            // 2. 短时间、短距离内方向变化较大
            boolean highSpeedDirectionChange = timeDiff <= 1 && distance < 2 && directionChange > 100;
            
            // 3. 极短距离且时间间隔不超过1秒
            boolean shortDistanceLongTime = distance < 0.5 && timeDiff <= 1;
            
            // 综合判断是否需要过滤这个点
            if (!longStay && !highSpeedDirectionChange && !shortDistanceLongTime) {
                // A candidate is kept only if none of the three rules fires. Time is divided by
                // 1000 to get seconds, so it is taken as milliseconds. Example: last kept at 0 ms,
                // candidate 0.3 m away at 1000 ms gives timeDiff 1.0 and distance below 0.5, so it
                // is dropped. A candidate at 1500 ms passes every rule, since each needs timeDiff
                // of at most 1. The longStay rule uses exact double equality, true only for a gap
                // of exactly 1000 ms. Equal or backward timestamps give timeDiff of 0 or less,
                // which counts as within 1 second.
                result.add(currentPoint);
                // Only accepted points advance the reference point.
                lastValidPoint = currentPoint;
            }
        }
        
        System.out.println("GPS轨迹优化: 静态点过滤完成，从" + points.size() + "个点过滤到" + result.size() + "个点");
        return result;
    }

    /**
     * 2. 优化急转弯
     */
    public List<DeviceWorkoutGpsPoint> optimizeSharpTurns(List<DeviceWorkoutGpsPoint> points) {
        // Pure delegation; both public names give identical results.
        return adaptiveOptimizeSharpTurns(points);
    }
    
    /**
     * 自适应急转弯优化，根据速度动态调整参数
     * @param points 输入的轨迹点列表
     * @return 优化后的轨迹点列表
     */
    public List<DeviceWorkoutGpsPoint> adaptiveOptimizeSharpTurns(List<DeviceWorkoutGpsPoint> points) {
        // A turn needs a neighbour on each side, so the first and last points are never altered.
        if (points.size() < 3) {
            return new ArrayList<>(points);
        }
        
        // Reads always come from points and writes go to result, so each smoothed point is
        // computed from unsmoothed neighbours and changes do not cascade along the track.
        List<DeviceWorkoutGpsPoint> result = new ArrayList<>(points);
        
        // 识别并平滑急转弯
        for (int i = 1; i < points.size() - 1; i++) {
            DeviceWorkoutGpsPoint prev = points.get(i - 1);
            DeviceWorkoutGpsPoint current = points.get(i);
            DeviceWorkoutGpsPoint next = points.get(i + 1);
            
            // 计算前后方向的角度
            double directionChange = directionChangeBetween(prev, current, next);
            
            // 计算点间距离
            double distance = calculateDistance(prev, next);
            // Speed is the straight prev-to-next distance over their time span. A zero or negative
            // span gives speed 0, which keeps the 45-degree trigger and the smallest factor, 0.2.
            double timeDiff = (next.time - prev.time) / 1000.0;
            double speed = timeDiff > 0 ? distance / timeDiff : 0;
            
            // 根据速度动态调整急转弯阈值
            double sharpTurnThreshold = 45;
            
            // 在高速情况下，降低急转弯阈值（即更容易被判定为急转弯）
            if (speed > 5) { // 高速运动
                // Above 5 m/s the trigger angle drops from 45 to 30 degrees.
                sharpTurnThreshold = 30;
            }
            
            // 如果是急转弯，应用平滑处理
            if (directionChange > sharpTurnThreshold) {
                // The factor grows with speed and is capped: 5 m/s gives 0.2 + 0.1 = 0.3, and 15
                // m/s or more gives 0.5.
                DeviceWorkoutGpsPoint smoothed = smoothSharpTurnAtIndex(i, points, 
                        Math.min(0.5, 0.2 + speed * 0.02)); // 随速度增大的平滑系数
                result.set(i, smoothed);
            }
        }
        
        return result;
    }
    
    /**
     * 在急转弯处进行平滑处理
     * @param index 急转弯点的索引
     * @param points 轨迹点列表
     * @param smoothFactor 平滑因子(0-1)
     * @return 平滑后的轨迹点
     */
    private DeviceWorkoutGpsPoint smoothSharpTurnAtIndex(int index, List<DeviceWorkoutGpsPoint> points, double smoothFactor) {
        // Endpoints have no pair of neighbours, so the same object is returned, not a copy.
        if (index <= 0 || index >= points.size() - 1) {
            return points.get(index);
        }
        
        // Blends the point with the midpoint of its neighbours directly in degree space. With
        // factor 0.3, the new latitude is 0.7 × current + 0.3 × the neighbours' average, and the
        // same for longitude; time and other fields stay as in the clone.
        DeviceWorkoutGpsPoint current = points.get(index);
        DeviceWorkoutGpsPoint prev = points.get(index - 1);
        DeviceWorkoutGpsPoint next = points.get(index + 1);
        
        // 计算平滑后的位置 - 使用加权平均
        double newLat = (1 - smoothFactor) * current.latitude + smoothFactor * 
                ((prev.latitude + next.latitude) * 0.5);
        
        double newLon = (1 - smoothFactor) * current.longitude + smoothFactor * 
                ((prev.longitude + next.longitude) * 0.5);
        
        DeviceWorkoutGpsPoint smoothed = clonePoint(current);
        smoothed.latitude = newLat;
        smoothed.longitude = newLon;
        
        return smoothed;
    }

    /**
     * 3. 去除锯齿、往返、拐点
     * @param points 输入的轨迹点列表
     * @return 优化后的轨迹点列表
     */
    public List<DeviceWorkoutGpsPoint> removeZigzagsAndLoops(List<DeviceWorkoutGpsPoint> points) {
        // With fewer than 5 points there is nothing to filter and a copy is returned.
        if (points.size() < 5) {
            return new ArrayList<>(points);
        }
        
        // 根据过滤配置设置参数
        int windowSize;
        double minMultiPathDistance;
        double maxMultiPathRatio;
        double maxMultiPathDirectDistance;
        double zigzagThreshold;
        double zigzagMaxDistance;
        double loopMaxDistance;
        // Each profile fills seven thresholds, distances in metres and angles in degrees. The
        // first three window values drive the second, back-and-forth pass; the last three drive
        // the single-point first pass.
        switch (filterProfile) {
            case AGGRESSIVE:
                windowSize = 14;
                minMultiPathDistance = 25.0;
                maxMultiPathRatio = 3.5;
                maxMultiPathDirectDistance = 5.0;
                zigzagThreshold = 125.0;
                zigzagMaxDistance = 10.0;
                loopMaxDistance = 5.0;
                break;
            case CONSERVATIVE:
                windowSize = 8;
                minMultiPathDistance = 15.0;
                maxMultiPathRatio = 7.0;
                maxMultiPathDirectDistance = 2.5;
                zigzagThreshold = 160.0;
                zigzagMaxDistance = 4.0;
                loopMaxDistance = 2.0;
                break;
            default: // BALANCED
                windowSize = 10;
                minMultiPathDistance = 18.0;
                maxMultiPathRatio = 5.0;
                maxMultiPathDirectDistance = 3.0;
                zigzagThreshold = 150.0;
                zigzagMaxDistance = 6.0;
                loopMaxDistance = 3.0;
                break;
        }
        
        // 第一步：移除明显的单点锯齿和折返点
        List<DeviceWorkoutGpsPoint> firstPass = new ArrayList<>();
        // The first point always survives the first pass; only interior points are tested.
        firstPass.add(points.get(0)); // 保留第一个点
        
        for (int i = 1; i < points.size() - 1; i++) {
            DeviceWorkoutGpsPoint prev = points.get(i - 1);
            DeviceWorkoutGpsPoint current = points.get(i);
            DeviceWorkoutGpsPoint next = points.get(i + 1);
            
            // 计算方向变化角度
            double directionChange = directionChangeBetween(prev, current, next);

            // 当前点精度
            double startPointAccuracy = 0.0;
            double timeDiff = 0.0;
            double speed = 0;

            // Accuracy and speed are computed only in adaptive mode; otherwise they stay 0 and are
            // never read.
            if (adaptiveFilteringEnabled) {
                // 根据精度调整所有阈值
                startPointAccuracy = (current.accuracy != null) ? current.accuracy.floatValue() / 100.0 : 0.0;
                // 计算时间差和移动速度
                timeDiff = (next.time - prev.time) / 1000.0;
                // A zero or negative time span between neighbours is replaced by 0.5 s, so the
                // speed division below never divides by zero.
                if (timeDiff <= 0) {
                    timeDiff = 0.5;
                }
                speed = calculateDistance(prev, next) / timeDiff;
            }
            
            // 计算相邻点距离
            double distToPrev = calculateDistance(prev, current);
            double distToNext = calculateDistance(current, next);
            double directDist = calculateDistance(prev, next);
            
            // 自适应调整阈值
            double adjustedZigzagThreshold = zigzagThreshold;
            double adjustedZigzagMaxDistance = zigzagMaxDistance;
            double adjustedLoopMaxDistance = loopMaxDistance;
            
            if (adaptiveFilteringEnabled) {
                // Accuracy was divided by 100 above, so this fires when the raw accuracy value
                // exceeds 1000; a null accuracy counts as 0 and never fires.
                if (startPointAccuracy > 10.0) { // 精度较差
                    adjustedZigzagThreshold -= 12.0; // 降低方向变化阈值，更容易检测到锯齿
                    adjustedZigzagMaxDistance += 2.5;
                    adjustedLoopMaxDistance += 1.5;
                }
                
                // 根据速度调整 - 低速下更严格
                if (speed < 2.0) { // 低速
                    // Worked example, BALANCED with poor accuracy and speed below 2 m/s: angle
                    // limit 150 − 12 − 8 = 130, short-leg limit 6 + 2.5 + 2 = 10.5 m, loop
                    // distance 3 + 1.5 = 4.5 m.
                    adjustedZigzagThreshold -= 8.0;
                    adjustedZigzagMaxDistance += 2.0;
                }
            }
            
            // 检测锯齿 - 使用动态阈值
            boolean isZigzag = directionChange > adjustedZigzagThreshold && distToPrev < adjustedZigzagMaxDistance && distToNext < adjustedZigzagMaxDistance;
            
            // 检测明显的回环 - 直接返回起点附近的点（使用动态阈值）
            boolean isLoop = directionChange > Math.max(160, adjustedZigzagThreshold + 10) && directDist < adjustedLoopMaxDistance;
            
            // 额外检测：轨迹折返 - 在短距离内方向变化较大
            boolean isReversal = directionChange > adjustedZigzagThreshold - 30 && distToPrev < adjustedZigzagMaxDistance && distToNext < adjustedZigzagMaxDistance;
            
            // A point is dropped if any test fires. isReversal uses the same two short-leg
            // conditions with an angle limit 30 degrees lower. With plain BALANCED settings, an
            // interior point whose two legs are both under 6 m is dropped once its turn exceeds
            // 120 degrees. isLoop catches turns above max(160, limit + 10) when prev and next lie
            // within the loop distance, whatever the leg lengths.
            if (!isZigzag && !isLoop && !isReversal) {
                firstPass.add(current);
            }
        }
        // The last point is always appended, so firstPass keeps both endpoints of the input.
        firstPass.add(points.get(points.size() - 1)); // 保留最后一个点
        
        // 第二步：往返轨迹检测与处理
        if (firstPass.size() < 5) {
            // Too few survivors for a window scan; returned without the 0.2 m de-duplication
            // below.
            return firstPass;
        }
        
        // 使用滑动窗口检测连续往返的轨迹段
        List<DeviceWorkoutGpsPoint> result = new ArrayList<>();
        int startIdx = 0;
        
        // Each step examines up to windowSize points starting at startIdx, and the window shrinks
        // near the end. A one-point window has zero length and zero chord, so neither
        // back-and-forth test fires and that point is simply kept.
        while (startIdx < firstPass.size()) {
            // 设置滑动窗口的结束位置
            int endIdx = Math.min(startIdx + windowSize - 1, firstPass.size() - 1);
            
            DeviceWorkoutGpsPoint start = firstPass.get(startIdx);
            DeviceWorkoutGpsPoint end = firstPass.get(endIdx);
            
            // 计算窗口内轨迹的总长度
            double totalDist = 0;
            for (int i = startIdx + 1; i <= endIdx; i++) {
                totalDist += calculateDistance(firstPass.get(i - 1), firstPass.get(i));
            }
            
            // 计算直接距离（起点到终点）
            double directDistance = calculateDistance(start, end);

            // 自适应调整阈值
            double adjustedMaxPathRatio = maxMultiPathRatio;

            if (adaptiveFilteringEnabled) {

                double avgAccuracy = 0;
                int validPoints = 0;
                
                // The average counts only points with positive scaled accuracy. If none qualify it
                // stays 0, and the accuracy adjustment is not applied.
                for (int i = startIdx; i <= endIdx; i++) {
                    double pointAccuracy = (firstPass.get(i).accuracy != null) ? 
                        firstPass.get(i).accuracy.floatValue() / 100.0 : 0.0;
                    if (pointAccuracy > 0) {
                        avgAccuracy += pointAccuracy;
                        validPoints++;
                    }
                }
                
                if (validPoints > 0) {
                    avgAccuracy /= validPoints;
                }

                double pathSpeed = 0.0;

                double timeSpan = (end.time - start.time) / 1000.0;

                // Same 0.5 s substitute as in the first pass, guarding the speed division.
                if (timeSpan <= 0) timeSpan = 0.5;

                pathSpeed = totalDist / timeSpan;
                
                // 根据平均精度调整阈值 - 精度较差时更严格
                if (avgAccuracy > 10.0) {
                    adjustedMaxPathRatio -= 0.8;
                }

                // 根据速度调整 - 低速下更严格
                if (pathSpeed < 1.5) {
                    // Worked example: BALANCED 5.0 with poor accuracy and slow speed gives 5.0 −
                    // 0.8 − 0.5 = 3.7. AGGRESSIVE 3.5 − 1.3 = 2.2 is raised to the 2.5 floor. The
                    // floor applies only in adaptive mode.
                    adjustedMaxPathRatio = adjustedMaxPathRatio - 0.5;
                }
                
                // 确保阈值不会太小
                adjustedMaxPathRatio = Math.max(2.5, adjustedMaxPathRatio);
            }
            
            // 检测往返特征：总路径长度明显大于起点到终点的直线距离
            boolean isMultiPath = (directDistance < maxMultiPathDirectDistance && totalDist > minMultiPathDistance) ||
                                  (directDistance > 0.5 && totalDist / directDistance > adjustedMaxPathRatio); // 使用动态比例阈值
            
            // A window counts as back-and-forth in two ways. Either its ends nearly coincide while
            // the path is long (BALANCED: ends 2 m apart after 20 m walked), or the path is much
            // longer than the chord (ends 4 m apart after 22 m gives ratio 5.5, above 5). Because
            // the ratio test runs only when the chord exceeds 0.5 m, it never divides by zero.
            if (isMultiPath) {
                // 保留起点和终点，丢弃中间路径
                if (result.isEmpty() || result.get(result.size() - 1) != start) {
                    result.add(start);
                }
                // Points strictly between start and end are discarded, and scanning resumes after
                // end, so a kept end is never re-tested as a window start. The start check above
                // compares references, so the same object is not appended twice in a row.
                result.add(end);
                
                // 从终点继续搜索
                startIdx = endIdx + 1;
            } else {
                // 保留当前点，窗口后移一位
                result.add(start);
                // Without back-and-forth only the window's first point is committed, and the next
                // window overlaps this one by all but one point.
                startIdx += 1;
            }
        }
        
        // 移除重复点
        List<DeviceWorkoutGpsPoint> finalResult = new ArrayList<>();
        // Each point is compared with the last kept point, not its raw predecessor. With 0.15 m
        // steps, one point is dropped and the next, 0.30 m from the kept one, is kept.
        for (DeviceWorkoutGpsPoint p : result) {
            if (finalResult.isEmpty()) {
                finalResult.add(p);
            } else {
                DeviceWorkoutGpsPoint last = finalResult.get(finalResult.size() - 1);
                double dist = calculateDistance(last, p);
                if (dist < 0.2) {
                    continue; // 跳过距离过近的点
                } else {
                    finalResult.add(p);
                }
            }
        }
        
        System.out.println("GPS轨迹优化: 异常(Z/O/折返)过滤完成，从" + points.size() + "到" + finalResult.size());
        // If fewer than 2 points would remain, the whole pass is undone and a copy of its input is
        // returned.
        return finalResult.size() >= 2 ? finalResult : new ArrayList<>(points);
    }

    /**
     * 4. 首尾点直线距离误差优化，支持多圈圆圈轨迹的处理
     */
    public List<DeviceWorkoutGpsPoint> optimizeStartEndPointDistance(List<DeviceWorkoutGpsPoint> points, int laps) {
        // With fewer than 2 points there are no separate ends to adjust.
        if (points.size() < 2) {
            return new ArrayList<>(points);
        }
        
        // 首先检查是否为圆圈轨迹
        boolean isCircular = isCircularTrajectory(points);
        System.out.println("GPS轨迹优化: 圆圈轨迹检测结果：" + (isCircular ? "是" : "否") + "，圈数：" + laps);
        
        // 如果是圆圈轨迹且圈数大于1，则进行专门优化
        if (isCircular && laps > 1) {
            // The circular routine needs both the shape test and more than one counted lap; a
            // circular single lap falls through to the generic code below.
            System.out.println("GPS轨迹优化: 检测到圆圈轨迹，圈数：" + laps + "，进行专门优化");
            return optimizeCircularTrajectoryGaps(points, laps);
        }
        
        // 非圆圈轨迹或单圈轨迹的处理逻辑
        // 计算起点到终点的距离
        DeviceWorkoutGpsPoint start = points.get(0);
        DeviceWorkoutGpsPoint end = points.get(points.size() - 1);
        // Great-circle distance in metres, which picks the adjustment band below.
        double startEndDistance = calculateDistance(start, end);
        
        System.out.println("GPS轨迹优化: 起止点距离：" + String.format("%.2f", startEndDistance) + "米");
        
        // 根据起止点距离动态决定调整距离
        double influenceRange = 0.0;
        
        // 很近的距离（≤2米）- 以实际距离作为调整距离，使首尾闭合
        if (startEndDistance <= 2.0) {
            // Worked mapping: a 1.5 m gap gives 1.5, so the movers find the gap within target and
            // put both ends on their midpoint. A 4 m gap gives 2.0, moving each end about 1 m
            // inward, and a 10 m gap gives 4.0, about 2 m each. Above 20 m, or at exactly 0 m,
            // nothing moves.
            influenceRange = startEndDistance;
        }
        // 中等距离（2-6米）
        else if (startEndDistance <= 6.0) {
            influenceRange = 2.0;
        }
        // 较远距离（6-20米）
        else if (startEndDistance <= 20.0) {
            influenceRange = 4.0;
        }
        // 距离很远（>20米）- 不调整
        else {
            influenceRange = 0.0;
        }

        // 只有在需要调整的情况下才进行处理
        if (influenceRange > 0) {
            // Laps above 1 reach here only when the track failed the circular shape test.
            List<DeviceWorkoutGpsPoint> result;
            // 根据轨迹特征选择合适的优化方法
            if (laps > 1) {
                // 对于多圈轨迹，使用轨迹导向法
                result = movePointsByTrajectoryAngle(points, influenceRange);
            } else {
                // 对于单圈或开放轨迹，使用影响范围法
                result = movePointsByInfluenceRange(points, influenceRange);
            }

            // 优化后的起止点距离
            double newStartEndDistance = calculateDistance(result.get(0), result.get(result.size() - 1));
            System.out.println("GPS轨迹优化: 优化后起止点距离：" + String.format("%.2f", newStartEndDistance) + "米");

            return result;
        }

        // No adjustment needed; a copy keeps the contract of always returning a new list.
        return new ArrayList<>(points);
    }
    
    /**
     * 按轨迹切线方向移动起止点
     * 起点沿起始方向反向移动、终点沿结束方向继续移动，各移动一半距离
     */
    private List<DeviceWorkoutGpsPoint> movePointsByTrajectoryAngle(List<DeviceWorkoutGpsPoint> points, double startEndDistance) {
        // With fewer than 2 points there are no separate ends to move.
        if (points.size() < 2) {
            return new ArrayList<>(points);
        }
        
        List<DeviceWorkoutGpsPoint> result = new ArrayList<>(points);
        DeviceWorkoutGpsPoint start = points.get(0);
        DeviceWorkoutGpsPoint end = points.get(points.size()-1);
        
        // 计算当前起止点距离
        double currentDistance = calculateDistance(start, end);
        
        // 如果距离不超过目标值，直接将起点和终点设为中点
        if (currentDistance <= startEndDistance) {
            // When the gap is already within target, both ends are placed on their shared
            // midpoint, closing the track exactly.
            double midLat = (start.latitude + end.latitude) / 2;
            double midLon = (start.longitude + end.longitude) / 2;
            
            DeviceWorkoutGpsPoint newStart = clonePoint(start);
            DeviceWorkoutGpsPoint newEnd = clonePoint(end);
            
            newStart.latitude = midLat;
            newStart.longitude = midLon;
            newEnd.latitude = midLat;
            newEnd.longitude = midLon;
            
            result.set(0, newStart);
            result.set(result.size()-1, newEnd);
            return result;
        }
        
        // 计算起点到第二个点的方向
        double startDirection = 0;
        if (points.size() >= 2) {
            DeviceWorkoutGpsPoint secondPoint = points.get(1);
            // Bearing of the opening leg; two identical points give 0 degrees, because atan2(0, 0)
            // is 0.
            startDirection = calculateBearing(start, secondPoint);
        }
        
        // 计算倒数第二个点到终点的方向
        double endDirection = 0;
        if (points.size() >= 2) {
            DeviceWorkoutGpsPoint secondLastPoint = points.get(points.size()-2);
            endDirection = calculateBearing(secondLastPoint, end);
        }
        
        // 需要移动的距离
        double moveDistance = startEndDistance / 2;
        
        // 计算新的起点位置（沿着起点方向的反方向移动）
        if (points.size() >= 2) {
            // The start steps backwards along its opening heading, with bearing + 180 wrapped into
            // 0..360. The end steps forward along its closing heading. Each moves half the target:
            // a target of 4 m moves each end 2 m.
            DeviceWorkoutGpsPoint newStart = movePoint(start, moveDistance, (startDirection + 180) % 360);
            result.set(0, newStart);
        }
        
        // 计算新的终点位置（沿着终点方向继续移动）
        if (points.size() >= 2) {
            DeviceWorkoutGpsPoint newEnd = movePoint(end, moveDistance, endDirection);
            result.set(result.size()-1, newEnd);
        }
        
        return result;
    }
    
    /**
     * 使用影响范围法调整点列表
     */
    private List<DeviceWorkoutGpsPoint> movePointsByInfluenceRange(List<DeviceWorkoutGpsPoint> points, double startEndDistance) {
        if (points.size() < 2) {
            return new ArrayList<>(points);
        }
        
        List<DeviceWorkoutGpsPoint> result = new ArrayList<>(points);
        
        // 取起点和终点
        DeviceWorkoutGpsPoint start = points.get(0);
        DeviceWorkoutGpsPoint end = points.get(points.size() - 1);
        
        // 计算当前起止点距离
        double currentDistance = calculateDistance(start, end);
        
        // 如果距离不超过目标值，直接将起点和终点设为中点
        if (currentDistance <= startEndDistance) {
            // Same closure rule as the tangent method: within target, both ends meet at their
            // midpoint.
            double midLat = (start.latitude + end.latitude) / 2;
            double midLon = (start.longitude + end.longitude) / 2;
            
            DeviceWorkoutGpsPoint newStart = clonePoint(start);
            DeviceWorkoutGpsPoint newEnd = clonePoint(end);
            
            newStart.latitude = midLat;
            newStart.longitude = midLon;
            newEnd.latitude = midLat;
            newEnd.longitude = midLon;
            
            result.set(0, newStart);
            result.set(result.size() - 1, newEnd);
            return result;
        }
        
        // 计算需要移动的距离
        double moveDistance = startEndDistance / 2;
        
        // 计算影响范围
        int influenceRange = Math.max(1, (int)(points.size() * 0.2)); // 20%的点被影响
        
        // 对起止点附近的点进行插值调整
        adjustPointsInInfluenceRange(result, points, 0, influenceRange, moveDistance, true, currentDistance);
        // Worked example with 50 points: influenceRange is 10. The start call adjusts indices
        // 0..9; the end call starts at max(10, 40) = 40 with count 10, adjusting 40..49. The max
        // keeps the two ranges from overlapping on short lists: with 3 points both ranges have
        // size 1, and the end range starts at index 2.
        adjustPointsInInfluenceRange(result, points, 
                Math.max(influenceRange, points.size() - influenceRange),
                points.size() - Math.max(influenceRange, points.size() - influenceRange),
                moveDistance, false, currentDistance);
        
        return result;
    }
    
    /**
     * 在指定范围内调整点的位置
     */
    private void adjustPointsInInfluenceRange(List<DeviceWorkoutGpsPoint> result, List<DeviceWorkoutGpsPoint> originalPoints,
                                             int startIndex, int influenceCount, double moveDistance, 
                                             boolean isStart, double currentDistance) {
        // Movement always follows the original first and last points, so both calls shift points
        // along the same start–end line.
        DeviceWorkoutGpsPoint start = originalPoints.get(0);
        DeviceWorkoutGpsPoint end = originalPoints.get(originalPoints.size() - 1);
        
        // Also bounded by the list size, so a count running past the end stops at the last index.
        for (int i = startIndex; i < startIndex + influenceCount && i < originalPoints.size(); i++) {
            DeviceWorkoutGpsPoint point = originalPoints.get(i);
            DeviceWorkoutGpsPoint newPoint = clonePoint(point);
            
            // 计算影响权重（越靠近起止点，影响越大）
            double influenceFactor;
            if (isStart) {
                // Relative position in the range runs from 0 at the outer end (index startIndex
                // here, the last index on the end side) up to (count − 1)/count at the inner end.
                influenceFactor = (double)(i - startIndex) / influenceCount;
            } else {
                influenceFactor = (double)(startIndex + influenceCount - 1 - i) / influenceCount;
            }
            
            // 应用平滑函数
            influenceFactor = easeOutQuad(1 - influenceFactor);

            // Worked example with count 10: the outermost point gets easeOutQuad(1) = 1 and moves
            // the full moveDistance, and the innermost gets easeOutQuad(0.1) = 0.19. ratio scales
            // the coordinate difference so that a weight of 1 moves about moveDistance metres; 1 m
            // of a 4 m gap gives 0.25. The shift is linear in degrees, so the metre figure is
            // approximate.
            double ratio = moveDistance / currentDistance;

            double latDelta, lonDelta;
            if (isStart) {
                // Start-side points move toward the original end point.
                latDelta = (end.latitude - start.latitude) * ratio * influenceFactor;
                lonDelta = (end.longitude - start.longitude) * ratio * influenceFactor;
            } else {
                // End-side points move toward the original start point.
                latDelta = (start.latitude - end.latitude) * ratio * influenceFactor;
                lonDelta = (start.longitude - end.longitude) * ratio * influenceFactor;
            }
            
            newPoint.latitude = point.latitude + latDelta;
            newPoint.longitude = point.longitude + lonDelta;

            // Writes a clone into result while originalPoints is only read, so weights never
            // compound across points.
            result.set(i, newPoint);
        }
    }
    
    /**
     * 判断是否为圆圈轨迹
     */
    private boolean isCircularTrajectory(List<DeviceWorkoutGpsPoint> points) {
        // 轨迹点太少，不进行圆圈判断
        if (points.size() < 10) {
            // Fewer than 10 points never counts as circular.
            return false;
        }
        
        // 计算轨迹中心点
        double totalLat = 0.0;
        double totalLon = 0.0;
        for (DeviceWorkoutGpsPoint point : points) {
            totalLat += point.latitude;
            totalLon += point.longitude;
        }
        // The centre is the plain mean of latitudes and longitudes.
        double centerLat = totalLat / points.size();
        double centerLon = totalLon / points.size();
        
        // 计算中心点（圆心）
        DeviceWorkoutGpsPoint center = new DeviceWorkoutGpsPoint();
        center.latitude = centerLat;
        center.longitude = centerLon;
        
        // 计算每个点到中心的距离
        List<Double> distances = new ArrayList<>();
        for (DeviceWorkoutGpsPoint point : points) {
            double distance = calculateDistance(point, center);
            distances.add(distance);
        }
        
        // 计算平均半径
        double averageRadius = distances.stream().mapToDouble(d -> d).average().orElse(0.0);
        
        // 计算标准差
        double variance = distances.stream()
                .mapToDouble(d -> Math.pow(d - averageRadius, 2))
                .average()
                .orElse(0.0);
        // Population standard deviation, averaged over all point distances.
        double stdDeviation = Math.sqrt(variance);
        
        // 使用变异系数（标准差/平均值）
        double cv = stdDeviation / averageRadius;
        
        // 计算起点终点的位移直线长度
        double startEndDistance = calculateDistance(points.get(0), points.get(points.size() - 1));
        
        // 计算距离比例（起终点距离/平均半径）
        double distanceRatio = startEndDistance / averageRadius;
        
        // Worked pass: mean radius 50 m and deviation 5 m give cv 0.1, and ends 10 m apart give
        // ratio 0.2, so the track is circular. If every point coincides, the mean radius is 0, cv
        // and the ratio become NaN, every comparison is false, and the result is false.
        System.out.println("GPS轨迹优化: 圆圈轨迹检测 - 平均半径=" + String.format("%.2f", averageRadius) + 
                          "m, 标准差=" + String.format("%.2f", stdDeviation) + 
                          "m, 变异系数=" + String.format("%.3f", cv) +
                          ", 起止点距离比=" + String.format("%.3f", distanceRatio));
        
        // 判定标准：
        return cv < 0.12 &&     // 变异系数足够小
               distanceRatio < 0.25 &&   // 起止点距离不会太远
               averageRadius >= 15.0 &&  // 平均半径合理
               averageRadius <= 300.0;   // 平均半径不会太大
    }
    
    /**
     * 专门优化圆圈轨迹：插值补点、平滑圈间连接，并调整首尾点
     */
    private List<DeviceWorkoutGpsPoint> optimizeCircularTrajectoryGaps(List<DeviceWorkoutGpsPoint> points, int laps) {
        // Repeats the caller's conditions, so direct calls with short lists or a single lap just
        // get a copy.
        if (points.size() < 10 || laps <= 1) {
            return new ArrayList<>(points);
        }
        
        // 创建结果列表
        List<DeviceWorkoutGpsPoint> result = new ArrayList<>(points);
        
        // 计算轨迹的中心点 - 使用坐标平均值
        double totalLat = 0.0;
        double totalLon = 0.0;
        for (DeviceWorkoutGpsPoint point : points) {
            totalLat += point.latitude;
            totalLon += point.longitude;
        }
        double centerLat = totalLat / points.size();
        double centerLon = totalLon / points.size();
        
        // 创建中心点
        DeviceWorkoutGpsPoint centerPoint = new DeviceWorkoutGpsPoint();
        centerPoint.latitude = centerLat;
        centerPoint.longitude = centerLon;
        
        // 估算每圈的点数
        int pointsPerLap = points.size() / laps;
        
        // pointsPerLap here only feeds the log; optimizeLapConnectionGaps recomputes it from the
        // interpolated, longer list.
        System.out.println("GPS轨迹优化: 圆圈轨迹优化开始 - 中心(" + centerLat + "," + centerLon + "), 每圈约" + pointsPerLap + "个点");
        
        // 第一步：在整个轨迹上插值，使点分布更均匀
        result = interpolateTrajectoryPoints(result, centerPoint);
        
        // 第二步：优化圈与圈之间的连接点，确保过渡平滑
        result = optimizeLapConnectionGaps(result, laps, centerPoint);
        
        // 第三步：确保首尾点距离合理，避免轨迹开环
        List<DeviceWorkoutGpsPoint> finalResult = new ArrayList<>(result);
        // Measured after interpolation and gap closing; neither step moves index 0 or the last
        // index.
        double startEndDist = calculateDistance(finalResult.get(0), finalResult.get(finalResult.size()-1));
        System.out.println("GPS轨迹优化: 圆圈轨迹拟合后起止点距离：" + String.format("%.2f", startEndDist) + "米");
        
        // 如果距离仍然过大，进行微调（确保闭合性）
        if (startEndDist > 2.0) { // 如果距离大于2米，需要调整
            // 计算起点终点的平均位置点
            DeviceWorkoutGpsPoint startPoint = finalResult.get(0);
            DeviceWorkoutGpsPoint endPoint = finalResult.get(finalResult.size()-1);

            double avgLat = (startPoint.latitude + endPoint.latitude) / 2;
            double avgLon = (startPoint.longitude + endPoint.longitude) / 2;

            // 让起点和终点都向平均位置移动30%
            DeviceWorkoutGpsPoint newStart = clonePoint(startPoint);
            // Each end moves 30% of the way to the shared midpoint, so the gap shrinks by 30%: 10
            // m becomes about 7 m. Gaps of 2 m or less are left alone.
            newStart.latitude = startPoint.latitude + (avgLat - startPoint.latitude) * 0.3; // 移动30%
            newStart.longitude = startPoint.longitude + (avgLon - startPoint.longitude) * 0.3;

            DeviceWorkoutGpsPoint newEnd = clonePoint(endPoint);
            newEnd.latitude = endPoint.latitude + (avgLat - endPoint.latitude) * 0.3; // 移动30%
            newEnd.longitude = endPoint.longitude + (avgLon - endPoint.longitude) * 0.3;

            finalResult.set(0, newStart);
            finalResult.set(finalResult.size()-1, newEnd);

            double adjustedDist = calculateDistance(newStart, newEnd);
            System.out.println("GPS轨迹优化: 圆圈轨迹起止点调整后距离：" + String.format("%.2f", adjustedDist) + "米");
        }
        
        return finalResult;
    }
    
    /**
     * 插值轨迹点，使点分布更均匀
     */
    private List<DeviceWorkoutGpsPoint> interpolateTrajectoryPoints(List<DeviceWorkoutGpsPoint> points, DeviceWorkoutGpsPoint centerPoint) {
        if (points.size() < 2) {
            return new ArrayList<>(points);
        }
        
        List<DeviceWorkoutGpsPoint> result = new ArrayList<>();
        
        // 计算平均点间距
        double totalDistance = 0;
        int validIntervals = 0;
        
        // The average uses only spacings between 0.5 and 50 m.
        for (int i = 0; i < points.size() - 1; i++) {
            DeviceWorkoutGpsPoint p1 = points.get(i);
            DeviceWorkoutGpsPoint p2 = points.get(i + 1);
            double dist = calculateDistance(p1, p2);
            
            if (dist > 0.5 && dist < 50.0) { // 忽略异常点间距
                totalDistance += dist;
                validIntervals++;
            }
        }
        
        // Falls back to 5 m when no spacing qualifies.
        double avgPointDistance = validIntervals > 0 ? totalDistance / validIntervals : 5.0;
        
        // 间距超过约2.5倍平均点间距的区域需要插值
        double threshold = avgPointDistance * 2.5;
        System.out.println("GPS轨迹优化: 轨迹插值开始 - 平均点间距=" + String.format("%.2f", avgPointDistance) + "m，插值阈值=" + String.format("%.2f", threshold) + "m");
        
        int interpolatedCount = 0;
        
        // 遍历所有点并在必要时插值
        for (int i = 0; i < points.size(); i++) {
            // Every original point is kept in order, and new points go right after the point they
            // follow.
            result.add(points.get(i));
            
            // 检查与下一个点的距离
            if (i < points.size() - 1) {
                DeviceWorkoutGpsPoint current = points.get(i);
                DeviceWorkoutGpsPoint next = points.get(i + 1);
                double dist = calculateDistance(current, next);
                
                // 如果距离超过阈值，在中间插入点
                if (dist > threshold) {
                    // 计算需要插入的点数
                    int pointsToInsert = Math.min((int)(dist / avgPointDistance) - 1, 3); // 限制插入点数量，避免过度插值
                    
                    // Worked example: an average of 4 m gives a threshold of 10 m. A 14 m gap
                    // gives floor(3.5) − 1 = 2 new points, and a 30 m gap gives 6, capped to 3.
                    // Any gap over the threshold exceeds 2.5 averages, so at least one point is
                    // inserted.
                    if (pointsToInsert > 0) {
                        List<DeviceWorkoutGpsPoint> interpolatedPoints = interpolatePointsBetween(
                                current, next, pointsToInsert, centerPoint);
                        result.addAll(interpolatedPoints);
                        interpolatedCount += interpolatedPoints.size();
                    }
                }
            }
        }
        
        System.out.println("GPS轨迹优化: 轨迹插值完成 - 原始点数=" + points.size() + "，插入点数=" + interpolatedCount + "，最终点数=" + result.size());
        return result;
    }
    
    /**
     * 在两点之间插入点
     */
    private List<DeviceWorkoutGpsPoint> interpolatePointsBetween(DeviceWorkoutGpsPoint start, DeviceWorkoutGpsPoint end, int count, DeviceWorkoutGpsPoint centerPoint) {
        List<DeviceWorkoutGpsPoint> interpolatedPoints = new ArrayList<>();
        
        // 计算相对于中心点的起始点和结束点参数
        double startDistToCenter = calculateDistance(start, centerPoint);
        double endDistToCenter = calculateDistance(end, centerPoint);
        // Start and end are expressed as distance and bearing from the centre, so inserted points
        // follow an arc around it rather than the straight chord.
        double startAngle = calculateBearing(centerPoint, start);
        double endAngle = calculateBearing(centerPoint, end);
        
        // 处理角度跨越360度边界的情况
        double angleDiff = endAngle - startAngle;
        // Takes the shorter way round: bearings 350 to 10 give −340, corrected to +20, so the arc
        // crosses north instead of sweeping 340 degrees.
        if (angleDiff > 180) {
            angleDiff -= 360;
        } else if (angleDiff < -180) {
            angleDiff += 360;
        }
        
        // 根据半径变化插值
        for (int i = 1; i <= count; i++) {
            // Fractions are evenly spaced strictly inside 0..1, so endpoints are not duplicated: a
            // count of 2 gives 1/3 and 2/3. Radius uses the eased fraction, while angle and time
            // use the plain one.
            double fraction = (double)i / (count + 1);
            
            // 应用缓动函数 - 在两端减速，中间加速
            double easedFraction = easeInOutCubic(fraction);
            
            // 按缓动比例插值半径
            double radius = startDistToCenter + (endDistToCenter - startDistToCenter) * easedFraction;
            
            // 线性插值角度
            double angle = startAngle + angleDiff * fraction;
            
            // 确保角度在0-360度范围内
            while (angle < 0) {
                // Start angle plus at most ±180 stays within −180..540, so each loop runs at most
                // once.
                angle += 360;
            }
            while (angle >= 360) {
                angle -= 360;
            }
            
            // 创建插值点
            DeviceWorkoutGpsPoint interpolatedPoint = movePoint(centerPoint, radius, angle);
            
            // 计算时间戳（线性插值）
            interpolatedPoint.time = start.time + (long)((end.time - start.time) * fraction);
            
            // Each point is built from centerPoint through movePoint, so apart from position and
            // time its fields are those of centerPoint, which here is a fresh point with only
            // latitude and longitude set. The time cast truncates toward zero.
            interpolatedPoints.add(interpolatedPoint);
        }
        
        return interpolatedPoints;
    }
    /**
     * 缓动函数 - 在两端减速，中间加速
     */
    private double easeInOutCubic(double t) {
        // Maps 0..1 onto 0..1 with flat ends: 0.25 gives 0.0625, 0.5 gives 0.5 from both branches,
        // and 0.75 gives 0.9375.
        if (t < 0.5) {
            return 4 * t * t * t;
        }
        double u = 2 * t - 2;
        return u * u * u / 2 + 1;
    }
    
    /**
     * 缓出二次函数
     */
    private double easeOutQuad(double t) {
        // Computes 1 − (1 − t)²: 1 gives 1, 0.5 gives 0.75, and 0.1 gives 0.19. Weights stay near
        // 1 for outer points and fall steeply toward the inner edge of a range.
        double u = 1 - t;
        return 1 - u * u;
    }
    
    /**
     * 优化圈与圈之间的间隙
     */
    private List<DeviceWorkoutGpsPoint> optimizeLapConnectionGaps(List<DeviceWorkoutGpsPoint> points, int laps, DeviceWorkoutGpsPoint centerPoint) {
        if (points.size() < 10 || laps <= 1) {
            return new ArrayList<>(points);
        }
        
        List<DeviceWorkoutGpsPoint> result = new ArrayList<>(points);
        // Laps are split by index into equal slices of size/laps points, not by geometry. For
        // example, 300 points and 3 laps give boundaries between indices 99/100 and 199/200. The
        // integer-division remainder stays in the last lap.
        int pointsPerLap = points.size() / laps;
        
        System.out.println("GPS轨迹优化: 开始优化圈间连接间隙，共" + laps + "圈，每圈约" + pointsPerLap + "个点");

        // 检查每圈之间的连接点，确保过渡平滑
        for (int lap = 0; lap < laps - 1; lap++) {
            int currentLapEnd = (lap + 1) * pointsPerLap - 1;
            int nextLapStart = (lap + 1) * pointsPerLap;
            
            if (currentLapEnd < result.size() && nextLapStart < result.size()) {
                DeviceWorkoutGpsPoint endPoint = result.get(currentLapEnd);
                DeviceWorkoutGpsPoint startPoint = result.get(nextLapStart);
                
                double distance = calculateDistance(endPoint, startPoint);
                
                System.out.println("GPS轨迹优化: 第" + (lap+1) + "圈到第" + (lap+2) + "圈连接间隙: " + String.format("%.2f", distance) + "米");
                
                // 如果距离较大（大于1.5米），进行调整
                if (distance > 1.5) {
                    // 计算连接点中心
                    double connectionCenterLat = (endPoint.latitude + startPoint.latitude) / 2;
                    // Boundary points more than 1.5 m apart are pulled toward their midpoint.
                    double connectionCenterLon = (endPoint.longitude + startPoint.longitude) / 2;
                    
                    // 调整连接点，向中心微移
                    // 根据间隙大小动态调整，但限制最大调整幅度
                    double adjustFactor = Math.min(0.4, distance / 10.0); // 最大40%调整
                    
                    // Each point moves adjustFactor of the half gap, so the gap shrinks to (1 −
                    // adjustFactor) of its size: 2 m with factor 0.2 becomes 1.6 m, and 5 m with
                    // the 0.4 cap becomes 3 m.
                    DeviceWorkoutGpsPoint newEndPoint = clonePoint(endPoint);
                    DeviceWorkoutGpsPoint newStartPoint = clonePoint(startPoint);
                    
                    // 向中心微调
                    newEndPoint.latitude = endPoint.latitude + (connectionCenterLat - endPoint.latitude) * adjustFactor;
                    newEndPoint.longitude = endPoint.longitude + (connectionCenterLon - endPoint.longitude) * adjustFactor;
                    
                    newStartPoint.latitude = startPoint.latitude + (connectionCenterLat - startPoint.latitude) * adjustFactor;
                    newStartPoint.longitude = startPoint.longitude + (connectionCenterLon - startPoint.longitude) * adjustFactor;
                    
                    // Only the two boundary points move; their neighbours are untouched.
                    result.set(currentLapEnd, newEndPoint);
                    result.set(nextLapStart, newStartPoint);
                    
                    double newDistance = calculateDistance(newEndPoint, newStartPoint);
                    System.out.println("GPS轨迹优化: 圈间间隙调整 " + String.format("%.2f", distance) + "米 -> " + String.format("%.2f", newDistance) + "米 (调整幅度" + String.format("%.1f", adjustFactor*100) + "%)");
                }
            }
        }
        
        System.out.println("GPS轨迹优化: 圈间连接间隙优化完成");
        return result;
    }
    
    /**
     * 计算轨迹点的圈数
     * 以回到起点区域的次数计圈
     * @param points 轨迹点列表
     * @return 整型圈数
     */
    public int calculateLapsForPoints(List<DeviceWorkoutGpsPoint> points) {
        // Fewer than 50 points always gives 0 laps, which keeps optimizeStartEndPointDistance off
        // both the circular and the tangent branches.
        if (points.size() < 50) {
            return 0; // 点数不足，返回0圈
        }
        
        // 起点作为圈检测的参考点
        DeviceWorkoutGpsPoint startPoint = points.get(0);
        // lastLapEndIndex starts at 0, so the first lap is measured from the first point.
        int lapCount = 0;
        int lastLapEndIndex = 0;
        
        // 起点区域半径，带有容差以适应GPS定位误差
        double startRegionRadius = calculateStartRegionRadius(points);
        System.out.println("GPS轨迹优化: 起始区域半径：" + String.format("%.1f", startRegionRadius) + "米");
        
        // 参数设置
        final int MIN_LAP_POINTS_DISTANCE = 40; // 最小圈之间的点间距
        
        final double MIN_LAP_LENGTH = 120.0; // 最小圈长度（米）

        
        // Scanning starts at index 40 and stops 10 before the end, so a return to the start region
        // within the first 40 or last 10 points never counts.
        for (int i = 40; i < points.size() - 10; i++) {
            DeviceWorkoutGpsPoint currentPoint = points.get(i);
            
            // 检查是否在起点区域范围内
            double distToStart = calculateDistance(startPoint, currentPoint);
            if (distToStart <= startRegionRadius) {
                // 检查圈之间的最小点间距 - 确保距离上一个圈足够远
                if (i - lastLapEndIndex >= MIN_LAP_POINTS_DISTANCE) {
                    // 计算这一圈的长度
                    double lapLength = 0;
                    // Lap length is the summed leg distance from the previous lap end through i.
                    for (int j = lastLapEndIndex + 1; j <= i; j++) {
                        if (j > 0) {
                            lapLength += calculateDistance(points.get(j-1), points.get(j));
                        }
                    }
                    
                    // 验证这是一个真实的圈
                    if (validateLap(points, lastLapEndIndex, i, lapLength, MIN_LAP_LENGTH, MIN_LAP_POINTS_DISTANCE)) {
                        lapCount++;
                        System.out.println("GPS轨迹优化: 检测到第" + lapCount + "圈，圈长度：" + String.format("%.1f", lapLength) + "米");
                        // After a counted lap the index jumps 10 plus the loop's own increment, so
                        // the next candidate is at least 11 points later. The 40-point spacing
                        // test then measures from this lap end.
                        lastLapEndIndex = i;
                        
                        // 跳过后续的一些点，避免在起点附近重复检测
                        i += 10;
                    }
                }
            }
        }
        
        return lapCount;
    }
    
    /**
     * 计算起点区域半径，用于确定圈的检测范围
     */
    private double calculateStartRegionRadius(List<DeviceWorkoutGpsPoint> points) {
        // 使用起点周围的点来计算合适的区域半径
        DeviceWorkoutGpsPoint startPoint = points.get(0);
        
        // 取前一部分点来估算起点附近的分布情况
        int sampleSize = Math.min(20, points.size() / 4);
        double maxDist = 0;
        
        // With at least 50 points, sampleSize is min(20, size/4), between 12 and 20, and indices
        // 1..sampleSize − 1 are scanned for the farthest distance from the start.
        for (int i = 1; i < sampleSize; i++) {
            DeviceWorkoutGpsPoint point = points.get(i);
            double dist = calculateDistance(startPoint, point);
            if (dist > maxDist) {
                maxDist = dist;
            }
        }
        
        // 增加50%的余量以适应GPS误差
        double radius = Math.max(20.0, Math.min(maxDist * 1.5, 50.0)); // 至少20米，最多50米
        // Worked clamp: a 10 m spread gives 15, raised to 20 m; 20 m gives 30 m; and 40 m gives
        // 60, lowered to 50 m.
        return radius;
    }
    
    /**
     * 验证是否为有效圈
     */
    private boolean validateLap(List<DeviceWorkoutGpsPoint> points, int startIdx, int endIdx, 
                               double lapLength, double minLapLength, int minPointsInLap) {
        // 检查圈长度是否足够长
        if (lapLength < minLapLength) {
            // Checks run cheapest first: length, then point count, then turning.
            return false;
        }
        
        // 检查圈内点数量
        if (endIdx - startIdx < minPointsInLap) {
            return false;
        }
        
        // 计算圈内点的转向变化（每隔3个点采样）
        double totalDirectionChange = 0;
        int directionChangeCount = 0;
        
        // Samples every third interior point, and the inner check keeps the next point inside the
        // lap.
        for (int i = startIdx + 1; i < endIdx - 1; i += 3) {
            if (i + 1 < endIdx) {
                DeviceWorkoutGpsPoint prev = points.get(i-1);
                DeviceWorkoutGpsPoint curr = points.get(i);
                DeviceWorkoutGpsPoint next = points.get(i+1);
                
                double change = directionChangeBetween(prev, curr, next);
                totalDirectionChange += change;
                directionChangeCount++;
            }
        }
        
        double avgDirectionChange = directionChangeCount > 0 ? totalDirectionChange / directionChangeCount : 0;
        
        // 平均转向角度足够大才判定为有效圈
        if (avgDirectionChange > 12) {
            // A lap needs a mean sampled turn above 12 degrees. A straight segment averages near 0
            // and is rejected, and with no samples the mean is 0, which also fails.
            return true;
        }
        
        return false;
    }

    /**
     * 使用卡尔曼滤波方法平滑轨迹点
     * @param points 输入的轨迹点列表
     * @return 平滑后的轨迹点列表
     */
    public List<DeviceWorkoutGpsPoint> smoothPoints(List<DeviceWorkoutGpsPoint> points) {
        // Pure delegation to the Kalman pass.
        return kalmanFilterPoints(points);
    }
    
    /**
     * 使用卡尔曼滤波方法平滑轨迹点，首尾点保持不变
     */
    private List<DeviceWorkoutGpsPoint> kalmanFilterPoints(List<DeviceWorkoutGpsPoint> points) {
        // 点数太少，不需要平滑处理
        if (points.size() <= 2) {
            // Two or fewer points are all endpoints, which this pass never changes.
            return new ArrayList<>(points);
        }
        
        List<DeviceWorkoutGpsPoint> result = new ArrayList<>();
        // 添加起点
        result.add(points.get(0));
        
        // 初始化卡尔曼滤波器
        KalmanState kalmanState = initKalmanWithPoint(points.get(0));
        // lastPoint tracks the previous raw point, used for the time step and the pause check, not
        // the previous filtered position.
        DeviceWorkoutGpsPoint lastPoint = points.get(0);
        
        // 跳过首尾点，对中间点进行平滑处理
        for (int i = 1; i < points.size() - 1; i++) {
            DeviceWorkoutGpsPoint currentPoint = points.get(i);
            // The second-to-last point has no interior successor, so it stands in for itself and
            // only its own suspended flag counts.
            DeviceWorkoutGpsPoint nextPoint = i < points.size() - 2 ? points.get(i+1) : currentPoint;
            
            // 当前点或下一个点为暂停点时保留原始点
            if (nextPoint.suspended || currentPoint.suspended) {
                // Points touching a pause keep their raw position and leave the filter state
                // untouched.
                result.add(currentPoint);
                lastPoint = currentPoint;
                continue;
            }
            
            // 上一个点为暂停点时，重新初始化卡尔曼状态
            if (lastPoint.suspended) {
                // Restarting at the current point makes lastPoint equal currentPoint, so the
                // update that follows uses the minimum time step of 0.1 s.
                kalmanState = initKalmanWithPoint(currentPoint);
                lastPoint = currentPoint;
            }

            kalmanState = updateKalmanState(kalmanState, currentPoint, lastPoint);
            
            // 创建新点（使用滤波后的位置）
            DeviceWorkoutGpsPoint filteredPoint = clonePoint(currentPoint);
            // The clone keeps every other field of the original, including time and suspended.
            filteredPoint.latitude = kalmanState.x;     // 纬度
            filteredPoint.longitude = kalmanState.y;    // 经度

            result.add(filteredPoint);
            lastPoint = currentPoint;
        }
        
        // 添加终点
        result.add(points.get(points.size() - 1));
        
        return result;
    }

    /**
     * 初始化卡尔曼滤波器状态
     */
    private KalmanState initKalmanWithPoint(DeviceWorkoutGpsPoint point) {
        // The state holds position in degrees; off-diagonal covariance entries stay 0, as new Java
        // arrays are zero-filled.
        KalmanState state = new KalmanState();
        state.x = point.latitude;  // 纬度
        state.y = point.longitude; // 经度

        state.vx = 0; // 初始纬度方向速度
        state.vy = 0; // 初始经度方向速度
        
        // 初始误差协方差
        state.P = new double[4][4];
        state.P[0][0] = 10; // x位置不确定性
        state.P[1][1] = 10; // y位置不确定性
        state.P[2][2] = 100; // x速度不确定性
        state.P[3][3] = 100; // y速度不确定性

        // 测量噪声协方差
        state.R = 5;

        // 过程噪声协方差
        state.Q = 0.001;
        
        // R and Q are fixed per restart, so every segment between pauses starts from the same
        // uncertainty.
        return state;
    }
    
    /**
     * 更新卡尔曼滤波器状态
     */
    private KalmanState updateKalmanState(KalmanState state, DeviceWorkoutGpsPoint currentPoint, DeviceWorkoutGpsPoint lastPoint) {
        // 时间间隔
        double dt = Math.max(Math.min((currentPoint.time - lastPoint.time) / 1000.0, 3.0), 0.1); // 使用0.1-3秒的间隔
        
        // 状态预测
        double predictedX = state.x + state.vx * dt;
        // The time step is clamped: a 5 s gap counts as 3 s, and a zero or negative gap as 0.1 s.
        // vx and vy start at 0 and are only copied forward and clamped, so the predicted position
        // equals the previous estimate.
        double predictedY = state.y + state.vy * dt;
        double predictedVx = state.vx;      // 速度保持不变
        double predictedVy = state.vy;      // 速度保持不变

        // 预测协方差 - 根据过程噪声更新
        double processNoise = state.Q * (2 * dt + 1); // 加入时间因子
        
        double[][] predictedP = new double[4][4];
        for (int i = 0; i < 4; i++) {
            System.arraycopy(state.P[i], 0, predictedP[i], 0, 4);
        }
        
        // 更新过程噪声对协方差的影响
        predictedP[0][0] += (state.P[2][2] * dt + processNoise) * dt;
        // Only the two position variances grow. Worked step from a fresh state with dt 1 s:
        // processNoise 0.003, and P[0][0] becomes 10 + 100 + 0.003 ≈ 110.
        predictedP[1][1] += dt * (state.P[3][3] * dt + processNoise);
        
        // 更新步骤 - 测量为当前点的位置
        double innovationX = predictedP[0][0] + state.R;
        double innovationY = predictedP[1][1] + state.R;

        // 卡尔曼增益
        double Kx = predictedP[0][0] / innovationX;
        // In the worked step the gain is 110 / 115 ≈ 0.96, clamped below to 0.5, so the estimate
        // moves halfway from the previous estimate toward the new reading.
        double Ky = predictedP[1][1] / innovationY;
        
        // 限制增益值在合理范围内
        Kx = Math.min(Math.max(Kx, 0.1), 0.5);
        Ky = Math.min(Math.max(Ky, 0.1), 0.5);

        // 更新位置估计
        state.x = predictedX + Kx * (currentPoint.latitude - predictedX);      // 纬度
        state.y = predictedY + Ky * (currentPoint.longitude - predictedY);      // 经度

        // 更新速度
        state.vx = predictedVx;
        state.vy = predictedVy;
        
        // 限制最大速度，避免不合理的跳变（约50km/h）
        final double MAX_SPEED = 50.0 * 1000 / 3600; // m/s
        // MAX_SPEED is about 13.9 m/s, and both velocity components are held within ±MAX_SPEED.
        state.vx = Math.min(Math.max(state.vx, -MAX_SPEED), MAX_SPEED);
        state.vy = Math.min(Math.max(state.vy, -MAX_SPEED), MAX_SPEED);
        
        // 更新误差协方差
        state.P[0][0] = (1 - Kx) * predictedP[0][0];
        // In the worked step the new variance is 110 × 0.5 = 55. P[2][2] and P[3][3] keep their
        // initial 100, so each step adds about 100·dt² to the position variance.
        state.P[1][1] = (1 - Ky) * predictedP[1][1];
        
        // The same object is mutated and returned; callers reassign it only for readability.
        return state;
    }

    /**
     * 计算两点之间的距离（米）
     */
    private double calculateDistance(DeviceWorkoutGpsPoint p1, DeviceWorkoutGpsPoint p2) {
        // Haversine great-circle distance on a sphere of EARTH_RADIUS; identical points give 0.
        double lat1 = Math.toRadians(p1.latitude);
        double lon1 = Math.toRadians(p1.longitude);
        double lat2 = Math.toRadians(p2.latitude);
        double lon2 = Math.toRadians(p2.longitude);
        
        double dLat = lat2 - lat1;
        double dLon = lon2 - lon1;
        
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                   Math.cos(lat1) * Math.cos(lat2) * 
                   Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        
        return EARTH_RADIUS * c;
    }

    /**
     * 计算三点之间的方向变化角度
     */
    private double directionChangeBetween(DeviceWorkoutGpsPoint p1, DeviceWorkoutGpsPoint p2, DeviceWorkoutGpsPoint p3) {
        double bearing1 = calculateBearing(p1, p2);
        double bearing2 = calculateBearing(p2, p3);
        
        // Folds the bearing difference into 0..180. Example: bearings 350 then 10 give (10 − 350 +
        // 540) % 360 − 180 = 20. The sum is always positive, so % behaves as a true modulo.
        double angleChange = Math.abs((bearing2 - bearing1 + 540) % 360 - 180);
        return angleChange;
    }

    /**
     * 计算从p1到p2的方位角（度）
     */
    private double calculateBearing(DeviceWorkoutGpsPoint p1, DeviceWorkoutGpsPoint p2) {
        double lat1 = Math.toRadians(p1.latitude);
        double lon1 = Math.toRadians(p1.longitude);
        double lat2 = Math.toRadians(p2.latitude);
        double lon2 = Math.toRadians(p2.longitude);
        
        double dLon = lon2 - lon1;
        
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - 
                  Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        
        // Initial great-circle bearing. For identical points both terms are 0, and atan2(0, 0)
        // gives 0, which is north.
        double bearing = Math.atan2(y, x);
        bearing = bearing * 180.0 / Math.PI;
        // atan2 returns −180..180, so −90 becomes 270.
        bearing = (bearing + 360) % 360; // 转换为0-360度
        
        return bearing;
    }

    /**
     * 根据起点、距离和方向计算新点
     */
    private DeviceWorkoutGpsPoint movePoint(DeviceWorkoutGpsPoint start, double distance, double bearing) {
        double lat1 = Math.toRadians(start.latitude);
        double lon1 = Math.toRadians(start.longitude);
        double bearingRad = Math.toRadians(bearing);
        double distRatio = distance / EARTH_RADIUS;
        
        // Spherical destination formula: a distance of 0 returns the start position, and bearing 0
        // moves due north.
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(distRatio) + 
                              Math.cos(lat1) * Math.sin(distRatio) * Math.cos(bearingRad));
        double lon2 = lon1 + Math.atan2(Math.sin(bearingRad) * Math.sin(distRatio) * Math.cos(lat1),
                                      Math.cos(distRatio) - Math.sin(lat1) * Math.sin(lat2));
        
        DeviceWorkoutGpsPoint newPoint = clonePoint(start);
        newPoint.latitude = lat2 * 180.0 / Math.PI;
        newPoint.longitude = lon2 * 180.0 / Math.PI;
        
        return newPoint;
    }

    /**
     * 复制轨迹点
     */
    private DeviceWorkoutGpsPoint clonePoint(DeviceWorkoutGpsPoint original) {
        // Copies each listed field one by one; any field of DeviceWorkoutGpsPoint not listed here
        // keeps the value a new instance starts with.
        DeviceWorkoutGpsPoint clone = new DeviceWorkoutGpsPoint();
        clone.id = original.id;
        clone.userId = original.userId;
        clone.workoutId = original.workoutId;
        clone.deviceId = original.deviceId;
        clone.time = original.time;
        clone.offsetTime = original.offsetTime;
        clone.valid = original.valid;
        clone.longitude = original.longitude;
        clone.latitude = original.latitude;
        clone.speed = original.speed;
        clone.altitude = original.altitude;
        clone.accuracy = original.accuracy;
        clone.suspended = original.suspended;
        clone.rssi = original.rssi;
        clone.turnBack = original.turnBack;
        clone.WGS84 = original.WGS84;
        return clone;
    }

    // setter方法，用于配置过滤参数
    public void setFilterProfile(FilterProfile profile) {
        // Takes effect on the next removeZigzagsAndLoops call; nothing is cached from earlier
        // runs.
        this.filterProfile = profile;
    }
    
    public void setAdaptiveFilteringEnabled(boolean enabled) {
        this.adaptiveFilteringEnabled = enabled;
    }
    
    // getter方法，用于获取当前配置
    public FilterProfile getFilterProfile() {
        return filterProfile;
    }
    
    public boolean isAdaptiveFilteringEnabled() {
        return adaptiveFilteringEnabled;
    }
}
