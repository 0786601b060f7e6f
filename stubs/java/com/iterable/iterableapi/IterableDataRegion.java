// Stand-in for the marketing SDK's data region (no registry serves that SDK).
package com.iterable.iterableapi;

public enum IterableDataRegion {
    US,
    EU
}
