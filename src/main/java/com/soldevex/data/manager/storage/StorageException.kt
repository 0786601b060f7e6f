package com.soldevex.data.manager.storage

/**
 * An exception class for Storage.
 */
class StorageException(message: String?) : Exception(message)
