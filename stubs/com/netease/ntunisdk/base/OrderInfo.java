/*
 * Keeps an order's fields as plain values; obj2Json writes them under the keys productId, orderId,
 * etc, count, price and status.
 */
package com.netease.ntunisdk.base;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the UniSDK host's order: what the game buys, and the status the channel reports.
 */
public class OrderInfo {
    private final String productId;
    private String orderId;
    private String orderEtc;
    private int count = 1;
    private float productCurrentPrice;
    private int orderStatus;
    private final Map<String, String> sdkPids = new HashMap<>();

    public OrderInfo(String productId) {
        this.productId = productId;
    }

    /** The order as JSON, {} for none. */
    public static JSONObject obj2Json(OrderInfo order) {
        JSONObject json = new JSONObject();
        if (order != null) {
            try {
                json.put("productId", order.productId).put("orderId", order.orderId).put("etc", order.orderEtc)
                        .put("count", order.count).put("price", order.productCurrentPrice)
                        .put("status", order.orderStatus);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return json;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderEtc() {
        return orderEtc;
    }

    public void setOrderEtc(String orderEtc) {
        this.orderEtc = orderEtc;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getProductCurrentPrice() {
        return productCurrentPrice;
    }

    public void setProductCurrentPrice(float productCurrentPrice) {
        this.productCurrentPrice = productCurrentPrice;
    }

    /** The pay table's product ids, by channel. */
    public Map<String, String> getSdkPids() {
        return sdkPids;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
