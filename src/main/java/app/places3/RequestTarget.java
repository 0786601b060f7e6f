package app.places3;

/**
 * How the results of requests queued under one {@link RequestKey} are delivered: each on its own
 * as it finishes (DEFAULT), all together once the last one queued has finished (SEQUENCE), or only
 * the newest, dropping those queued before it (IGNORE).
 */
public enum RequestTarget {
    DEFAULT,
    SEQUENCE,
    IGNORE
}
