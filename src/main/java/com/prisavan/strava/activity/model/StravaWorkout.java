/*
 * Turns one recorded workout, with its per-sample detail readings and its GPS fixes, into Garmin
 * TrainingCenterDatabase (TCX) output. There are two routes: a file built through the tcx builder
 * and serializer classes, or an XML string assembled by hand. Both routes first run fixDetails. It
 * sorts the two sample lists, pads the detail list with copies at the workout start and at the
 * computed end, and rebuilds workoutTracks by pairing GPS fixes with nearby heart-rate samples.
 * The builder route then reads workoutTracks through toLaps, while toTCX walks the GPS and detail
 * lists directly. fixDetails changes the stored lists in place, so after a conversion they differ
 * from what the setters received.
 */
package com.prisavan.strava.activity.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Pair;

import com.prisavan.strava.tcx.Activities;
import com.prisavan.strava.tcx.Activity;
import com.prisavan.strava.tcx.Cadence;
import com.prisavan.strava.tcx.Device;
import com.prisavan.strava.tcx.HeartRate;
import com.prisavan.strava.tcx.Intensity;
import com.prisavan.strava.tcx.Lap;
import com.prisavan.strava.tcx.Notes;
import com.prisavan.strava.tcx.Position;
import com.prisavan.strava.tcx.TCXDate;
import com.prisavan.strava.tcx.Track;
import com.prisavan.strava.tcx.Trackpoint;
import com.prisavan.strava.tcx.TriggerMethod;
import com.prisavan.strava.tcx.Version;
import com.prisavan.strava.tcx.builders.ActivityBuilder;
import com.prisavan.strava.tcx.builders.ApplicationBuilder;
import com.prisavan.strava.tcx.builders.BuildBuilder;
import com.prisavan.strava.tcx.builders.LapBuilder;
import com.prisavan.strava.tcx.builders.TrainingCenterDatabaseBuilder;
import com.prisavan.strava.tcx.builders.VersionBuilder;
import com.prisavan.strava.tcx.serializers.FileSerializer;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Data holder filled through setters. Only the time, type, distance, duration, calories, bpm,
 * cadence, device and sample-list fields feed the TCX output; the rest are only stored and
 * returned.
 */
public class StravaWorkout {
    private String id;
    private String name;
    /**
     * Epoch milliseconds: fixDetails adds duration times 1000 to it and toTCX passes it to
     * Instant.ofEpochMilli. It must be non-null before either conversion, because fixDetails
     * unboxes it.
     */
    private Long startTime;
    /**
     * Only toActivity reads this field, as the Activity ID. fixDetails computes its own end time
     * from startTime and duration and leaves this field unchanged.
     */
    private Long endTime;
    private ActivityType type;
    private Long step;
    /**
     * Divided by 1000 with integer division before it is written as Calories, so 123456 becomes
     * 123.
     */
    private Long calories;
    private Long distance;
    /**
     * Seconds: written as TotalTimeSeconds and multiplied by 1000 in fixDetails, which unboxes it,
     * so it must be non-null there.
     */
    private Long duration;
    private Long pace;
    private Double speed;
    /**
     * Whole-workout heart rate used as the lap average in toLaps; per-sample values live in the
     * point lists.
     */
    private Integer bpm;
    private Long warmupDuration;
    private Long burningDuration;
    private Long aerobicDuration;
    private Long anaerobicDuration;
    private Long limitDuration;
    private Long restDuration;
    private Integer elevationGain;
    private Integer elevationLoss;
    private Integer elevationNow;
    private Integer actionCount;
    private Integer swolf;
    private Integer actionPosture;
    private Integer laps;
    private Integer actionRate;
    private Integer maxConsecutiveActionCount;
    private Integer interruptActionCount;
    private Integer actualDuration1;
    private Integer actualDuration2;
    private Integer actualDuration3;
    private Integer aerobicTrainingEffect;
    private Integer anaerobicTrainingEffect;
    private Integer stride;
    private Integer recoveryTime;
    private Integer cadence;
    private Integer poolLength;
    private Integer vo2max;
    private Integer maxPressure;
    private Integer minPressure;
    /**
     * fixDetails sorts this list and inserts into it in place, so it must be mutable and every
     * entry needs a non-null time.
     */
    private List<StravaWorkoutPoint> workoutPoints;
    /**
     * fixDetails sorts this list in place and replaces a null list with an empty one.
     */
    private List<StravaWorkoutGpsPoint> workoutGpsPoints;
    /**
     * Has no setter; each fixDetails call rebuilds it from scratch, and only toLaps reads it.
     */
    private List<StravaWorkoutTrack> workoutTracks;
    private String deviceName;
    private String deviceId;

    /**
     * Six entries, matching the 0 to 5 index range that getNotes draws from.
     */
    static String notes[] = new String[] {
            "Strive to be moved by luck",
            "Success belongs to the persevering",
            "Tomorrow will be better",
            "Feel much better.",
            "I am strong",
            "I can also persevere tomorrow"
    };

