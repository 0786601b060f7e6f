package repository

/**
 * Asks the offers server for the SDK's settings (v1/init). Its caller, the SDK's init request
 * handler, is not in the tree yet, so no member is declared here until it is written.
 */
interface InitRepository
