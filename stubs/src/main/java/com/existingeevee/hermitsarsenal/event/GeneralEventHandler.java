// Stand-in for Hermit's Arsenal (com.existingeevee.hermitsarsenal.event.GeneralEventHandler): written from the mod's calls; not the real class.
package com.existingeevee.hermitsarsenal.event;

import java.util.Random;

public class GeneralEventHandler {
    public static final Random RAND = new Random();
}
