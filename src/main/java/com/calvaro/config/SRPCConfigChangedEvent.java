/*
 * Forge event with two concrete forms, Pre and Post. Each carries one immutable flag, set at
 * construction and read through isPullingFromClasses.
 */
package com.calvaro.config;

import net.minecraftforge.fml.common.eventhandler.Event;

public class SRPCConfigChangedEvent extends Event {

    private final boolean pullFromClasses;

    /**
     * The constructor is private, so instances can only be created through Pre or Post.
     */
    private SRPCConfigChangedEvent(boolean pullFromClasses) {
        this.pullFromClasses = pullFromClasses;
    }

    public boolean isPullingFromClasses() {
        return pullFromClasses;
    }

    public static class Pre extends SRPCConfigChangedEvent {
        public Pre(boolean pullFromClasses) {
            super(pullFromClasses);
        }
    }

    public static class Post extends SRPCConfigChangedEvent {
        public Post(boolean pullFromClasses) {
            super(pullFromClasses);
        }
    }

}
