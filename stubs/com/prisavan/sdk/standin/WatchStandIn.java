package com.prisavan.sdk.standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.prisavan.module_service.proto.AppConfigProto;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialApp;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Workout;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in for the watch (a BLE peripheral). It replaces the real device at Robolectric's
 * Bluetooth shadows: it advertises to LE scans, accepts GATT connections, offers the watch's
 * services, and answers what the SDK writes in the SDK's own framing:
 * - data service 6006: frames 0x6F cmd action len(2) body 0x8F written to 8001 are answered on 8002
 *   (a set, action 0x71, is kept per command, value unit by value unit when the body is made of
 *   units of distinct types, whole when it is a list, and acknowledged; a get, action 0x70, returns
 *   what is kept for that command, or a body seeded with put; command 0x03 is kept per key, its
 *   body's first byte, which gets name and answers repeat); frames on 8003 are kept unanswered.
 *   What a watch keeps in lists and tables is kept so and read back in the SDK's layouts:
 *   - the goals (0x50) per goal type, read back in GetGoal's layout;
 *   - the card wallet (0x42): cards by id, created, updated and deleted by the action byte, listed
 *     with id and name;
 *   - the alarms (0x36) and reminders (0x9C set), by id, added and edited by the command's action
 *     and deleted by id (0x33); the next free id of both (0x4E), their counts (0x4B), the alarm
 *     list (0x9C get, one frame an alarm) and the reminder list (0x4F), read back in the SDK's layouts;
 *   - the world-clock cities (0x35, a city sets, an id deletes), their ids listed (0x61);
 *   - the quick replies: edited one by one (0xDB, slot = id - 1), listed (0x49) and counted (0x4A);
 *   - the contacts (0x39), counted (0x3A) from the list last set;
 *   - the feature switches (0x44) per switch type; a type never set reads as off (a body put
 *     for 0x44 answers every read as it is: a watch that holds no such switch);
 *   - the full device info (0x03, key 8) from the id (0x3B), product (0x3C) and firmware (0x46) it
 *     holds, its MAC and its map UUID (authorized once it holds a map auth code, 0x76);
 *   - the watch-face address lookup (0x1E): each key gets an address of the face area, the same
 *     one when asked again; the face written there comes with the OTA upload below;
 *   - the recording of each meeting it reports (reportMeeting), the last one sent in numbered
 *     pieces when the phone asks for it (0xBF);
 *   - the call-audio link (0x19): linked while its Bluetooth switch (0x6C, 0xA4) is on and the
 *     phone holds the classic bond;
 *   - the social apps: the address of their area (0x9E), where the app list (icons and all) comes with the
 *     OTA upload below and replaces the installed apps, read back by bundle id, icon width and type (0x55);
 * - OTA service 1530: the image upload steps of OtaControl (settings, pieces, CRC check, end);
 * - serial transport service (…6473-5F696C666973): the watch-face push packets (entire start, file
 *   start/data/end, entire end, space, preview video), keeping every pushed file.
 * What the watch starts itself (requests, buttons, music and AI events) goes out on 8004 by send;
 * so does the realtime report of a workout the phone starts, each second while it runs and once
 * at its pause and end (the same units, the new state). Asked for its workout state (0x60 get), the
 * watch answers its own with the distance and pace the phone last set; each run it ends it keeps
 * as a finished workout (records 0x5E/0x2D, samples 0x5F/0xBC) until the phone deletes them (0x2D set),
 * and so a workout its wearer records on it (recordWorkout);
 * dropLink makes the watch leave the link.
 * Each GATT link (the SDK's main link and the file-push link run at once) keeps its own MTU and
 * partial messages. Classic bonding is accepted and broadcast like the system does.
 * Switched on by enable() from the start command and tests; Robolectric is reached by
 * reflection, so this class needs it only at run time.
 */
public final class WatchStandIn {
    public static final String MAC = "C0:FF:EE:00:60:06";
    public static final String NAME = "Hawofit Watch";
    /** The watch's map UUID (device info unit 29), as the SDK writes it in hex. */
    public static final String MAP_UUID = "c0ffee00600600004d41500000000001";

    private static final UUID DATA_SERVICE = uuid16("6006");
    private static final UUID DATA_WRITE = uuid16("8001");
    private static final UUID DATA_REPLY = uuid16("8002");
    private static final UUID VOID_WRITE = uuid16("8003");
    private static final UUID EVENT = uuid16("8004");
    private static final UUID OTA_SERVICE = uuid16("1530");
    private static final UUID OTA_CONTROL = uuid16("1531");
    private static final UUID OTA_DATA = uuid16("1532");
    private static final UUID SERIAL_SERVICE = UUID.fromString("00000000-0000-0000-6473-5F696C666973");
    private static final UUID SERIAL_CHAR = UUID.fromString("00000000-0000-0200-6473-5F696C666973");
    private static final UUID CCCD = uuid16("2902");

    private static boolean enabled;
    private static Object enabledFor;
    private static int bondState;
    private static BluetoothDevice device;
    /** The link of the phone's last GATT connection. */
    private static Wrapper link;
    /** The link that listens to the watch's own events (8004): the SDK's main link, not the file-push one. */
    private static Wrapper eventLink;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** Bodies kept per command byte of the data service. */
    private static final Map<Integer, byte[]> settings = new HashMap<>();
    /** Frames received on 8003, oldest first. */
    private static final Map<Integer, byte[]> voidFrames = new LinkedHashMap<>();
    /** Files pushed over the serial transport, by name. */
    private static final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Goal values by goal type (step 0, duration 1, distance 2, calorie 3, sleep 4), from the set-goal command. */
    private static final Map<Integer, Integer> goals = new HashMap<>();
    /** The goal types in GetGoal's order: step, calorie, distance, sleep, duration. */
    private static final int[] GOAL_READ_ORDER = {0, 3, 2, 4, 1};
    /** OTA images received, in order. */
    private static final Map<Integer, byte[]> otaImages = new LinkedHashMap<>();
    /** The card wallet: each card's value units (id, name, content) by id, in creation order. */
    private static final Map<Integer, byte[]> cards = new LinkedHashMap<>();
    /** The alarms, each in GetAlarms' frame body ([0][id][value units]), by id, in creation order. */
    private static final Map<Integer, byte[]> alarms = new LinkedHashMap<>();
    /** The reminders, each in GetReminders' layout, by id, in creation order; one id range with the alarms. */
    private static final Map<Integer, byte[]> reminders = new LinkedHashMap<>();
    /** The world-clock cities, each as SetWorldClockCity sends it, by id. */
    private static final Map<Integer, byte[]> clockCities = new LinkedHashMap<>();
    /** The quick replies: each reply's value units (crc, id, text) by id. */
    private static final Map<Integer, byte[]> replies = new TreeMap<>();
    /** The feature switches by switch type. */
    private static final Map<Integer, Boolean> switches = new HashMap<>();
    /** The watch-face area's addresses handed out, by lookup key. */
    private static final Map<Integer, Integer> faceAddresses = new HashMap<>();
    private static final int FACE_AREA = 0x00200000;
    private static final int FACE_SLOT = 0x00080000;
    /** The recording of each meeting reported, by its start time. */
    private static final Map<Long, byte[]> meetings = new LinkedHashMap<>();
    private static final int MEETING_PIECE = 1000;
    /** The social apps installed, as the last app-list upload (0x9E's address) gave them. */
    private static final List<SocialApp> socialApps = new ArrayList<>();
    private static final int SOCIAL_APP_AREA = 0x00100000;
    /** The Bluetooth (call audio) switch. */
    private static boolean btOn;

    private static ByteArrayOutputStream otaImage;
    private static int otaImageLength;
    private static int otaPieceReceived;
    private static boolean otaDone;
    private static String pushName;
    private static ByteArrayOutputStream pushFile;

    private WatchStandIn() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Switches the watch on: Bluetooth is enabled, the watch advertises to every LE scan and
     * accepts GATT connections.
     */
    public static synchronized void enable() {
        Object app = call(null, load("org.robolectric.RuntimeEnvironment"), "getApplication", new Class[0]);
        if (enabled && app == enabledFor) return;
        enabled = true;
        enabledFor = app;
        // a new app (a new test) meets a watch with nothing stored from the last one
        settings.clear();
        voidFrames.clear();
        files.clear();
        otaImages.clear();
        goals.clear();
        cards.clear();
        alarms.clear();
        reminders.clear();
        clockCities.clear();
        socialApps.clear();
        replies.clear();
        switches.clear();
        faceAddresses.clear();
        meetings.clear();
        workouts.clear();
        workoutSamples.clear();
        btOn = false;
        otaDone = false;
        eventLink = null;
        call(shadow(app), "grantPermissions", new Class[]{String[].class}, (Object) new String[]{
                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN",
                "android.permission.ACCESS_FINE_LOCATION"});
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        device = adapter.getRemoteDevice(MAC);
        Object shadowDevice = shadow(device);
        call(shadowDevice, "setName", new Class[]{String.class}, NAME);
        Class<?> interceptor = load("org.robolectric.shadows.ShadowBluetoothDevice$BluetoothGattConnectionInterceptor");
        Object proxy = Proxy.newProxyInstance(interceptor.getClassLoader(), new Class[]{interceptor}, (p, m, args) -> {
            if (m.getName().equals("onNewGattConnection")) onNewGatt((BluetoothGatt) args[0]);
            return null;
        });
        call(shadowDevice, "setGattConnectionInterceptor", new Class[]{interceptor}, proxy);
        call(shadowDevice, "setCreatedBond", new Class[]{boolean.class}, true);
        bondState = device.getBondState();
        advertise();
    }

    /**
     * Seeds the body a get of this command returns (the goals, 0x50, in GetGoal's layout; the quick
     * replies, 0x49, as the list GetQuickReplies reads).
     */
    public static void put(int cmd, byte[] body) {
        if ((cmd & 0xff) == 0x50) {
            for (int i = 0; i < GOAL_READ_ORDER.length; i++) goals.put(GOAL_READ_ORDER[i], le(body, i * 3, 2));
            return;
        }
        if ((cmd & 0xff) == 0x49) {
            keepReplies(body);
            return;
        }
        settings.put(slot(cmd & 0xff, body), body);
    }

    /** The body last set for this command, or null. */
    public static byte[] get(int cmd) {
        return settings.get(cmd & 0xff);
    }

    /** The body last set for this key of a keyed command (0x03), or null. */
    public static byte[] get(int cmd, int key) {
        return settings.get(slot(cmd & 0xff, new byte[]{(byte) key}));
    }

    /**
     * The watch starts an exchange on its own (a request, a button, an AI or music event): it
     * notifies the frame 0x6F cmd type len(2) body 0x8F on 8004 of the link that listens to it.
     */
    public static void send(int cmd, int type, byte[] body) {
        (eventLink != null ? eventLink : link).notify(DATA_SERVICE, EVENT, frame(cmd, type, body));
    }

    /**
     * The watch reports a meeting it recorded (AI event unit 10: start year(2) month day hour minute,
     * then the parts of the result it wants, AiMeetingContentType bits) and keeps its recording
     * for the phone to fetch.
     */
    public static void reportMeeting(Calendar start, int parts, byte[] recording) {
        meetings.put(start.getTimeInMillis(), recording);
        int year = start.get(Calendar.YEAR);
        send(0xD6, 0x70, unit(10, new byte[]{(byte) year, (byte) (year >> 8), (byte) (start.get(Calendar.MONTH) + 1),
                (byte) start.get(Calendar.DAY_OF_MONTH), (byte) start.get(Calendar.HOUR_OF_DAY), (byte) start.get(Calendar.MINUTE), (byte) parts}));
    }

    /**
     * The wearer records a workout on the watch itself (an outdoor ride, a walk): of this type, from this start, so many
     * seconds and metres (while the phone runs none on it). The watch keeps it as a finished workout with its samples,
     * as it keeps a run the phone starts.
     */
    public static void recordWorkout(WorkoutType type, Calendar start, int seconds, int meters) {
        workoutType = new byte[]{(byte) type.getValue()};
        workoutSeconds = bpmSum = bpmCount = 0;
        workoutStart = start.getTimeInMillis() / 1000 * 1000;
        workoutPoints.clear();
        ownWorkout = new int[]{seconds, meters};
        while (workoutSeconds++ < seconds) keepSample(workoutFigures(5), workoutStart / 1000 + workoutSeconds);
        workoutSeconds = seconds;
        keepWorkout(workoutStart + seconds * 1000L);
        ownWorkout = null;
    }

    /** The watch drops the link (out of range, rebooted): the phone's GATT reports it disconnected. */
    public static void dropLink() {
        final Object shadowGatt = shadow(link.gatt);
        handler.post(new Runnable() {
            @Override
            public void run() {
                call(shadowGatt, "notifyDisconnection", new Class[]{String.class}, MAC);
            }
        });
    }

    /** The last frame the phone wrote on 8003 (sent without an answer) for this command, or null. */
    public static byte[] voidFrame(int cmd) {
        return voidFrames.get(cmd & 0xff);
    }

    public static Map<String, byte[]> pushedFiles() {
        return files;
    }

    public static Map<Integer, byte[]> otaImages() {
        return otaImages;
    }

    public static boolean otaFinished() {
        return otaDone;
    }

    public static List<SocialApp> socialApps() {
        return socialApps;
    }

    // ---- the workout the phone runs on the watch ---------------------------------------------

    /** The app (test) whose workout runs: another one meets a watch with no workout. */
    private static Object workoutApp;
    /** The type unit's data of the workout started, and its state (WorkoutState's value; NONE 2). */
    private static byte[] workoutType;
    private static int workoutState = 2;
    /** The state the next report carries: STARTED (0) or RESUMED (4) first, then DATAUPDATED (5). */
    private static int reportState;
    private static int workoutSeconds;
    /** The run's start (ms, whole seconds), the heart rates it reported (sum, count) and its samples. */
    private static long workoutStart;
    private static int bpmSum;
    private static int bpmCount;
    private static final List<ByteArrayOutputStream> workoutPoints = new ArrayList<>();
    /** The length (s) and metres of the workout the wearer records on the watch itself while it is kept, else null. */
    private static int[] ownWorkout;
    /** The finished workouts kept until the phone deletes them (0x2D set): their records, and their samples in frames of 100. */
    private static final List<byte[]> workouts = new ArrayList<>();
    private static final List<byte[]> workoutSamples = new ArrayList<>();

    /**
     * The phone's workout command (0x6E: unit 1 its action, START 0, SUSPEND 1, RESUME 2, STOP 3;
     * unit 0 the type on start): the watch runs the workout from its start or resume to its pause
     * or end, and while it runs reports it each second; a pause or an end it reports once, with
     * the figures it last reported. A run it ends it keeps as a finished workout.
     */
    private static void workout(byte[] body) {
        final byte[] action = one(body, 1), type = one(body, 0);
        if (action == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (workoutApp != enabledFor) workoutState = 2;
                workoutApp = enabledFor;
                if (action[0] == 0) {
                    workoutType = type;
                    workoutSeconds = bpmSum = bpmCount = 0;
                    workoutStart = System.currentTimeMillis() / 1000 * 1000;
                    workoutPoints.clear();
                    settings.remove(0x60); // a new run starts from nothing, not at the last run's distance and pace
                    workoutState = reportState = 0;
                } else if (action[0] == 1 && (workoutState == 0 || workoutState == 4)) {
                    workoutState = 6;
                } else if (action[0] == 2 && workoutState == 6) {
                    workoutState = reportState = 4;
                } else if (action[0] == 3) {
                    if (workoutState == 0 || workoutState == 4 || workoutState == 6) keepWorkout(System.currentTimeMillis() / 1000 * 1000);
                    workoutState = 1;
                }
                handler.removeCallbacks(workoutReport);
                // A pause or an end is reported at once, with the watch's new state.
                if ((workoutState == 6 || workoutState == 1) && link != null) send(0xE4, 0x70, workoutFigures(workoutState));
                if (workoutState == 0 || workoutState == 4) handler.postDelayed(workoutReport, 1000);
            }
        });
    }

    /**
     * The realtime workout event (0xE4, the SDK's units: type 0, state 1, steps 3, calories in cal
     * 4, distance 5, heart rate 7, pace 8): a runner's heart rate rising from 100 to about 150,
     * some 170 steps and 12 kcal a minute, and the distance and pace the phone last set (0x60).
     * Each second's figures are kept as the run's sample.
     */
    private static final Runnable workoutReport = new Runnable() {
        @Override
        public void run() {
            if (workoutApp != enabledFor || workoutState != 0 && workoutState != 4 || link == null) return;
            ++workoutSeconds;
            byte[] figures = workoutFigures(reportState);
            send(0xE4, 0x70, figures);
            keepSample(figures, System.currentTimeMillis() / 1000);
            reportState = 5;
            handler.postDelayed(this, 1000);
        }
    };

    /** Keeps a second's figures, at this time (s), as the workout's sample, and its heart rate for the average. */
    private static void keepSample(byte[] figures, long time) {
        int s = workoutSeconds;
        bpmSum += le(one(figures, 7), 0, 4);
        bpmCount++;
        // GetWorkoutPoints' sample: varint keys 0 time (s), 3 steps, 4 calories, 5 distance, 6 duration, 7 heart rate
        long[] sample = {0, time, 3, le(one(figures, 3), 0, 4), 4, le(one(figures, 4), 0, 4),
                5, le(one(figures, 5), 0, 4), 6, s, 7, le(one(figures, 7), 0, 4)};
        if (s % 100 == 1) workoutPoints.add(new ByteArrayOutputStream());
        ByteArrayOutputStream frame = workoutPoints.get(workoutPoints.size() - 1);
        for (long v : sample) {
            byte[] varint = BytesUtils.varlongToBytes(v);
            frame.write(varint, 0, varint.length);
        }
    }

    /**
     * The units of a realtime report with this state, at the run's last second; the distance and pace the phone
     * last set, or for a workout the wearer records on the watch its own (its metres spread evenly over its seconds).
     */
    private static byte[] workoutFigures(int state) {
        int s = workoutSeconds;
        byte[] set = settings.get(0x60);
        WorkoutRealtimeData phone = set == null ? null : OpCodec.decode(set, 0, WorkoutRealtimeData.class);
        int meters = ownWorkout != null ? (int) ((long) ownWorkout[1] * s / ownWorkout[0]) : phone == null ? 0 : phone.getDistance();
        int pace = ownWorkout != null ? (meters == 0 ? 0 : s * 1000 / meters) : phone == null ? 0 : phone.getPace();
        return cat(workoutType == null ? new byte[0] : unit(0, workoutType), unit(1, new byte[]{(byte) state}),
                unit(3, int4(s * 170 / 60)), unit(4, int4(s * 200)), unit(5, int4(meters)),
                unit(7, int4(100 + Math.min(s, 48) + s % 3)), unit(8, int4(pace)));
    }

    /**
     * Keeps the run that ends (at end, ms) as a finished workout, as GetWorkouts reads it (a Workout's fields in
     * OpCodec's units, those it has only: a unit holds 255 bytes): its type, start and end, its
     * running time, the steps and calories it last reported and the average of the heart rates,
     * its distance, and its average pace (s/km, as the report's pace) and speed (in its product's unit, workoutTrack)
     * from the distance and running time; and its samples as GetWorkoutPoints reads them.
     */
    private static void keepWorkout(long end) {
        byte[] figures = workoutFigures(1);
        Workout run = new Workout();
        run.setType(WorkoutType.valueOf(le(workoutType, 0, 1)));
        run.setStartTime(workoutStart);
        run.setEndTime(end);
        run.setDuration(workoutSeconds);
        run.setStep(le(one(figures, 3), 0, 4));
        run.setCalories(le(one(figures, 4), 0, 4));
        run.setDistance(le(one(figures, 5), 0, 4));
        if (run.getDistance() > 0 && workoutSeconds > 0) {
            run.setPace(workoutSeconds * 1000L / run.getDistance());
            run.setSpeed(run.getDistance() * 360L / workoutSeconds / (workoutTrack() ? 1 : 100));
        }
        run.setBpm(bpmCount == 0 ? 0 : bpmSum / bpmCount);
        byte[] fields = OpCodec.bytes(run);
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        for (int i = 0; i + 2 <= fields.length; i += 2 + (fields[i + 1] & 0xff)) {
            byte[] field = Arrays.copyOfRange(fields, i, i + 2 + (fields[i + 1] & 0xff));
            for (int j = 2; j < field.length; j++) {
                if (field[j] != 0) {
                    record.write(field, 0, field.length);
                    break;
                }
            }
        }
        workouts.add(record.toByteArray());
        for (ByteArrayOutputStream frame : workoutPoints) workoutSamples.add(frame.toByteArray());
    }

    /**
     * Whether its product (the code it holds, 0x3C) records tracks, as the server's product list has it: such a
     * watch keeps a workout's speed in 0.01 km/h, a watch of another product (or one the list lacks) in whole km/h.
     */
    private static boolean workoutTrack() {
        byte[] code = one(settings.get(0x3C), 1);
        LocalAppServer server = LocalAppServer.get();
        if (code == null || server == null) return false;
        try {
            for (AppConfigProto.ProductConfigVo product : AppConfigProto.AppConfig.parseFrom(Base64.getDecoder().decode(server.appConfigBase64)).getProductConfigsList()) {
                if (product.getProductCode().equals(new String(code, StandardCharsets.UTF_8))) return product.getWorkoutTrack();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("the server's product list is no app config", e);
        }
        return false;
    }

    // ---- advertising -----------------------------------------------------------------------

    /**
     * Registers the watch's advertisement (flags, the data service UUID, the name) with the LE
     * scanner, which hands it to every scan whose filters it matches.
     */
    private static void advertise() {
        byte[] name = NAME.getBytes(StandardCharsets.UTF_8);
        byte[] adv = new byte[3 + 4 + 2 + name.length];
        adv[0] = 2;
        adv[1] = 0x01;
        adv[2] = 0x06;
        adv[3] = 3;
        adv[4] = 0x03;
        adv[5] = 0x06;
        adv[6] = 0x60;
        adv[7] = (byte) (name.length + 1);
        adv[8] = 0x09;
        System.arraycopy(name, 0, adv, 9, name.length);
        ScanRecord record = ScanRecord.parseFromBytes(adv);
        Object scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        call(shadow(scanner), "addScanResult", new Class[]{ScanResult.class},
                new ScanResult(device, record, -50, System.nanoTime()));
        Thread bonds = new Thread(new Runnable() {
            @Override
            public void run() {
                final Object app = enabledFor;
                while (enabled && app == enabledFor) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (app == enabledFor) bonding();
                        }
                    });
                }
            }
        }, "WatchStandIn-bond");
        bonds.setDaemon(true);
        bonds.start();
    }

    /**
     * Classic bonding: a bond the phone starts is accepted, and every bond change is broadcast as
     * the system does.
     */
    private static void bonding() {
        int state = device.getBondState();
        if (state == BluetoothDevice.BOND_BONDING) {
            call(shadow(device), "setBondState", new Class[]{int.class}, BluetoothDevice.BOND_BONDED);
            state = BluetoothDevice.BOND_BONDED;
        }
        if (state != bondState) {
            Intent intent = new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
            intent.putExtra(BluetoothDevice.EXTRA_BOND_STATE, state);
            intent.putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, bondState);
            bondState = state;
            ((Context) enabledFor).sendBroadcast(intent);
        }
    }

    // ---- GATT ------------------------------------------------------------------------------

    private static void onNewGatt(final BluetoothGatt gatt) {
        final Object shadowGatt = shadow(gatt);
        addService(shadowGatt, DATA_SERVICE, new UUID[]{DATA_WRITE, VOID_WRITE}, new UUID[]{DATA_REPLY, EVENT});
        addService(shadowGatt, OTA_SERVICE, new UUID[]{OTA_DATA}, new UUID[]{OTA_CONTROL});
        addService(shadowGatt, SERIAL_SERVICE, new UUID[0], new UUID[]{SERIAL_CHAR});
        BluetoothGattCallback app = (BluetoothGattCallback) call(shadowGatt, "getGattCallback", new Class[0]);
        link = new Wrapper(gatt, app);
        call(shadowGatt, "setGattCallback", new Class[]{BluetoothGattCallback.class}, link);
        handler.post(new Runnable() {
            @Override
            public void run() {
                call(shadowGatt, "notifyConnection", new Class[]{String.class}, MAC);
            }
        });
    }

    private static void addService(Object shadowGatt, UUID uuid, UUID[] writes, UUID[] notifies) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (UUID w : writes) {
            service.addCharacteristic(new BluetoothGattCharacteristic(w,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        for (UUID n : notifies) {
            BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(n,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            ch.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(ch);
            call(shadowGatt, "allowCharacteristicNotification", new Class[]{BluetoothGattCharacteristic.class}, ch);
        }
        call(shadowGatt, "addDiscoverableService", new Class[]{BluetoothGattService.class}, service);
    }

    /** Passes every GATT event to the app and answers what the app writes. */
    private static final class Wrapper extends BluetoothGattCallback {
        private final BluetoothGatt gatt;
        private final BluetoothGattCallback app;
        // each link (the main one and the file push one) has its own MTU and partial messages
        private ByteArrayOutputStream dataBuffer = new ByteArrayOutputStream();
        private ByteArrayOutputStream serialBuffer = new ByteArrayOutputStream();
        private ByteArrayOutputStream serialStream = new ByteArrayOutputStream();
        private int mtu = 23;
        private int packSize;
        private int serialExpected;

        Wrapper(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            if (d.getCharacteristic().getUuid().equals(EVENT)) link = eventLink = this;
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onMtuChanged(final BluetoothGatt g, final int newMtu, final int status) {
            mtu = newMtu;
            // the phone's stack reports the new MTU later, not inside requestMtu (Robolectric's
            // does): the caller's queue thread goes on, and the report arrives on the main thread
            handler.post(new Runnable() {
                @Override
                public void run() {
                    app.onMtuChanged(g, newMtu, status);
                }
            });
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            byte[] value = ch.getValue() == null ? new byte[0] : ch.getValue().clone();
            app.onCharacteristicWrite(g, ch, status);
            received(this, ch.getUuid(), value);
        }

        void notify(final UUID service, final UUID uuid, final byte[] value) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    BluetoothGattCharacteristic ch = gatt.getService(service).getCharacteristic(uuid);
                    app.onCharacteristicChanged(gatt, ch, value);
                }
            });
        }
    }

    private static void received(Wrapper w, UUID uuid, byte[] value) {
        if (uuid.equals(DATA_WRITE)) {
            link = w;
            w.dataBuffer.write(value, 0, value.length);
            byte[] buf = w.dataBuffer.toByteArray();
            if (buf.length >= 6 && buf.length >= le(buf, 3, 2) + 6) {
                w.dataBuffer = new ByteArrayOutputStream();
                byte[] reply = dataFrame(buf);
                if (reply != null) w.notify(DATA_SERVICE, DATA_REPLY, reply);
            }
        } else if (uuid.equals(VOID_WRITE)) {
            if (value.length > 1) voidFrames.put(value[1] & 0xff, value);
        } else if (uuid.equals(OTA_CONTROL)) {
            byte[] reply = otaControl(value);
            if (reply != null) w.notify(OTA_SERVICE, OTA_CONTROL, reply);
        } else if (uuid.equals(OTA_DATA)) {
            byte[] reply = otaData(value);
            if (reply != null) w.notify(OTA_SERVICE, OTA_CONTROL, reply);
        } else if (uuid.equals(SERIAL_CHAR)) {
            byte[] reply = serial(w, value);
            if (reply != null) w.notify(SERIAL_SERVICE, SERIAL_CHAR, reply);
        }
    }

    // ---- data service: 0x6F cmd action len(2, little-endian) body 0x8F ----------------------

    private static byte[] dataFrame(byte[] frame) {
        if ((frame[0] & 0xff) != 0x6F) return null;
        int cmd = frame[1] & 0xff;
        int action = frame[2] & 0xff;
        byte[] body = Arrays.copyOfRange(frame, 5, 5 + le(frame, 3, 2));
        if (cmd == 0x50) {
            Map<Integer, byte[]> u = units(body);
            if (action == 0x71 && u != null && u.containsKey(1) && u.containsKey(2)) {
                goals.put(le(u.get(1), 2, 4), le(u.get(2), 2, 4));
            } else if (action == 0x70) {
                // the goals read back: value(2) and a spare byte each for step, calorie, distance,
                // sleep, duration and the two outdoor distances
                byte[] value = new byte[21];
                for (int i = 0; i < GOAL_READ_ORDER.length; i++) {
                    Integer v = goals.get(GOAL_READ_ORDER[i]);
                    if (v == null) continue;
                    value[i * 3] = (byte) (int) v;
                    value[i * 3 + 1] = (byte) (v >> 8);
                }
                return frame(cmd, action, value);
            }
        }
        byte[] kept = action == 0x71 ? keep(cmd, body) : answer(cmd, body);
        if (cmd == 0x6E && action == 0x71) workout(body);
        if (kept != null) return kept;
        int slot = slot(cmd, body);
        if (action == 0x71) {
            byte[] old = settings.get(slot);
            settings.put(slot, old != null && units(old) != null && units(body) != null ? merge(old, body) : body);
            return new byte[]{0x6F, (byte) cmd, 0x71, 0x02, 0x00, (byte) cmd, 0x00, (byte) 0x8F};
        }
        byte[] value = settings.get(slot);
        return frame(cmd, action, value == null ? new byte[0] : value);
    }

    /**
     * A set of what the watch keeps in its lists and tables: its acknowledgement, or null where
     * the body is only kept per command.
     */
    private static byte[] keep(int cmd, byte[] body) {
        switch (cmd) {
            case 0x42:
                if (body.length < 2 || body[0] != 3) return null;
                byte[] card = Arrays.copyOfRange(body, 2, body.length);
                int id = le(one(card, 1), 0, 4);
                if (body[1] == 3) cards.remove(id);
                else cards.put(id, card);
                break;
            case 0x36:
            case 0x9C:
            case 0x33:
                return keepAlarmOrReminder(cmd, body);
            case 0x35:
                // [1][the city: 1 id, 2 name, 3 time zone] sets it; [1][id(4)] deletes it
                byte[] city = one(body, 1);
                if (city == null) return null;
                if (city.length == 4) clockCities.remove(le(city, 0, 4));
                else clockCities.put(le(one(city, 1), 0, 4), city);
                break;
            case 0xDB:
                // [1][slot][crc(2)][text]: the reply with id slot + 1
                if (body.length < 4) return null;
                int replyId = (body[1] & 0xff) + 1;
                replies.put(replyId, cat(unit(1, int4(le(body, 2, 2))), unit(2, int4(replyId)),
                        unit(3, Arrays.copyOfRange(body, 4, body.length))));
                break;
            case 0x49:
                keepReplies(body);
                break;
            case 0x44:
                byte[] sw = one(body, 1);
                if (sw == null) return null;
                byte[] on = one(sw, 2);
                switches.put(le(one(sw, 1), 0, 4), on != null && on[0] != 0);
                break;
            case 0x6C:
            case 0xA4:
                byte[] value = one(body, 1);
                btOn = cmd == 0xA4 || value != null && value[0] != 0;
                return null;
            case 0x2D:
                workouts.clear();
                workoutSamples.clear();
                break;
            default:
                return null;
        }
        return new byte[]{0x6F, (byte) cmd, 0x71, 0x02, 0x00, (byte) cmd, 0x00, (byte) 0x8F};
    }

    /** A get of what the watch keeps in its lists and tables, or null where it is kept per command. */
    private static byte[] answer(int cmd, byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        switch (cmd) {
            case 0x42:
                if (body.length < 1 || body[0] != 1) return null;
                for (byte[] card : cards.values()) {
                    byte[] name = one(card, 2);
                    byte[] listed = cat(unit(1, one(card, 1)), name == null ? new byte[0] : unit(2, name));
                    out.write(unit(1, listed), 0, listed.length + 2);
                }
                break;
            case 0x4E:
            case 0x4B:
            case 0x4F:
            case 0x9C:
                return alarmsAndReminders(cmd, body);
            case 0x61:
                for (int cityId : clockCities.keySet()) out.write(unit(1, int4(cityId)), 0, 6);
                break;
            case 0x49:
                int count = le(one(body, 1), 0, 4);
                for (byte[] reply : replies.values()) {
                    if (count-- <= 0) break;
                    out.write(unit(1, reply), 0, reply.length + 2);
                }
                break;
            case 0x4A:
                return frame(cmd, 0x70, unit(1, int4(replies.size())));
            case 0x3A:
                byte[] contacts = settings.get(0x39);
                return frame(cmd, 0x70, unit(1, int4(contacts == null ? 0 : all(contacts, 1).size())));
            case 0x44:
                if (settings.containsKey(0x44)) return null; // a body put for it: a watch that holds no such switch
                int type = le(one(body, 1), 0, 4);
                boolean on = Boolean.TRUE.equals(switches.get(type));
                return frame(cmd, 0x70, unit(1, cat(unit(1, int4(type)), unit(2, new byte[]{(byte) (on ? 1 : 0)}))));
            case 0x03:
                if (body.length < 1 || body[0] != 8) return null;
                return deviceInfo();
            case 0x1E:
                // [1][key(4)]: the address of the face area for this key
                Integer address = faceAddresses.get(le(body, 1, 4));
                if (address == null) {
                    address = FACE_AREA + faceAddresses.size() * FACE_SLOT;
                    faceAddresses.put(le(body, 1, 4), address);
                }
                return frame(cmd, 0x70, cat(new byte[]{1}, int4(address)));
            case 0x9E:
                // the address of the social-app area, where the app list is uploaded (OTA below)
                return frame(cmd, 0x70, int4(SOCIAL_APP_AREA));
            case 0x55:
                // the installed apps, each a SocialApp's units (1 bundle id, 3 icon width, 4 type; the icon stays on the watch)
                for (SocialApp app : socialApps) {
                    byte[] listed = cat(unit(1, app.getBundleId().getBytes(StandardCharsets.UTF_8)), unit(3, int4(app.getIconWidth())), unit(4, int4(app.getType())));
                    out.write(unit(1, listed), 0, listed.length + 2);
                }
                break;
            case 0x19:
                boolean linked = btOn && device.getBondState() == BluetoothDevice.BOND_BONDED;
                return frame(cmd, 0x70, new byte[]{2, (byte) (btOn ? 1 : 0), (byte) (linked ? 1 : 0)});
            case 0xBF:
                return meetingVoice();
            case 0x60:
            case 0x5E:
            case 0x2D:
            case 0x5F:
            case 0xBC:
                return workoutAnswer(cmd, body);
            default:
                return null;
        }
        return frame(cmd, 0x70, out.toByteArray());
    }

    /**
     * The watch's workout state (0x60: the phone's last set body, WorkoutRealtimeData, with the
     * state of the workout the watch runs), the count of its finished workouts (0x5E), the records
     * asked for (0x2D, [1][count(4)]), the number of their sample frames (0x5F) and the frames
     * (0xBC, all but the last notified here).
     */
    private static byte[] workoutAnswer(int cmd, byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        switch (cmd) {
            case 0x60:
                if (workoutApp != enabledFor) return null;
                byte[] set = settings.get(0x60);
                WorkoutRealtimeData now = set == null ? new WorkoutRealtimeData() : OpCodec.decode(set, 0, WorkoutRealtimeData.class);
                now.setState(WorkoutState.valueOf(workoutState));
                return frame(cmd, 0x70, OpCodec.encode(now));
            case 0x5E:
            case 0x5F:
                return frame(cmd, 0x70, unit(1, int4((cmd == 0x5E ? workouts : workoutSamples).size())));
            case 0x2D:
                int count = le(one(body, 1), 0, 4);
                for (byte[] w : workouts) {
                    if (count-- <= 0) break;
                    out.write(unit(1, w), 0, w.length + 2);
                }
                return frame(cmd, 0x70, out.toByteArray());
            default:
                if (workoutSamples.isEmpty()) return null;
                for (int i = 0; i < workoutSamples.size() - 1; i++) link.notify(DATA_SERVICE, DATA_REPLY, frame(cmd, 0x70, workoutSamples.get(i)));
                return frame(cmd, 0x70, workoutSamples.get(workoutSamples.size() - 1));
        }
    }

    /**
     * An alarm set (0x36: [1] create 0 or update 1, [2] the alarm's fields in name order), a
     * reminder set (0x9C: [update 1 or create 0][id][value units]) or a delete of either by id
     * (0x33, [1][id]): acknowledged with status 0, or 1 where a create's id is in use, or an update
     * or delete finds no such id.
     */
    private static byte[] keepAlarmOrReminder(int cmd, byte[] body) {
        boolean done;
        if (cmd == 0x33) {
            int id = le(one(body, 1), 0, 4);
            done = alarms.remove(id) != null | reminders.remove(id) != null;
        } else {
            Map<Integer, byte[]> list = cmd == 0x36 ? alarms : reminders;
            byte[] alarm = cmd == 0x36 ? one(body, 2) : null;
            int id = cmd == 0x36 ? le(one(alarm, 3), 0, 4) : le(body, 1, 1);
            boolean update = cmd == 0x36 ? le(one(body, 1), 0, 4) == 1 : le(body, 0, 1) == 1;
            done = update ? list.containsKey(id) : !alarms.containsKey(id) && !reminders.containsKey(id);
            if (done) list.put(id, cmd == 0x36 ? alarmRead(id, alarm) : reminderRead(id, Arrays.copyOfRange(body, 2, body.length)));
        }
        return new byte[]{0x6F, (byte) cmd, 0x71, 0x02, 0x00, (byte) cmd, (byte) (done ? 0 : 1), (byte) 0x8F};
    }

    /**
     * An alarm's fields as EditAlarm sends them (1 content, 3 id, 4 on, 5 and 6 repeat unit and
     * value, 7 snooze, 8 each time point's hour and minute, 9 week; the app sets no date) in
     * GetAlarms' frame body: [0][id][1 content][2 week][4 hour, minute]…[5 repeat][6 on][8 snooze].
     */
    private static byte[] alarmRead(int id, byte[] alarm) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] content = one(alarm, 1);
        byte[] head = cat(new byte[]{0, (byte) id}, content == null ? new byte[0] : unit(1, content), unit(2, new byte[]{(byte) le(one(alarm, 9), 0, 4)}));
        out.write(head, 0, head.length);
        for (byte[] time : all(alarm, 8)) out.write(unit(4, new byte[]{(byte) le(one(time, 1), 0, 4), (byte) le(one(time, 2), 0, 4)}), 0, 4);
        byte[] tail = cat(unit(5, new byte[]{(byte) le(one(alarm, 5), 0, 4), (byte) le(one(alarm, 6), 0, 4)}),
                unit(6, new byte[]{(byte) le(one(alarm, 4), 0, 1)}), unit(8, new byte[]{(byte) le(one(alarm, 7), 0, 4)}));
        out.write(tail, 0, tail.length);
        return out.toByteArray();
    }

    /**
     * A reminder's value units as EditReminder sends them (0 type, 1 content, 2 week, 4 each time
     * point, 5 repeat unit and value, 6 on; the app sets no date) in the layout GetReminders reads:
     * its fields in name order (1 content, 3 id, 4 on, 5 and 6 repeat, 7 time points, 8 type, 9 week).
     */
    private static byte[] reminderRead(int id, byte[] units) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] content = one(units, 1);
        byte[] head = cat(content == null ? new byte[0] : unit(1, content), unit(3, int4(id)), unit(4, new byte[]{(byte) le(one(units, 6), 0, 1)}),
                unit(5, int4(le(one(units, 5), 0, 1))), unit(6, int4(le(one(units, 5), 1, 1))));
        out.write(head, 0, head.length);
        for (byte[] time : all(units, 4)) {
            byte[] point = unit(7, cat(unit(1, int4(le(time, 0, 1))), unit(2, int4(le(time, 1, 1)))));
            out.write(point, 0, point.length);
        }
        byte[] tail = cat(unit(8, int4(le(one(units, 0), 0, 1))), unit(9, int4(le(one(units, 2), 0, 1))));
        out.write(tail, 0, tail.length);
        return out.toByteArray();
    }

    /**
     * The next id free for an alarm or reminder (0x4E), the counts of reminders and alarms (0x4B),
     * the reminders asked for (0x4F, [1][count]) or the alarms (0x9C, [3]), one frame each, all but
     * the last notified here.
     */
    private static byte[] alarmsAndReminders(int cmd, byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        switch (cmd) {
            case 0x4E:
                int id = 1;
                while (id < 254 && (alarms.containsKey(id) || reminders.containsKey(id))) id++;
                return frame(cmd, 0x70, unit(1, int4(id)));
            case 0x4B:
                return frame(cmd, 0x70, cat(unit(1, int4(reminders.size())), unit(2, int4(alarms.size()))));
            case 0x4F:
                int count = le(one(body, 1), 0, 4);
                for (byte[] reminder : reminders.values()) {
                    if (count-- <= 0) break;
                    out.write(unit(1, reminder), 0, reminder.length + 2);
                }
                return frame(cmd, 0x70, out.toByteArray());
            default:
                if (body.length < 1 || body[0] != 3) return null;
                byte[] last = new byte[0];
                for (byte[] alarm : alarms.values()) {
                    if (last.length > 0) link.notify(DATA_SERVICE, DATA_REPLY, frame(cmd, 0x70, last));
                    last = alarm;
                }
                return frame(cmd, 0x70, last);
        }
    }

    /** Keeps a quick-reply list (value units of type 1, each a reply's crc, id and text) by id. */
    private static void keepReplies(byte[] body) {
        replies.clear();
        for (byte[] reply : all(body, 1)) replies.put(le(one(reply, 2), 0, 4), reply);
    }

    /**
     * Key 8's answer: [8], the value units (firmware parts V R T H B as 1-5, id 15, product 16,
     * MAC 22, map 29: authorized and UUID), and a closing byte the SDK leaves out; empty while the
     * watch does not hold its id, product and firmware.
     */
    private static byte[] deviceInfo() {
        byte[] id = one(settings.get(0x3B), 1), type = one(settings.get(0x3C), 1), firmware = one(settings.get(0x46), 1);
        if (id == null || type == null || firmware == null) return frame(0x03, 0x70, new byte[0]);
        String fw = new String(firmware, StandardCharsets.UTF_8);
        java.util.regex.Matcher v = java.util.regex.Pattern.compile("\\d+(\\.\\d+)*").matcher(fw);
        String[] parts = v.find() ? v.group().split("\\.") : new String[]{"0"};
        byte[] version = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) version[i] = (byte) Integer.parseInt(parts[i]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(8);
        byte[] units = unit(1, version);
        out.write(units, 0, units.length);
        for (int i = 0; i < 4; i++) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("RTHB".charAt(i) + "\\s*(\\d+)").matcher(fw);
            units = unit(2 + i, new byte[]{(byte) (m.find() ? Integer.parseInt(m.group(1)) : 0)});
            out.write(units, 0, units.length);
        }
        byte[] mac = new byte[6];
        for (int i = 0; i < 6; i++) mac[i] = (byte) Integer.parseInt(MAC.substring(i * 3, i * 3 + 2), 16);
        byte[] map = new byte[MAP_UUID.length() / 2 + 1];
        map[0] = (byte) (settings.containsKey(0x76) ? 1 : 0);
        for (int i = 1; i < map.length; i++) map[i] = (byte) Integer.parseInt(MAP_UUID.substring(i * 2 - 2, i * 2), 16);
        units = cat(unit(15, id), unit(16, type), unit(22, mac), unit(29, map), new byte[]{0});
        out.write(units, 0, units.length);
        return frame(0x03, 0x70, out.toByteArray());
    }

    /**
     * The last reported meeting's recording in pieces, each frame's body [2][piece length(2)]
     * [index(2)][count(2)][piece]; all frames but the last are notified here.
     */
    private static byte[] meetingVoice() {
        byte[] recording = new byte[0];
        for (byte[] r : meetings.values()) recording = r;
        int count = Math.max(1, (recording.length + MEETING_PIECE - 1) / MEETING_PIECE);
        for (int i = 0; ; i++) {
            byte[] piece = Arrays.copyOfRange(recording, Math.min(i * MEETING_PIECE, recording.length),
                    Math.min((i + 1) * MEETING_PIECE, recording.length));
            byte[] reply = frame(0xBF, 0x70, cat(new byte[]{2, (byte) piece.length, (byte) (piece.length >> 8),
                    (byte) i, (byte) (i >> 8), (byte) count, (byte) (count >> 8)}, piece));
            if (i == count - 1) return reply;
            link.notify(DATA_SERVICE, DATA_REPLY, reply);
        }
    }

    /** Command 0x03 is read and set per key (the body's first byte: device info, passcode, …); others per command. */
    private static int slot(int cmd, byte[] body) {
        return cmd == 0x03 && body.length > 0 ? cmd | (body[0] & 0xff) << 8 : cmd;
    }

    private static byte[] frame(int cmd, int action, byte[] value) {
        byte[] out = new byte[value.length + 6];
        out[0] = 0x6F;
        out[1] = (byte) cmd;
        out[2] = (byte) action;
        out[3] = (byte) value.length;
        out[4] = (byte) (value.length >> 8);
        System.arraycopy(value, 0, out, 5, value.length);
        out[out.length - 1] = (byte) 0x8F;
        return out;
    }

    /**
     * The value units [type][length][data] of a body that is made of them only, each type once
     * (a list repeats its type), or null.
     */
    private static Map<Integer, byte[]> units(byte[] body) {
        Map<Integer, byte[]> out = new LinkedHashMap<>();
        int i = 0;
        while (i + 2 <= body.length) {
            int len = body[i + 1] & 0xff;
            if (len == 0 || i + 2 + len > body.length) return null;
            if (out.put(body[i] & 0xff, Arrays.copyOfRange(body, i, i + 2 + len)) != null) return null;
            i += 2 + len;
        }
        return i == body.length && !out.isEmpty() ? out : null;
    }

    /** A command holding several settings keeps each value unit type; a set replaces only its own. */
    private static byte[] merge(byte[] old, byte[] body) {
        Map<Integer, byte[]> all = units(old);
        all.putAll(units(body));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] u : all.values()) out.write(u, 0, u.length);
        return out.toByteArray();
    }

    // ---- OTA: opcode, status (1 = go on), sub-step ------------------------------------------

    private static final int OTA_PIECE = 2048;

    private static byte[] otaControl(byte[] v) {
        switch (v[0]) {
            case 0x01:
                otaDone = false;
                return new byte[]{0x01, 0x01};
            case 0x02:
                otaImageLength = le(v, 6, 4);
                otaImage = new ByteArrayOutputStream();
                otaPieceReceived = 0;
                return new byte[]{0x02, 0x01};
            case 0x04:
                otaImages.put(otaImages.size(), otaImage.toByteArray());
                if (le(otaImage.toByteArray(), 0, 4) == SOCIAL_APP_AREA) keepSocialApps(otaImage.toByteArray());
                return new byte[]{0x04, 0x01};
            case 0x05:
                otaDone = true;
                return new byte[]{0x05, 0x01};
            default:
                return null;
        }
    }

    /**
     * An app list uploaded to the social-app area (SocialApp.listToOtaBin: address(4), count, then each app's type,
     * icon width(2), bundle id length and bytes, icon length(4) and icon) replaces the installed apps.
     */
    private static void keepSocialApps(byte[] image) {
        socialApps.clear();
        for (int i = 5, n = 0; n < (image[4] & 0xff); n++) {
            SocialApp app = new SocialApp();
            app.setType(image[i] & 0xff);
            app.setIconWidth(le(image, i + 1, 2));
            app.setBundleId(new String(image, i + 4, image[i + 3] & 0xff, StandardCharsets.UTF_8));
            i += 4 + (image[i + 3] & 0xff);
            app.setIconBin(Arrays.copyOfRange(image, i + 4, i + 4 + le(image, i, 4)));
            i += 4 + le(image, i, 4);
            socialApps.add(app);
        }
    }

    private static byte[] otaData(byte[] v) {
        if (otaImage == null) return null;
        otaImage.write(v, 0, v.length);
        otaPieceReceived += v.length;
        boolean all = otaImage.size() >= otaImageLength;
        if (all || otaPieceReceived >= OTA_PIECE) {
            otaPieceReceived = 0;
            return new byte[]{0x03, 0x01, (byte) (all ? 0x04 : 0x02)};
        }
        return null;
    }

    // ---- serial transport: [cate][flag][len(2) when flag 0/1][payload] ----------------------

    /**
     * A message is cut into packs written as one byte stream; the pack size is the link's
     * (MTU - 3) or, on the SDK's own push path, min(MTU - 3, 244) - 3. The size in use is the one
     * whose second pack header ([category][flag 2 or 3]) sits where it should.
     */
    private static byte[] serial(Wrapper w, byte[] chunk) {
        w.serialStream.write(chunk, 0, chunk.length);
        byte[] s = w.serialStream.toByteArray();
        int pos = 0;
        byte[] response = null;
        byte cate = s.length > 0 ? s[0] : 4;
        while (pos + 2 <= s.length) {
            int flag = s[pos + 1];
            int head = flag == 0 || flag == 1 ? 4 : 2;
            if (pos + head > s.length) break;
            if (head == 4) {
                w.serialExpected = le(s, pos + 2, 2);
                if (flag == 1) {
                    w.packSize = 0;
                    for (int p : new int[]{w.mtu - 3, Math.min(w.mtu - 3, 244) - 3}) {
                        if (pos + p + 1 < s.length && s[pos + p] == s[pos] && (s[pos + p + 1] == 2 || s[pos + p + 1] == 3)) {
                            w.packSize = p;
                        }
                    }
                    if (w.packSize == 0) break;
                }
                w.serialBuffer = new ByteArrayOutputStream();
            }
            int payload = w.serialExpected - w.serialBuffer.size();
            if (flag == 1 || flag == 2) payload = Math.min(w.packSize - head, payload);
            if (pos + head + payload > s.length) break;
            w.serialBuffer.write(s, pos + head, payload);
            pos += head + payload;
            if (w.serialBuffer.size() >= w.serialExpected) {
                byte[] r = watchface(w.serialBuffer.toByteArray());
                if (r != null) response = r;
                w.serialBuffer = new ByteArrayOutputStream();
            }
        }
        w.serialStream = new ByteArrayOutputStream();
        w.serialStream.write(s, pos, s.length - pos);
        if (response == null) return null;
        byte[] out = new byte[response.length + 4];
        out[0] = cate;
        out[1] = 0;
        out[2] = (byte) response.length;
        out[3] = (byte) (response.length >> 8);
        System.arraycopy(response, 0, out, 4, response.length);
        return out;
    }

    /** Request: type(2) len(2) data. Response: type(2) result(2) extra. */
    private static byte[] watchface(byte[] req) {
        int type = le(req, 0, 2);
        byte[] data = Arrays.copyOfRange(req, 4, Math.min(req.length, 4 + le(req, 2, 2)));
        switch (type) {
            case 0:
                return new byte[]{1, 0, 0, 0, 0x00, 0x10, 0, 0};
            case 2:
                pushFile = new ByteArrayOutputStream();
                pushName = new String(data, 5, data[4] & 0xff, StandardCharsets.UTF_8);
                return new byte[]{3, 0, 0, 0};
            case 4:
                pushFile.write(data, 4, data.length - 4);
                return new byte[]{5, 0, 0, 0};
            case 6:
                files.put(pushName, pushFile.toByteArray());
                return new byte[]{7, 0, 0, 0};
            case 8:
                return new byte[]{9, 0, 0, 0};
            case 13:
                return new byte[]{14, 0, 0, 0};
            case 15:
                return new byte[]{16, 0, 0, 0};
            default:
                return null;
        }
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** The data of each value unit of this type in a body of value units (none for a null body). */
    private static List<byte[]> all(byte[] body, int type) {
        List<byte[]> out = new ArrayList<>();
        for (int i = 0; body != null && i + 2 <= body.length; i += 2 + (body[i + 1] & 0xff)) {
            if ((body[i] & 0xff) == type) out.add(Arrays.copyOfRange(body, i + 2, Math.min(body.length, i + 2 + (body[i + 1] & 0xff))));
        }
        return out;
    }

    /** The data of the first value unit of this type, or null. */
    private static byte[] one(byte[] body, int type) {
        List<byte[]> units = all(body, type);
        return units.isEmpty() ? null : units.get(0);
    }

    private static byte[] unit(int type, byte[] data) {
        return cat(new byte[]{(byte) type, (byte) data.length}, data);
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    private static int le(byte[] b, int off, int n) {
        int v = 0;
        for (int i = 0; b != null && i < n && off + i < b.length; i++) v |= (b[off + i] & 0xff) << (8 * i);
        return v;
    }

    private static UUID uuid16(String s) {
        return UUID.fromString("0000" + s + "-0000-1000-8000-00805f9b34fb");
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the watch stand-in runs under Robolectric", e);
        }
    }

    private static Object shadow(Object real) {
        return call(null, load("org.robolectric.shadow.api.Shadow"), "extract", new Class[]{Object.class}, real);
    }

    private static Object call(Object target, String name, Class<?>[] types, Object... args) {
        return call(target, target.getClass(), name, types, args);
    }

    private static Object call(Object target, Class<?> cls, String name, Class<?>[] types, Object... args) {
        try {
            Method m = cls.getMethod(name, types);
            m.setAccessible(true);
            return m.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
