/*
 * Holds one weather report: temperatures, air and wind readings, sunrise and sunset times and a
 * place name, each with a plain getter and setter and no checks on the values set.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class Weather {
    /**
     * Air quality, humidity, pressure, rainfall probability, UV index and visibility are plain
     * ints with no unit or range recorded here.
     */
    private int airQuality;
    private int currentTemperature;
    private int humidity;
    /**
     * Maximum and minimum are independent ints; nothing here keeps the minimum at or below the
     * current temperature, or that at or below the maximum.
     */
    private int maximumTemperature;
    private int minimumTemperature;
    /**
     * The name is the only String field and starts null.
     */
    private String name;
    private int pressure;
    private int rainfallProbability;
    private int sendibleTemperature;
    /**
     * Sunrise and sunset are TimePoint references, null until set; the setters store the given
     * object, so later changes to it show through here.
     */
    private TimePoint sunriseTime;
    private TimePoint sunsetTime;
    /**
     * type and valueType are raw ints; the class maps neither to an enum.
     */
    private int type;
    private int ultravioletIndex;
    private int valueType;
    private int visibility;
    private int windDirection;
    /**
     * The only boxed number field: it starts null, and assigning getWindScale() to a float while
     * it is null throws NullPointerException.
     */
    private Float windScale;
    private int windSpeed;

    /**
     * The constructor sets nothing, so ints start at 0 and the name, wind scale and both times
     * start null.
     */
    public Weather() {
    }

    public int getAirQuality() {
        return airQuality;
    }

    public void setAirQuality(int airQuality) {
        this.airQuality = airQuality;
    }

    public int getCurrentTemperature() {
        return currentTemperature;
    }

    public void setCurrentTemperature(int currentTemperature) {
        this.currentTemperature = currentTemperature;
    }

    public int getHumidity() {
        return humidity;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public int getMaximumTemperature() {
        return maximumTemperature;
    }

    public void setMaximumTemperature(int maximumTemperature) {
        this.maximumTemperature = maximumTemperature;
    }

    public int getMinimumTemperature() {
        return minimumTemperature;
    }

    public void setMinimumTemperature(int minimumTemperature) {
        this.minimumTemperature = minimumTemperature;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPressure() {
        return pressure;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public int getRainfallProbability() {
        return rainfallProbability;
    }

    public void setRainfallProbability(int rainfallProbability) {
        this.rainfallProbability = rainfallProbability;
    }

    public int getSendibleTemperature() {
        return sendibleTemperature;
    }

    public void setSendibleTemperature(int sendibleTemperature) {
        this.sendibleTemperature = sendibleTemperature;
    }

    public TimePoint getSunriseTime() {
        return sunriseTime;
    }

    public void setSunriseTime(TimePoint sunriseTime) {
        this.sunriseTime = sunriseTime;
    }

    public TimePoint getSunsetTime() {
        return sunsetTime;
    }

    public void setSunsetTime(TimePoint sunsetTime) {
        this.sunsetTime = sunsetTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUltravioletIndex() {
        return ultravioletIndex;
    }

    public void setUltravioletIndex(int ultravioletIndex) {
        this.ultravioletIndex = ultravioletIndex;
    }

    public int getValueType() {
        return valueType;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(int windDirection) {
        this.windDirection = windDirection;
    }

    public Float getWindScale() {
        return windScale;
    }

    public void setWindScale(Float windScale) {
        this.windScale = windScale;
    }

    public int getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(int windSpeed) {
        this.windSpeed = windSpeed;
    }
}
