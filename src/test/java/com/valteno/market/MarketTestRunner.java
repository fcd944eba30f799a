package com.valteno.market;

import marketserver.MarketServer;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric runner that starts the market server replacement once per JVM on 127.0.0.1, before
 * any app class reads its settings, and points the app's settings at it.
 */
public class MarketTestRunner extends RobolectricTestRunner {

    static {
        MarketServer server = MarketServer.start(0);
        System.setProperty("market.baseUrl", server.baseUrl());
        System.setProperty("market.ossEndpoint", "http://127.0.0.1:" + server.port() + "/");
        System.setProperty("market.ossAccessKeyId", "local");
        System.setProperty("market.ossAccessKeySecret", "local");
    }

    public MarketTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
