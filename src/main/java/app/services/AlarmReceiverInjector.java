package app.services;

/**
 * Injector of the alarm broadcast receiver, listed among the interfaces of the singleton component.
 * Nothing in this tree calls it, so it declares no members.
 */
public interface AlarmReceiverInjector {
}
