/*
 * Stand-in for the key server's client library (com.sy.lib_secretkey). The key server is an
 * outside service that can't be reached here, so every request fails at once.
 */
package com.sy.lib_secretkey;

public class SecretkeyUtils {
    private SecretkeyUtils() {
    }

    public static void getSecretkey(String host, String name, BaseCallBackListener<String> listener) {
        listener.onHandlerStart();
        listener.onFailed("offline: no key server for " + name);
    }

    /** Splits a "key,secret" answer into its parts. */
    public static String[] formatKey(String data) {
        return data.split(",");
    }
}
