/*
 * Builds 64-bit ids that rise over time for one worker. nextId, under the object's lock, stamps
 * the current millisecond and counts up within it.
 */
package com.prisavan.module_service.app;

/**
 * Snowflake ids: 41 bits of milliseconds since 2020-01-01, 5 bits datacenter, 5 bits worker,
 * 12 bits sequence.
 */
public class SnowflakeIdWorker {
    private static final long EPOCH = 1577836800000L;
    private static final long SEQUENCE_MASK = 0xFFFL;

    private final long workerId;
    private final long datacenterId;
    private long sequence = 0L;
    private long lastTimestamp = -1L;

    public SnowflakeIdWorker(long workerId, long datacenterId) {
        if (workerId < 0 || workerId > 31 || datacenterId < 0 || datacenterId > 31) {
            throw new IllegalArgumentException("workerId and datacenterId must be 0..31");
        }
        this.workerId = workerId;
        this.datacenterId = datacenterId;
    }

    public synchronized long nextId() {
        long timestamp = System.currentTimeMillis();
        // When the clock goes back, the last timestamp is reused, so ids keep counting within that
        // millisecond instead of repeating earlier ones.
        if (timestamp < lastTimestamp) {
            timestamp = lastTimestamp;
        }
        if (timestamp == lastTimestamp) {
            sequence = (sequence + 1) & SEQUENCE_MASK;
            // After 4096 ids in one millisecond the sequence wraps to 0, and the loop spins until
            // the clock passes, so the new millisecond starts at 0.
            if (sequence == 0) {
                while (timestamp <= lastTimestamp) {
                    timestamp = System.currentTimeMillis();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        // Example: offset 1000, datacenter 1, worker 2, sequence 3 give 4194304000 + 131072 + 8192
        // + 3 = 4194443267.
        return ((timestamp - EPOCH) << 22) | (datacenterId << 17) | (workerId << 12) | sequence;
    }
}
