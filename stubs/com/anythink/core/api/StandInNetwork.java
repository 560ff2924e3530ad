// Stand-in for the AnyThink ad network: what its ads load and show. A test or a run may set these.
package com.anythink.core.api;

public class StandInNetwork {
    /** The eCPM of each ad shown. */
    public static double ecpm = 12.345;
    /** False makes each load go unfilled. */
    public static boolean fill = true;
    /** True makes each show fail to display. */
    public static boolean showFails = false;
}
