/*
 * Drives SdkEfun from start to finish as a host game would, reporting every result on the console
 * through the GameListener instead of asserting. Init, login, the order check and logout run in
 * that order on one SdkEfun instance, and the listener reads the uid and session back from that
 * same instance. The channel name is printed from the init callback, and paid or unpaid is read
 * from the order status.
 */
package com.netease.ntunisdk;

import android.app.Activity;

import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The start: a game's part as the UniSDK host plays it. It starts the stand-in server, builds its
 * Activity, creates the channel and runs init, login, an order and logout, printing each result.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws Exception {
        System.out.println("stand-in server at " + StandInServer.start());
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Declared final because the anonymous listener below reads the login uid and session from
        // it.
        final SdkEfun channel = new SdkEfun(game);
        channel.setGameListener(new SdkBase.GameListener() {
            public void loginDone(int code) {
                System.out.println("login done: " + code + ", uid " + channel.getLoginUid()
                        + ", session " + channel.getLoginSession());
            }

            public void logoutDone(int code) {
                System.out.println("logout done: " + code + ", session " + channel.getLoginSession());
            }

            public void checkOrderDone(OrderInfo order) {
                // Only status 2 is printed as paid; any other status is printed as not paid.
                System.out.println("order " + order.getOrderId() + " done: status " + order.getOrderStatus()
                        + (order.getOrderStatus() == 2 ? " (paid)" : " (not paid)"));
            }

            public void shareFinished(boolean success) {
                System.out.println("share done: " + success);
            }
        });
        // The game listener is registered above, before init and every later call that reports
        // through it.
        channel.init(code -> System.out.println("init done: " + code + ", channel " + channel.getChannel()));
        channel.login();
        // Two units at 30 each, so the order totals 60, the same count-times-price rule
        // SdkEfunTest shows with 3 x 4.99 = 14.97.
        OrderInfo order = new OrderInfo("gem.pack.60");
        order.setOrderId("order-1");
        order.setCount(2);
        order.setProductCurrentPrice(30f);
        channel.checkOrder(order);
        channel.logout();
    }
}
