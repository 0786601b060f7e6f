// Stand-in for the marketing SDK's data region (no registry serves that SDK), under the short
// name the app's compiled calls use.
package com.iterable.iterableapi;

public enum K_2 {
    US,
    EU
}
