/*
 * Wraps the in-memory data source from which the client reads its auth token.
 */
package faye

import app.useraction.InMemoryDataSource

class UserActionHolder(val userActionProcessorInMemoryDataSource: InMemoryDataSource) {

}
