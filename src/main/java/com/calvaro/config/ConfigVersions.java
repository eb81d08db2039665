/*
 * Holds three package-private int constants, each currently set to 0.
 */
package com.calvaro.config;

public class ConfigVersions {

    static final int MAIN_VERSION =
            0;

    static final int MOBS_VERSION =
            0;

    static final int ARMAGEDDON_VERSION =
            0;

}
