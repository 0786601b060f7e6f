package repository

/**
 * Downloads and keeps the fonts that the offers server names. Its caller, the SDK's font manager,
 * is not in the tree yet, so no member is declared here until it is written.
 */
interface FontRepository
