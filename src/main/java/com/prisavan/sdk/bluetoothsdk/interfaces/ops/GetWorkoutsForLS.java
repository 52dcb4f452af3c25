/*
 * Requests workout records between two millisecond timestamps and decodes the device's
 * multi-packet reply into Workout objects. sendBytes converts the range to seconds and frames the
 * request. The inherited MultiGetTask collects response packets until parse sees DONE; then
 * makePoints decodes every collected payload and the combined list is sorted by end time. done
 * then hands that list to the WorkoutsCallback, so workoutList is filled only once a DONE state
 * has been reached.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiGetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Workout;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GetWorkoutsForLS extends MultiGetTask {
  /**
   * Range bounds are in milliseconds, and sendBytes divides them by 1000 before sending.
   */
  private long startTime;
  private long endTime;
  /**
   * Rebuilt from scratch on each DONE parse, then passed to the callback in done.
   */
  private List<Workout> workoutList;

  public GetWorkoutsForLS(long startTime, long endTime, int timeout, WorkoutsCallback callback) {
    super(callback, timeout);

    this.startTime = startTime;
    this.endTime = endTime;
  }

  @Override
  public DataParseState parse(byte[] valueBytes) {
    // The base class accumulates packets, and only once it reports DONE are all payloads available
    // through getRecvBytesList.
    DataParseState state = super.parse(valueBytes);

    if (state == DataParseState.DONE) {
      List<Object> data = getRecvBytesList();
      workoutList = new ArrayList<>();

      // Each element is one received payload, and the records from all payloads are merged into a
      // single list.
      for (int i = 0; i < data.size(); i++) {
        List<Workout> points = makePoints((byte[]) data.get(i));
        workoutList.addAll(points);
      }

      // Sorts ascending by end time; Collections.sort is stable, so workouts with equal end times
      // keep the order they were decoded in.
      Collections.sort(
          workoutList,
          new Comparator<Workout>() {
            @Override
            public int compare(Workout lhs, Workout rhs) {
              if (lhs.getEndTime() == rhs.getEndTime()) {
                return 0;
              } else if (lhs.getEndTime() > rhs.getEndTime()) {
                return 1;
              } else {
                return -1;
              }
            }
          });
    }
    return state;
  }

  // The payload is a sequence of varints alternating between a field key and its value.
  private List<Workout> makePoints(byte[] data) {
    List<Workout> workouts = new ArrayList<>();

    int ptr = 0;
    boolean keyTurn = true;
    int field = 0;
    // Values read before the first field 16 are written to this initial Workout, which is never
    // added to the returned list.
    Workout workout = new Workout();
    while (ptr < data.length) {
      // The tuple carries the decoded value in a and the position just after the varint in b, so
      // ptr always moves past what was read.
      Tuple tuple = BytesUtils.varintFromBytes(data, ptr);
      ptr = (Integer) tuple.b;
      long value = (Long) tuple.a;

      // Reads alternate key, value, key, value; an unknown key still consumes its value in the
      // default branch, so the alternation stays aligned.
      if (keyTurn) {
        field = (int) value;
      } else {
        switch (field) {
          // Field 16 begins a new record, and later fields apply to it until the next 16. Device
          // times are in seconds and are scaled to milliseconds here, so 90 becomes 90000.
          case 16:
            workout = new Workout();
            workout.setStartTime(value * 1000);
            workouts.add(workout);
            break;
          case 17:
            workout.setEndTime(value * 1000);
            break;
          case 18:
            workout.setType(WorkoutType.valueOf((int) value));
            break;
          case 19:
            workout.setStep(value);
            break;
          case 20:
            workout.setCalories(value);
            break;
          case 21:
            workout.setDistance(value);
            break;
          case 22:
            workout.setDuration(value);
            break;
          case 23:
            workout.setBpm((int) value);
            break;
          // Both 24 and 78 set cadence, so whichever arrives later in the payload wins.
          case 24:
            workout.setCadence((int) value);
            break;
          case 25:
            workout.setPace(value);
            break;
          case 26:
            workout.setSpeed(value);
            break;
          case 27:
            workout.setWarmupDuration(value);
            break;
          case 28:
            workout.setBurningDuration(value);
            break;
          case 29:
            workout.setAerobicDuration(value);
            break;
          case 30:
            workout.setAnaerobicDuration(value);
            break;
          case 31:
            workout.setLimitDuration(value);
            break;
          case 32:
            workout.setRestingDuration(value);
            break;
          case 33:
            workout.setMaxBpm((int) value);
            break;
          case 34:
            workout.setMinBpm((int) value);
            break;
          case 80:
            workout.setVo2max((int) value);
            break;
          case 82:
            workout.setMaxPressure((int) value);
            break;
          case 83:
            workout.setMinPressure((int) value);
            break;
          case 87:
            // Only the low eight bits count: a value of 256 yields false, while 1 yields true.
            workout.setSupportedNav((0xFF & value) > 0);
            break;
          case 42:
            workout.setLaps((int) value);
            break;
          case 67:
            workout.setElevationNow((int) value);
            break;
          case 68:
            workout.setElevationGain((int) value);
            break;
          case 69:
            workout.setElevationLoss((int) value);
            break;
          case 70:
            workout.setActionPosture((int) value);
            break;
          case 71:
            workout.setActualDuration1((int) value);
            break;
          case 72:
            workout.setActualDuration2((int) value);
            break;
          case 73:
            workout.setActualDuration3((int) value);
            break;
          case 74:
            workout.setStrike((int) value);
            break;
          case 75:
            workout.setAerobicTrainingEffect((int) value);
            break;
          case 76:
            workout.setAnaerobicTrainingEffect((int) value);
            break;
          case 77:
            workout.setRecoveryTime((int) value);
            break;
          case 43:
            workout.setActionCount((int) value);
            break;
          case 44:
            workout.setMaxConsecutiveActionCount((int) value);
            break;
          case 45:
            workout.setInterruptActionCount((int) value);
            break;
          case 46:
            workout.setActionRate((int) value);
            break;
          case 47:
            workout.setSwolf((int) value);
            break;
          case 78:
            workout.setCadence((int) value);
            break;
          case 79:
            workout.setPoolLength((int) value);
            break;
          default:
            break;
        }
      }
      // Toggled after every read, so a trailing key with no value simply ends the loop.
      keyTurn = !keyTurn;
    }
    return workouts;
  }

  @Override
  protected void done() {
    // With no callback the task still finishes through super.done, just without delivering the
    // list.
    if (getCallback() == null) {
      super.done();

      return;
    }

    ((WorkoutsCallback) getCallback()).onSuccess(workoutList);
    super.done();
  }

  @Override
  public byte[] sendBytes() {
    // Each bound is sent as a four-byte seconds value, so 90000 ms becomes 90 and any sub-second
    // remainder is dropped by integer division.
    byte[] startBytes = BytesUtils.longToBytes(startTime / 1000, 4);
    byte[] endBytes = BytesUtils.longToBytes(endTime / 1000, 4);

    // data
    byte[] dataLen = BytesUtils.intToBytes(11, 2);

    // Five header bytes, an 11-byte payload (three fixed bytes plus two four-byte times) and one
    // trailing byte make 17.
    byte[] bytes = new byte[17];
    bytes[0] = 0x6f;
    bytes[1] = (byte) 0xbe;
    bytes[2] = 0x70;
    bytes[3] = dataLen[0];
    bytes[4] = dataLen[1];

    bytes[5] = 0x07;
    bytes[6] = 0x07;
    bytes[7] = 0x08;

    // Start time fills offsets 8 to 11 and end time fills 12 to 15, leaving offset 16 for the
    // trailing byte.
    System.arraycopy(startBytes, 0, bytes, 8, 4);
    System.arraycopy(endBytes, 0, bytes, 12, 4);

    bytes[bytes.length - 1] = (byte) 0x8f;

    return bytes;
  }
}
