/*
 * A mutable holder for one AI order, with a getter and setter for each field.
 */
package com.prisavan.ai.model;

/**
 * A watch's AI order: type, id, price and currency, number of voice replies, and the valid
 * period in epoch seconds.
 */
public class AiOrderInfo {

    private int type;
    private String orderId;
    private int price;
    private String currency;
    private int voiceBroastCount;
    /**
     * Both bounds of the valid period stay 0 until they are set.
     */
    private long validFrom;
    private long validTo;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    /**
     * The price is stored as an int but read back as text, so 1999 comes back as "1999". No
     * decimal point or currency is added.
     */
    public String getPrice() { return String.valueOf(price); }
    public void setPrice(int price) { this.price = price; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public int getVoiceBroastCount() { return voiceBroastCount; }
    public void setVoiceBroastCount(int voiceBroastCount) { this.voiceBroastCount = voiceBroastCount; }
    public long getValidFrom() { return validFrom; }
    public void setValidFrom(long validFrom) { this.validFrom = validFrom; }
    public long getValidTo() { return validTo; }
    public void setValidTo(long validTo) { this.validTo = validTo; }
}
