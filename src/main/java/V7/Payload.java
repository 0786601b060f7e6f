package V7;

/**
 * What Storage (Z5.Storage) stores under a key.
 */
public interface Payload {
}
