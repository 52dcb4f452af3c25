/* Stand-in for the vendor AI SDK's com.qw.lib data model (not served): a subscribed product and what is left of it. */
package com.qw.lib.data;

public class SubscriptionProduct {
    private final int productSource, productType, productCount, remainingNum;
    private final long expireAt;

    public SubscriptionProduct(int productSource, int productType, int productCount, int remainingNum, long expireAt) {
        this.productSource = productSource;
        this.productType = productType;
        this.productCount = productCount;
        this.remainingNum = remainingNum;
        this.expireAt = expireAt;
    }

    public int getProductSource() { return productSource; }
    public int getProductType() { return productType; }
    public int getProductCount() { return productCount; }
    public int getRemainingNum() { return remainingNum; }
    public long getExpireAt() { return expireAt; }
}
