package app.car;

/**
 * Entry point that the car search screen resolves from the application (EntryPointScreen). Its screen reads no member from it.
 */
public interface QuaveMexState {
}
