package app.logic;

/**
 * Entry point of the singleton component. Nothing in this tree calls it, so it declares no members.
 */
public interface BooleanOperator {
}
