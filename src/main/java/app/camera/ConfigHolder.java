/*
 * Holds a single mutable CameraConfig reference that callers read and replace directly.
 */
package app.camera;

import cameraimpl.CameraConfig;

public final class ConfigHolder {
    public CameraConfig config;
}
