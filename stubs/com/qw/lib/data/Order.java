/* Stand-in for the vendor AI SDK's com.qw.lib data model (not served): a purchase order. */
package com.qw.lib.data;

public class Order {
    private final String orderId, orderCurrency, remark;
    private final int orderType, orderPrice, orderNum;
    private final long startTime, endTime;

    public Order(String orderId, String orderCurrency, int orderType, long startTime, long endTime, int orderPrice, int orderNum, String remark) {
        this.orderId = orderId;
        this.orderCurrency = orderCurrency;
        this.orderType = orderType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.orderPrice = orderPrice;
        this.orderNum = orderNum;
        this.remark = remark;
    }

    public String getOrderId() { return orderId; }
    public String getOrderCurrency() { return orderCurrency; }
    public int getOrderType() { return orderType; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
    public int getOrderPrice() { return orderPrice; }
    public int getOrderNum() { return orderNum; }
    public String getRemark() { return remark; }
}
