/*
 * Completes a sync slave once its file has loaded. It stores the captured file type and the loaded
 * file on the slave, then runs the slave's onReady callback if one is set.
 */
package app.callbacks

import files.loader.FileLoader
import files.sync.FileSync
import files.sync.FileType
import java.io.File

class SlaveFileCallback(slave: Any?,
                        fileType: Any?) : FileLoader.Listener {
    val slave: Any?

    val fileType: Any?
    override fun onFileLoaded(file: File) {
        // A slave that is null or not a FileSync.Slave throws here. fileType may be null because
        // of its nullable cast.
        val target = slave as FileSync.Slave
        target.fileType = fileType as FileType?
        target.file = file
        // The fields are assigned before onReady runs, so the callback sees the new file and type.
        val onReady = target.onReady
        if (onReady != null) {
            onReady.run()
        }
    }

    init {
        this.slave = slave
        this.fileType = fileType
    }
}
