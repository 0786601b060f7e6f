package V5;

/**
 * A key that Storage (Z5.Storage) keeps files under.
 */
public interface Key {
}
