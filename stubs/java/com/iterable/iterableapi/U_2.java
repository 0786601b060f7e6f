// Stand-in for the marketing SDK's listener of embedded-message updates (no registry serves that SDK),
// under the short name the app's compiled calls use. Only the members the app's code uses.
package com.iterable.iterableapi;

public interface U_2 {
    /** Messaging was turned off for this user or app. */
    void a();

    /** The held messages changed; read them again from the manager. */
    void b();
}
