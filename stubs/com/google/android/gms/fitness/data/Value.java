/* Stand-in for play-services-fitness Value (not served): one field value of a data point. */
package com.google.android.gms.fitness.data;

public final class Value {
    private Object value;

    Value() {
    }

    public void setInt(int value) { this.value = value; }
    public void setFloat(float value) { this.value = value; }
    /**
     * The name is kept as a string here; play-services-fitness stores an int activity code.
     */
    public void setActivity(String activity) { this.value = activity; }
    public boolean isSet() { return value != null; }
    public int asInt() { return ((Number) value).intValue(); }
    public float asFloat() { return ((Number) value).floatValue(); }
    public String asActivity() { return String.valueOf(value); }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
