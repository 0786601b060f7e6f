// Stand-in for the marketing SDK's initialization callback (no registry serves that SDK).
package com.iterable.iterableapi;

public interface IterableInitializationCallback {
    void onSDKInitialized();
}
