package config

/**
 * The vehicle selection screen's injected settings. Nothing the screen does reads a member of it,
 * so it holds none; the activity's injector builds it.
 */
class SelectionConfig
