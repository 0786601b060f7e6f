package Q4;

/**
 * Implemented by TextHelpers: creates the map a cache keeps its entries in.
 */
public interface Cache {
    Object createMap();
}
