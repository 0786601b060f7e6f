// Stand-in for the marketing SDK's API facade (no registry serves that SDK): push registration
// only records that it was asked for. Only the members the app's code uses.
package com.iterable.iterableapi;

public class IterableApi {
    public static final IterableApi sharedInstance = new IterableApi();

    public int pushRegistrations = 0;

    public void registerForPush() {
        pushRegistrations++;
    }
}
