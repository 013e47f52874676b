// Stand-in for the platform's Loggers, over java.util.logging.
package com.melnelor.bdf.util.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Loggers {
    private static final Logger LOGGER = Logger.getLogger("com.melnelor");

    public static void info(String message) {
        LOGGER.info(message);
    }

    public static void error(Throwable e) {
        LOGGER.log(Level.SEVERE, e.getMessage(), e);
    }
}
