package com.dorvalor.plugin.config;

public class Constants {

    /**
     * JSON keys of the string entries ConfigStore reads.
     */
    public static final class Keys {
        public static final String CONFIG = "config";
        public static final String EXTRA = "extra";
    }
}
