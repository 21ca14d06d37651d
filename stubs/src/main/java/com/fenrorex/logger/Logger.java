// Stand-in for the host app's logging library: prints each message.
package com.fenrorex.logger;

public final class Logger {

    private Logger() {
    }

    public static void d(String message) {
        System.out.println(message);
    }

    public static void e(String message) {
        System.err.println(message);
    }
}
