package com.prisavan.strava.tcx;

/** A heart rate in beats per minute; a null rate writes nothing. */
public class HeartRate {

    private final Integer bpm;

    public HeartRate(Integer bpm) {
        this.bpm = bpm;
    }

    public Integer getBpm() {
        return bpm;
    }

    void serialize(Serializer serializer, String element) {
        if (bpm != null) serializer.print("<" + element + "><Value>" + bpm + "</Value></" + element + ">");
    }
}