    public static File createTCX(StravaWorkout workout, Context context) throws IOException {
        // The current millisecond in the name keeps repeated exports from reusing one file in the
        // cache directory; deleteOnExit only schedules removal for when the JVM exits.
        File file = new File(context.getCacheDir(), "strava_" + System.currentTimeMillis() + ".tcx");
        file.deleteOnExit();

        FileSerializer serializer = new FileSerializer(file);
        TrainingCenterDatabaseBuilder builder = TrainingCenterDatabaseBuilder.trainingCenterDatabase();

        List<Activity> activities = new ArrayList<>();
        // fixDetails must run before toActivity, because toLaps reads workoutTracks and only
        // fixDetails fills it. It also throws NullPointerException when startTime or duration is
        // null.
        workout.fixDetails();
        activities.add(workout.toActivity());
        builder.withActivities(new Activities(activities));

        // The author block names the installed app through getAppName and carries a fixed 2.3
        // version, English language ID and part number.
        ApplicationBuilder applicationBuilder = ApplicationBuilder.application(getAppName(context))
                .withBuild(
                        BuildBuilder.aBuild()
                                .withVersion(VersionBuilder.version().major(2).minor(3)))
                .withLanguageID("en").withPartNumber("123-45678-90");
        // The whole database is built and serialized into the serializer first; save is called
        // only after that, and then the file is returned.
        builder.withAuthor(applicationBuilder).build().serialize(serializer);
        serializer.save();

        return file;
    }

