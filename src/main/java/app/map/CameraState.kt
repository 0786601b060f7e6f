package app.map

/** Whether the map camera is at rest or moving (the drop-search pin lifts while it moves). */
enum class CameraState {
    CAMERA_IDLE,
    CAMERA_MOVING,
}
