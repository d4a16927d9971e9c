package com.obriza.client.base;

/**
 * 常量
 */
public class Constant {

    /**
     * The shop server's base URL, ending in "/". It is a setting (system property obriza.url), not
     * a fixed remote address: the tests and the launcher point it at the backend stand-in.
     */
    public static final String URL = System.getProperty("obriza.url", "http://127.0.0.1:8089/");
}