    private static String getAppName(Context context) {
        try {
            // Looks up the label the package manager reports for this app's own package; the fixed
            // fallback name is returned only when that lookup throws NameNotFoundException.
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            return (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "HaWoFit";
    }

    public Activity toActivity() {
        // The Activity ID comes from endTime, which is unboxed and so must be set. The notes are a
        // random pick, so two exports of the same workout can carry different Notes.
        return ActivityBuilder.activity(type).withID(TCXDate.tcxDate(endTime.longValue())).withCreator(getTCXDevice())
                .withNotes(Notes.notes(getNotes())).withLaps(toLaps()).build();
    }

    public List<Lap> toLaps() {
        // Always yields exactly one lap starting at startTime. The average heart rate is first set
        // from the raw bpm, which may be null or zero, and is set again below only when bpm is
        // positive.
        LapBuilder lapBuilder = LapBuilder.aLap(TCXDate.tcxDate(startTime.longValue()))
                .withAverageHeartRate(new HeartRate(bpm));
        if (step != null) step.longValue();
        // maxspeed and maxbpm start at zero, so a lap with no positive samples skips the maximum
        // fields below; only readings above zero are counted.
        double maxspeed = 0;
        int maxbpm = 0;
        int minbpm = 300;

        if (workoutPoints != null && !workoutPoints.isEmpty()) {
            for (StravaWorkoutPoint workoutPoint : workoutPoints) {
                if (workoutPoint.getSpeed() != null && workoutPoint.getSpeed() > 0) {
                    // Each positive sample speed is scaled by 0.36 before the comparison, so a raw
                    // peak of 250 is reported as 90.
                    maxspeed = Math.max(maxspeed, workoutPoint.getSpeed() * 0.36);
                }
                if (workoutPoint.getBpm() != null && workoutPoint.getBpm() > 0) {
                    maxbpm = Math.max(maxbpm, workoutPoint.getBpm());
                    minbpm = Math.min(minbpm, workoutPoint.getBpm());
                }
            }
        }

        if (cadence != null && cadence > 0) {
            lapBuilder.withCadence(new Cadence(cadence));
        }
        // A missing or non-positive distance or duration is written as 0.0 rather than left out,
        // so the lap always carries both totals.
        if (distance != null && distance > 0) {
            lapBuilder.withDistance(distance);
        } else {
            lapBuilder.withDistance(0.0);
        }
        if (duration != null && duration > 0) {
            lapBuilder.withTotalTime(duration);
        } else {
            lapBuilder.withTotalTime(0.0);
        }
        if (calories != null && calories > 0) {
            // Integer division drops the remainder: 999 becomes 0 and 2500 becomes 2. A missing or
            // non-positive value is written as 0.
            lapBuilder.withCalories((int) (calories / 1000));
        } else {
            lapBuilder.withCalories(0);
        }
        if (maxbpm > 0) {
            lapBuilder.withMaximumHeartRate(new HeartRate(maxbpm));
        }
        if (bpm != null && bpm > 0) {
            lapBuilder.withAverageHeartRate(new HeartRate(bpm));
        }
        if (maxspeed > 0) {
            lapBuilder.withMaximumSpeed(maxspeed);
        }
        lapBuilder.withIntensity(Intensity.ACTIVE).withTriggerMethod(TriggerMethod.MANUAL);

        {
            // Tracks come from the list fixDetails built. When that list is empty, withTracks is
            // never called for the lap.
            if (workoutTracks != null && !workoutTracks.isEmpty()) {
                List<Trackpoint> trackpoints = new ArrayList<>();
                for (StravaWorkoutTrack workoutTrack : workoutTracks) {
                    Trackpoint trackpoint = null;
                    // -1 marks an unknown distance for the Trackpoint; a positive distance on the
                    // track replaces it.
                    double distance = -1;
                    if (workoutTrack.getDistance() != null && workoutTrack.getDistance() > 0) {
                        distance = workoutTrack.getDistance();
                    }
                    // An entry with both coordinates always becomes a trackpoint, carrying heart
                    // rate only when bpm is non-null. An entry without coordinates needs a
                    // positive bpm. fixDetails also creates entries that hold only a distance, and
                    // those produce no trackpoint here.
                    if (workoutTrack.getLatitude() != null && workoutTrack.getLongitude() != null) {
                        if (workoutTrack.getBpm() != null) {
                            // The time is unboxed, so each track needs one; fixDetails sets a time
                            // on each track it creates.
                            trackpoint = new Trackpoint(
                                    TCXDate.tcxDate(workoutTrack.getTime().longValue()),
                                    new Position(workoutTrack.getLatitude(), workoutTrack.getLongitude()),
                                    null,
                                    distance,
                                    new HeartRate(workoutTrack.getBpm()),
                                    null,
                                    null);
                        } else {
                            trackpoint = new Trackpoint(
                                    TCXDate.tcxDate(workoutTrack.getTime().longValue()),
                                    new Position(workoutTrack.getLatitude(), workoutTrack.getLongitude()),
                                    null,
                                    distance,
                                    null,
                                    null,
                                    null);
                        }
                    } else if (workoutTrack.getBpm() != null && workoutTrack.getBpm() > 0) {
                        trackpoint = new Trackpoint(
                                TCXDate.tcxDate(workoutTrack.getTime().longValue()),
                                null,
                                null,
                                distance,
                                new HeartRate(workoutTrack.getBpm()),
                                null,
                                null);
                    }
                    if (trackpoint != null) {
                        trackpoints.add(trackpoint);
                    }
                }
                // All trackpoints go into a single track, which is empty if no entry qualified.
                Track track = Track.trackWith(trackpoints);
                List<Track> tracks = new ArrayList<>();
                tracks.add(track);
                lapBuilder.withTracks(tracks);
            }
        }
        List<Lap> laps = new ArrayList<>();
        laps.add(lapBuilder.build());
        return laps;
    }

    /**
     * 生成一个0到5(包含0和5)之间的随机整数
     */
    public static String getNotes(){
        int min = 0;
        int max = 5;
        // 创建一个Random对象
        Random random = new Random();
        // 使用nextInt方法生成一个随机数
        int randomNumber = random.nextInt(max - min + 1) + min;
        // min and max give nextInt(6), so the index runs from 0 to 5 across the six notes. If the
        // array size changes, max must change to the new size minus one.
        return notes[randomNumber];
    }

    public Device getTCXDevice() {
        // Falls back to a fixed name when no device name was set. The unit ID, product ID and
        // version are fixed.
        String tempName =  deviceName == null ? "Smart Watch" : deviceName;
        return new Device(tempName, 1, 1, new Version(1, 2, 1, 10));
    }

    private void fixDetails() {
        // Unboxing startTime and duration throws NullPointerException if either is null. The
        // padded end is startTime plus duration seconds in milliseconds: a start of 1,000,000 ms
        // with a duration of 60 gives 1,060,000. The endTime field is not used here.
        long startTime = this.startTime;
        long endTime = this.startTime + this.duration * 1000;
        // Null lists become empty lists, so the loops below and the later readers can iterate
        // without null checks.
        if (workoutGpsPoints == null) {
            workoutGpsPoints = new ArrayList<>();
        }
        if (workoutPoints == null) {
            workoutPoints = new ArrayList<>();
        }
        // Both lists are sorted ascending by time, so the cursor-based pairing below can walk them
        // together in one pass; a null time in either list throws on unboxing.
        workoutPoints.sort(new Comparator<StravaWorkoutPoint>() {
            @Override
            public int compare(StravaWorkoutPoint o1, StravaWorkoutPoint o2) {
                return Long.compare(o1.getTime(), o2.getTime());
            }
        });
        workoutGpsPoints.sort(new Comparator<StravaWorkoutGpsPoint>() {
            @Override
            public int compare(StravaWorkoutGpsPoint o1, StravaWorkoutGpsPoint o2) {
                return Long.compare(o1.getTime(), o2.getTime());
            }
        });
        int lastBpm = 0;
        // Keyed by sample time. When two samples share a time, the later one in sorted order
        // replaces the earlier.
        Map<Long, StravaWorkoutPoint> maps = new HashMap<>();

        if (!workoutPoints.isEmpty()) {
            StravaWorkoutPoint firstPoint = workoutPoints.get(0);
            StravaWorkoutPoint lastPoint = null;
            // Scans backwards for the newest sample with a positive bpm; its value fills the end
            // padding when the final sample has no heart rate.
            for (int i = workoutPoints.size() - 1; i >= 0; i--) {
                StravaWorkoutPoint tempPoint = workoutPoints.get(i);
                if (tempPoint.getBpm() != null && tempPoint.getBpm() > 0) {
                    lastPoint = tempPoint;
                    break;
                }
            }
            if (lastPoint == null) {
                // -255 is stored when no sample has a positive bpm, and it can be copied into the
                // end padding sample. Every output step writes only positive bpm, so it never
                // appears in the TCX.
                lastBpm = -255;
            } else {
                lastBpm = lastPoint.getBpm();
            }
            for (int i = 0; i < workoutPoints.size(); i++) {
                StravaWorkoutPoint tempPoint = workoutPoints.get(i);
                // Only samples with a positive time and a positive bpm go into the lookup, so
                // heart-rate matching for GPS fixes ignores samples without heart rate.
                if (tempPoint.getTime() > 0 && tempPoint.getBpm() != null && tempPoint.getBpm() > 0) {
                    maps.put(tempPoint.getTime(), tempPoint);
                }
            }

            // When the first sample comes after the start, a copy of it is inserted at startTime:
            // with a start of 1,000,000 and a first sample at 1,004,000, the copy sits at
            // 1,000,000. Padding copies are never added to the lookup map.
            if (firstPoint.getTime() > startTime) {
                StravaWorkoutPoint workoutPoint = new StravaWorkoutPoint();
                workoutPoint.setTime(startTime);
                workoutPoint.setBpm(firstPoint.getBpm());
                workoutPoint.setDistance(firstPoint.getDistance());
                workoutPoint.setCalories(firstPoint.getCalories());
                workoutPoint.setSpeed(firstPoint.getSpeed());
                workoutPoint.setPace(firstPoint.getPace());
                workoutPoint.setCurrentAvgPace(firstPoint.getCurrentAvgPace());
                workoutPoints.add(0, workoutPoint);
            }
            // Read again after the possible insert at index 0; the last index still holds the
            // newest original sample. If that sample ends before the computed end, a copy is
            // appended at the end, taking lastBpm when its own bpm is missing.
            lastPoint = workoutPoints.get(workoutPoints.size() - 1);
            if (lastPoint.getTime() < endTime) {
                StravaWorkoutPoint workoutPoint = new StravaWorkoutPoint();
                workoutPoint.setTime(endTime);
                if (lastPoint.getBpm() == null || lastPoint.getBpm() <= 0) {
                    workoutPoint.setBpm(lastBpm);
                } else {
                    workoutPoint.setBpm(lastPoint.getBpm());
                }
                workoutPoint.setDistance(lastPoint.getDistance());
                workoutPoint.setCalories(lastPoint.getCalories());
                workoutPoint.setSpeed(lastPoint.getSpeed());
                workoutPoint.setPace(lastPoint.getPace());
                workoutPoint.setCurrentAvgPace(lastPoint.getCurrentAvgPace());
                workoutPoints.add(workoutPoint);
            }
        }

        // Replaced on every call rather than appended to, so running the conversion again does not
        // duplicate tracks.
        workoutTracks = new ArrayList<>();
        // Records claimed times: each GPS fix's own time, plus the time of the sample whose heart
        // rate that fix borrowed. Both kinds of claim make later steps skip that time.
        Map<Long, StravaWorkoutGpsPoint> gpsMaps = new HashMap<>();
        // j is shared across all detail samples, so each GPS fix is collected at most once in the
        // whole pass. With no detail samples the outer loop never runs, and no tracks are made
        // even when GPS fixes exist.
        int j = 0;
        //找到两个详细数据之间的GPS坐标
        for (int i = 0; i < workoutPoints.size(); i++) {
            // For each detail sample, this collects the GPS fixes from j up to and including that
            // sample's time.
            StravaWorkoutPoint point = workoutPoints.get(i);
            if (point.getTime() <= 0) {
                continue;
            }
            List<StravaWorkoutGpsPoint> gpsPoints = new ArrayList<>();
            for (; j < workoutGpsPoints.size(); j++) {
                StravaWorkoutGpsPoint gpsPoint = workoutGpsPoints.get(j);
                // A fix with a non-positive time is passed over for good, because the for loop
                // still advances j.
                if (gpsPoint.getTime() <= 0) {
                    continue;
                }
                // Stops without advancing j, so this fix is considered again for the next detail
                // sample. Fixes later than the last detail sample, which sits at or after the
                // computed end, never become tracks.
                if (gpsPoint.getTime() > point.getTime()) {
                    break;
                }
                gpsPoints.add(gpsPoint);
            }
            if (!gpsPoints.isEmpty()) {
                for (int k = 0; k < gpsPoints.size(); k++) {
                    StravaWorkoutGpsPoint gpsPoint = gpsPoints.get(k);
                    // Skips a fix whose time is already claimed. This drops duplicate GPS
                    // timestamps, and also a fix that lands on a time an earlier fix borrowed
                    // heart rate from.
                    if (gpsMaps.get(gpsPoint.getTime()) != null) {
                        continue;
                    }
                    StravaWorkoutTrack track = new StravaWorkoutTrack();
                    track.setTime(gpsPoint.getTime());
                    track.setLongitude(gpsPoint.getLongitude());
                    track.setLatitude(gpsPoint.getLatitude());
                    // 在前后5秒内寻找心率数据
                    for (int k1 = -5; k1 <= 5; k1++) {
                        // Offsets run upward from -5 s and the first hit wins, so an earlier
                        // sample beats a nearer later one. For a fix at 10,000 ms with samples at
                        // 7,000 and 11,000, offset -3 finds 7,000 first.
                        StravaWorkoutPoint workoutPoint = maps.get(gpsPoint.getTime() + k1 * 1000);
                        if (workoutPoint != null && workoutPoint.getBpm() > 0) {
                            track.setBpm(workoutPoint.getBpm());
                            // Claims the matched sample's time, so that sample, if processed
                            // afterwards, does not also emit its own heart-rate-only track. For a
                            // fix at 10,000 whose only sample is at 12,000, the sample at 12,000
                            // collects the fix, matches at +2, claims 12,000, and then skips its
                            // own track below.
                            gpsMaps.put(gpsPoint.getTime() + k1 * 1000, gpsPoint);
                            break;
                        }
                    }
                    // The fix's own time is claimed and the track is added whether or not heart
                    // rate was found; with no match, bpm is left unset.
                    gpsMaps.put(gpsPoint.getTime(), gpsPoint);
                    workoutTracks.add(track);
                }
            }
            // Adds a heart-rate-only track for the sample unless its time was claimed. The
            // continue also skips the distance-only step below for that sample.
            if (point.getBpm() != null && point.getBpm() > 0) {
                if (gpsMaps.get(point.getTime()) != null) {
                    continue;
                }
                StravaWorkoutTrack track = new StravaWorkoutTrack();
                track.setTime(point.getTime());
                track.setBpm(point.getBpm());
                workoutTracks.add(track);
            }
            // Distance-only tracks are made only when the workout has no GPS fixes at all.
            if (workoutGpsPoints.isEmpty() && point.getDistance() != null && point.getDistance() > 0) {
                StravaWorkoutTrack track = new StravaWorkoutTrack();
                track.setTime(point.getTime());
                track.setDistance(point.getDistance());
                workoutTracks.add(track);
            }
        }
    }

    /**
     * Adds up haversine distances, in metres, between consecutive fixes in list order. A null,
     * empty or single-entry list gives 0.0.
     */
    private double distanceOfList(List<StravaWorkoutGpsPoint> gpsPoints) {
        double distanceSum = 0.0;
        if (gpsPoints == null || gpsPoints.isEmpty()) {
            return distanceSum;
        }
        for (int k = 1; k < gpsPoints.size(); k++) {
            StravaWorkoutGpsPoint prev = gpsPoints.get(k - 1);
            StravaWorkoutGpsPoint next = gpsPoints.get(k);
            double distance = calculateDistance(prev.getLatitude(), prev.getLongitude(), next.getLatitude(), next.getLongitude());
            distanceSum += distance;
        }
        return distanceSum;
    }

    public String toTCX() {
        // fixDetails runs first, so the same null requirements on startTime and duration apply,
        // and workoutPoints is already sorted and padded when it is read below.
        fixDetails();
        // ISO_INSTANT writes UTC with a trailing Z. The same start instant serves as both the
        // activity Id and the lap StartTime.
        DateTimeFormatter formatter = DateTimeFormatter.ISO_INSTANT.withZone(ZoneOffset.UTC);
        Instant startInstant;
        if (startTime != null) {
            startInstant = Instant.ofEpochMilli(startTime);
        } else {
            startInstant = Instant.now();
        }
        StringBuilder tcxContent = new StringBuilder();
        // The Sport attribute is written from the string form of type.
        tcxContent.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<TrainingCenterDatabase xmlns=\"http://www.garmin.com/xmlschemas/TrainingCenterDatabase/v2\" ")
                .append("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" ")
                .append("xsi:schemaLocation=\"http://www.garmin.com/xmlschemas/TrainingCenterDatabase/v2 http://www.garmin.com/xmlschemas/TrainingCenterDatabasev2.xsd\">\n")
                .append("  <Activities>\n")
                .append("    <Activity Sport=\"").append(type).append("\">\n")
                .append("      <Id>").append(formatter.format(startInstant)).append("</Id>\n") // 设置起始日期和时间
                .append("      <Lap StartTime=\"").append(formatter.format(startInstant)).append("\">\n");

        if (duration != null) {
            tcxContent.append("        <TotalTimeSeconds>").append(duration).append("</TotalTimeSeconds>\n"); // 设置总时长
        }
        // Unlike calories, which are left out when missing, a missing or non-positive distance is
        // written as 0.0.
        if (distance != null && distance > 0) {
            tcxContent.append("        <DistanceMeters>").append(distance).append("</DistanceMeters>\n"); // 设置总距离
        } else {
            tcxContent.append("        <DistanceMeters>0.0</DistanceMeters>\n");
        }
        if (calories != null && calories > 0) {
            tcxContent.append("        <Calories>").append(calories / 1000).append("</Calories>\n"); // 卡路里
        }

        tcxContent.append("        <Intensity>Active</Intensity>\n")
                .append("        <TriggerMethod>Manual</TriggerMethod>\n")
                .append("        <Track>\n");
        // When GPS fixes exist, every fix becomes a trackpoint with its position, and the detail
        // sample nearest in time supplies distance and heart rate. When there are no fixes, detail
        // samples are written directly.
        if (workoutGpsPoints != null && !workoutGpsPoints.isEmpty()) {
            // A cursor into workoutPoints carried from fix to fix. Both lists are sorted, so each
            // search starts near where the previous one stopped instead of at index 0.
            int detailVal = 0;
            for (int i = 0; i < workoutGpsPoints.size(); i++) {
                StravaWorkoutGpsPoint workoutGpsPoint = workoutGpsPoints.get(i);
                Instant trackTime = Instant.ofEpochMilli(workoutGpsPoint.getTime());
                tcxContent.append("          <Trackpoint>\n") // 轨迹点信息
                        .append("            <Time>").append(formatter.format(trackTime)).append("</Time>\n") // 轨迹点时间
                        .append("            <Position>\n")
                        .append("              <LatitudeDegrees>").append(workoutGpsPoint.getLatitude()).append("</LatitudeDegrees>\n") // 纬度
                        .append("              <LongitudeDegrees>").append(workoutGpsPoint.getLongitude()).append("</LongitudeDegrees>\n") // 经度
                        .append("            </Position>\n");
                // Returns null only when workoutPoints is empty; the trackpoint then carries just
                // its time and position.
                Pair<Integer, StravaWorkoutPoint> pair = searchFitDetailPoint(detailVal, workoutGpsPoint.getTime());
                if (pair != null) {
                    detailVal = pair.first;
                    if (pair.second != null) {
                        appendWorkoutPointData(tcxContent, pair.second);
                    }
                }
                tcxContent.append("          </Trackpoint>\n");
            }
        } else {
            if (workoutPoints != null && !workoutPoints.isEmpty()) {
                for (int i = 0; i < workoutPoints.size(); i++) {
                    StravaWorkoutPoint workoutPoint = workoutPoints.get(i);
                    // Skips samples with neither a positive distance nor a positive bpm, so no
                    // trackpoint holds only a time.
                    if (!hasValue(workoutPoint)) {
                        continue;
                    }
                    Instant trackTime = Instant.ofEpochMilli(workoutPoint.getTime());
                    tcxContent.append("          <Trackpoint>\n") // 轨迹点信息
                            .append("            <Time>").append(formatter.format(trackTime)).append("</Time>\n"); // 轨迹点时间
                    //添加轨迹点数据
                    appendWorkoutPointData(tcxContent, workoutPoint);
                    tcxContent.append("          </Trackpoint>\n");
                }
            }
        }
        tcxContent.append("        </Track>\n");
        tcxContent.append("      </Lap>\n");
        tcxContent.append("      <Creator xsi:type=\"Device_t\">\n");
        // Device name and ID are appended as given; the version numbers are fixed.
        tcxContent.append("         <Name>").append(deviceName).append("</Name>\n");
        tcxContent.append("         <ProductID>").append(deviceId).append("</ProductID>\n");
        tcxContent.append("         <Version>\n");
        tcxContent.append("             <VersionMajor>4</VersionMajor>\n");
        tcxContent.append("             <VersionMinor>0</VersionMinor>\n");
        tcxContent.append("             <BuildMajor>0</BuildMajor>\n");
        tcxContent.append("             <BuildMinor>0</BuildMinor>\n");
        tcxContent.append("         </Version>\n");
        tcxContent.append("       </Creator>\n");
        tcxContent.append("    </Activity>\n")
                .append("  </Activities>\n")
                .append("</TrainingCenterDatabase>\n");

        return tcxContent.toString();
    }

    /**
     * 从val位置开始寻找时间上最接近的详细数据
     * @return 找到的位置和详细数据
     */
    private Pair<Integer, StravaWorkoutPoint> searchFitDetailPoint(int val, long time) {
        // With no samples there is nothing to match, and the caller writes the fix without sample
        // data.
        if (workoutPoints == null || workoutPoints.isEmpty()) {
            return null;
        }
        // Walks forward from val to the first sample at or after time, and an exact match wins.
        // Otherwise the earlier neighbour wins ties. Searching 2400 from 0 over samples at 1000,
        // 2000 and 3000: 3000 is the first later sample, and |2000-2400| = 400 ≤ 600, so index 1
        // and the 2000 sample are returned. Searching 2500 ties and also picks 2000.
        for (int i = val; i < workoutPoints.size(); i++) {
            StravaWorkoutPoint point = workoutPoints.get(i);
            if (point.getTime().longValue() == time) {
                return new Pair<>(i, point);
            }
            if (point.getTime() > time) {
                // The neighbour at i-1 can lie before val, so the returned index can be one less
                // than the starting cursor.
                if (i > 0) {
                    StravaWorkoutPoint prevPoint = workoutPoints.get(i - 1);
                    if (Math.abs(prevPoint.getTime() - time) <= Math.abs(point.getTime() - time)) {
                        return new Pair<>(i - 1, prevPoint);
                    } else {
                        return new Pair<>(i, point);
                    }
                }
                // Reached only when i is 0, where no earlier sample exists.
                return new Pair<>(i, point);
            }
        }
        // A time later than every sample maps to the last sample.
        return new Pair<>(workoutPoints.size() - 1, workoutPoints.get(workoutPoints.size() - 1));
    }

    private boolean hasValue(StravaWorkoutPoint workoutPoint) {
        // True when distance or bpm is positive; toTCX uses it to drop samples that would yield
        // trackpoints holding only a time.
        if (workoutPoint.getDistance() != null && workoutPoint.getDistance() > 0) {
            return true;
        }
        if (workoutPoint.getBpm() != null && workoutPoint.getBpm() > 0) {
            return true;
        }
        return false;
    }

    private void appendWorkoutPointData(StringBuilder tcxContent, StravaWorkoutPoint workoutPoint) {
        if (workoutPoint == null) {
            return;
        }
        // 添加距离信息
        if (workoutPoint.getDistance() != null && workoutPoint.getDistance() > 0) {
            tcxContent.append("            <DistanceMeters>").append(workoutPoint.getDistance()).append("</DistanceMeters>\n"); // 轨迹点距离
        }
        // 添加心率信息
        if (workoutPoint.getBpm() != null && workoutPoint.getBpm() > 0) {
            tcxContent.append("            <HeartRateBpm><Value>").append(workoutPoint.getBpm()).append("</Value></HeartRateBpm>\n"); // 添加心率信息
            // When heart rate is present and the distance is null or negative, a 0.0 distance is
            // written. A distance of exactly 0 gets no DistanceMeters element at all.
            if (workoutPoint.getDistance() == null || workoutPoint.getDistance() < 0) {
                tcxContent.append("            <DistanceMeters>0.0</DistanceMeters>\n"); // 轨迹点距离
            }
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    /**
     * Only toActivity reads this value, as the activity ID; the padded end in fixDetails comes
     * from startTime and duration instead.
     */
    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public ActivityType getType() {
        return type;
    }

    public void setType(ActivityType type) {
        this.type = type;
    }

    public Long getStep() {
        return step;
    }

    public void setStep(Long step) {
        this.step = step;
    }

    public Long getCalories() {
        return calories;
    }

    public void setCalories(Long calories) {
        this.calories = calories;
    }

    public Long getDistance() {
        return distance;
    }

    public void setDistance(Long distance) {
        this.distance = distance;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public Long getPace() {
        return pace;
    }

    public void setPace(Long pace) {
        this.pace = pace;
    }

    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public Integer getBpm() {
        return bpm;
    }

    public void setBpm(Integer bpm) {
        this.bpm = bpm;
    }

    public Long getWarmupDuration() {
        return warmupDuration;
    }

    public void setWarmupDuration(Long warmupDuration) {
        this.warmupDuration = warmupDuration;
    }

    public Long getBurningDuration() {
        return burningDuration;
    }

    public void setBurningDuration(Long burningDuration) {
        this.burningDuration = burningDuration;
    }

    public Long getAerobicDuration() {
        return aerobicDuration;
    }

    public void setAerobicDuration(Long aerobicDuration) {
        this.aerobicDuration = aerobicDuration;
    }

    public Long getAnaerobicDuration() {
        return anaerobicDuration;
    }

    public void setAnaerobicDuration(Long anaerobicDuration) {
        this.anaerobicDuration = anaerobicDuration;
    }

    public Long getLimitDuration() {
        return limitDuration;
    }

    public void setLimitDuration(Long limitDuration) {
        this.limitDuration = limitDuration;
    }

    public Long getRestDuration() {
        return restDuration;
    }

    public void setRestDuration(Long restDuration) {
        this.restDuration = restDuration;
    }

    public Integer getElevationGain() {
        return elevationGain;
    }

    public void setElevationGain(Integer elevationGain) {
        this.elevationGain = elevationGain;
    }

    public Integer getElevationLoss() {
        return elevationLoss;
    }

    public void setElevationLoss(Integer elevationLoss) {
        this.elevationLoss = elevationLoss;
    }

    public Integer getElevationNow() {
        return elevationNow;
    }

    public void setElevationNow(Integer elevationNow) {
        this.elevationNow = elevationNow;
    }

    public Integer getActionCount() {
        return actionCount;
    }

    public void setActionCount(Integer actionCount) {
        this.actionCount = actionCount;
    }

    public Integer getSwolf() {
        return swolf;
    }

    public void setSwolf(Integer swolf) {
        this.swolf = swolf;
    }

    public Integer getActionPosture() {
        return actionPosture;
    }

    public void setActionPosture(Integer actionPosture) {
        this.actionPosture = actionPosture;
    }

    public Integer getLaps() {
        return laps;
    }

    public void setLaps(Integer laps) {
        this.laps = laps;
    }

    public Integer getActionRate() {
        return actionRate;
    }

    public void setActionRate(Integer actionRate) {
        this.actionRate = actionRate;
    }

    public Integer getMaxConsecutiveActionCount() {
        return maxConsecutiveActionCount;
    }

    public void setMaxConsecutiveActionCount(Integer maxConsecutiveActionCount) {
        this.maxConsecutiveActionCount = maxConsecutiveActionCount;
    }

    public Integer getInterruptActionCount() {
        return interruptActionCount;
    }

    public void setInterruptActionCount(Integer interruptActionCount) {
        this.interruptActionCount = interruptActionCount;
    }

    public Integer getActualDuration1() {
        return actualDuration1;
    }

    public void setActualDuration1(Integer actualDuration1) {
        this.actualDuration1 = actualDuration1;
    }

    public Integer getActualDuration2() {
        return actualDuration2;
    }

    public void setActualDuration2(Integer actualDuration2) {
        this.actualDuration2 = actualDuration2;
    }

    public Integer getActualDuration3() {
        return actualDuration3;
    }

    public void setActualDuration3(Integer actualDuration3) {
        this.actualDuration3 = actualDuration3;
    }

    public Integer getAerobicTrainingEffect() {
        return aerobicTrainingEffect;
    }

    public void setAerobicTrainingEffect(Integer aerobicTrainingEffect) {
        this.aerobicTrainingEffect = aerobicTrainingEffect;
    }

    public Integer getAnaerobicTrainingEffect() {
        return anaerobicTrainingEffect;
    }

    public void setAnaerobicTrainingEffect(Integer anaerobicTrainingEffect) {
        this.anaerobicTrainingEffect = anaerobicTrainingEffect;
    }

    public Integer getStride() {
        return stride;
    }

    public void setStride(Integer stride) {
        this.stride = stride;
    }

    public Integer getRecoveryTime() {
        return recoveryTime;
    }

    public void setRecoveryTime(Integer recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public Integer getCadence() {
        return cadence;
    }

    public void setCadence(Integer cadence) {
        this.cadence = cadence;
    }

    public Integer getPoolLength() {
        return poolLength;
    }

    public void setPoolLength(Integer poolLength) {
        this.poolLength = poolLength;
    }

    public Integer getVo2max() {
        return vo2max;
    }

    public void setVo2max(Integer vo2max) {
        this.vo2max = vo2max;
    }

    public Integer getMaxPressure() {
        return maxPressure;
    }

    public void setMaxPressure(Integer maxPressure) {
        this.maxPressure = maxPressure;
    }

    public Integer getMinPressure() {
        return minPressure;
    }

    public void setMinPressure(Integer minPressure) {
        this.minPressure = minPressure;
    }

    public List<StravaWorkoutPoint> getWorkoutPoints() {
        return workoutPoints;
    }

    /**
     * The list is stored, not copied, so the sorting and insertions fixDetails makes later are
     * visible to the caller, and the list must be mutable.
     */
    public void setWorkoutPoints(List<StravaWorkoutPoint> workoutPoints) {
        this.workoutPoints = workoutPoints;
    }

    public List<StravaWorkoutGpsPoint> getWorkoutGpsPoints() {
        return workoutGpsPoints;
    }

    /**
     * Stored, not copied; fixDetails sorts this same list in place.
     */
    public void setWorkoutGpsPoints(List<StravaWorkoutGpsPoint> workoutGpsPoints) {
        this.workoutGpsPoints = workoutGpsPoints;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Haversine great-circle distance on a sphere: two points one degree of latitude apart on the
     * same meridian give about 111,195 m.
     */
    private static double calculateDistance(double lat1, double lon1, double lat2, double lon2) {
        final double R = 6371000; // 地球半径，单位：米

        double latDistance = Math.toRadians(lat2 - lat1);
        double lonDistance = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(latDistance / 2), 2)
                + Math.pow(Math.sin(lonDistance / 2), 2)
                * Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2));
        // c is the central angle in radians between the two points; multiplying it by the radius
        // gives the arc length.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return R * c; // 返回距离，单位：米
    }

    private double convertToMetersPerSecond(double speed) {
        // 定义转换系数
        double metersPerSecond = speed * 0.01 * 1000 / 3600;
        // The factor 0.01 * 1000 / 3600 amounts to dividing by 360, so an input of 3600 returns
        // 10.0.
        return metersPerSecond;
    }
}
