/*
 * Fetches a picture book's zip over the network, unpacks it into app storage once, then parses its
 * note file and signals when the attempt ends. It also fetches related books and keeps the
 * collected and read lists through ReadRecordUtils. downZip runs download, then unzip, then marks
 * the folder done. Each public call runs on its own IO coroutine and reports back only through the
 * flows.
 */
package com.torsavel.module_picture_read.model

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.hjq.gson.factory.GsonFactory
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_picture_read.entity.ChildMaterialEntity
import com.torsavel.module_picture_read.entity.ConfigNoteEntity
import com.torsavel.module_picture_read.ext.requestIO
import com.torsavel.module_picture_read.utils.DownLoadRequestUtils
import com.torsavel.module_picture_read.utils.PictureReadRequestUtils
import com.torsavel.module_picture_read.utils.ReadRecordUtils
import com.torsavel.module_picture_read.utils.StringUtil
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A book's detail: downloads and unzips it once, reads its note, loads books like it, and keeps
 * its collected state and the reading record.
 */
class PictureReadDetailViewModel : BaseViewModel2() {

    /** Percent downloaded; nothing is emitted when the book is already on the device. */
    private val _downloadProgress = MutableSharedFlow<Int>(extraBufferCapacity = 101)
    /**
     * The 101 slots hold every percent from 0 to 100, so a slow collector never makes the download
     * loop suspend on emit. With no collector, emitted values are dropped.
     */
    val downloadProgress: Flow<Int> get() = _downloadProgress

    private val _configNoteData = MutableSharedFlow<ConfigNoteEntity>(replay = 1)
    val configNoteData: Flow<ConfigNoteEntity> get() = _configNoteData

    private val _collectStatus = MutableSharedFlow<Boolean>(replay = 1)
    val collectStatus: Flow<Boolean> get() = _collectStatus

    private val _guessYouLikeData = MutableSharedFlow<ChildMaterialEntity>(replay = 1)
    val guessYouLikeData: Flow<ChildMaterialEntity> get() = _guessYouLikeData

    private val _downloadFinished = MutableSharedFlow<Boolean>(replay = 1)
    /**
     * It replays its last value, so a screen that subscribes late still learns the attempt is
     * over.
     */
    val downloadFinished: Flow<Boolean> get() = _downloadFinished

    /** Where the book's zip is unpacked. */
    fun getUnzipPath(context: Context, zipPath: String): String {
        // Only the file name without its extension is used: for books/abc.zip this gives
        // filesDir/picture_read/abc.
        return File(context.filesDir, "picture_read/" + File(zipPath).nameWithoutExtension).path
    }

    fun downZip(context: Context, zipPath: String) {
        val unzipDir = File(getUnzipPath(context, zipPath))
        // The marker is made only after the whole unzip finishes, so a run that fails or is killed
        // part way leaves none, and the next call starts over.
        val done = File(unzipDir, ".unzipped")
        requestIO {
            try {
                if (!done.exists()) {
                    val zipFile = File(context.cacheDir, unzipDir.name + ".zip")
                    download(zipPath, zipFile)
                    // Clears whatever an interrupted earlier run left before unpacking afresh.
                    unzipDir.deleteRecursively()
                    unzip(zipFile, unzipDir)
                    zipFile.delete()
                    done.createNewFile()
                }
                // This runs on every call, downloaded or not. The first file named NOTE_FILE at
                // any depth is parsed and replayed; if there is none, nothing is emitted.
                unzipDir.walkTopDown().firstOrNull { it.name == NOTE_FILE }?.let {
                    _configNoteData.emit(GsonFactory.getSingletonGson().fromJson(it.readText(), ConfigNoteEntity::class.java))
                }
            } catch (e: Exception) {
                // Network, disk, unzip and parsing failures all end here: the failure is logged
                // and a toast is shown. No marker exists if the failure came before unpacking
                // finished.
                LogUtils.e("downZip fail：" + e.message)
                showToast("绘本下载失败，请稍后重试")
            }
            // This is emitted after success and failure alike, so watchers always learn the
            // attempt is over.
            _downloadFinished.emit(true)
        }
    }

    private suspend fun download(zipPath: String, target: File) {
        val body = DownLoadRequestUtils.instance.downLoadService.downloadFile(zipPath)
        // A total of zero or less counts as unknown: every chunk then computes 0, so 0 is emitted
        // once.
        val total = body.contentLength()
        var read = 0L
        // Starting at -1 makes the first chunk always emit.
        var percent = -1
        body.byteStream().use { input ->
            target.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val count = input.read(buffer)
                    if (count < 0) break
                    output.write(buffer, 0, count)
                    read += count
                    // Example: a total of 20000 with full 8192-byte reads emits 40, 81 and 100.
                    // Repeated percents are skipped.
                    val now = if (total > 0) (read * 100 / total).toInt() else 0
                    if (now != percent) {
                        percent = now
                        _downloadProgress.emit(now)
                    }
                }
            }
        }
    }

    private fun unzip(zipFile: File, targetDir: File) {
        ZipInputStream(zipFile.inputStream()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val file = File(targetDir, entry.name)
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    // Parent folders are made here too, since a zip need not list its folders as
                    // entries.
                    file.parentFile?.mkdirs()
                    // copyTo reads only up to the end of the current entry, so each file gets just
                    // its own bytes.
                    file.outputStream().use { zip.copyTo(it) }
                }
            }
        }
    }

    /** Books of the same category. */
    fun getGuessYouLike(categoryId: String, appId: String) {
        requestIO {
            runCatching {
                // Sends the category and app id with the current time in milliseconds and 64
                // random letters and digits. A failure is only logged and emits nothing.
                PictureReadRequestUtils.instance.pictureReadService.getChildMaterial(
                    categoryId, appId, System.currentTimeMillis().toString(), StringUtil.getRandomString(64)
                )
            }.onSuccess { _guessYouLikeData.emit(it) }
                .onFailure { LogUtils.e("getGuessYouLike fail：" + it.message) }
        }
    }

    fun queryCollection(context: Context, data: ChildMaterialData) {
        requestIO {
            _collectStatus.emit(ReadRecordUtils.contains(context, ReadRecordUtils.COLLECTION, data))
        }
    }

    /** Collects the book, or takes it out of the collection when it is in. */
    fun collection(context: Context, data: ChildMaterialData) {
        requestIO {
            // Reads the stored state again rather than the last emitted one. The flow then gets
            // the new state, for example true right after adding.
            val collected = ReadRecordUtils.contains(context, ReadRecordUtils.COLLECTION, data)
            if (collected) {
                ReadRecordUtils.remove(context, ReadRecordUtils.COLLECTION, data)
            } else {
                ReadRecordUtils.add(context, ReadRecordUtils.COLLECTION, data)
            }
            _collectStatus.emit(!collected)
        }
    }

    fun addReading(context: Context, data: ChildMaterialData) {
        requestIO {
            // Moves the book to the front of the recent list, or adds it there.
            ReadRecordUtils.add(context, ReadRecordUtils.READ, data)
        }
    }

    companion object {
        private const val NOTE_FILE = "config.json"
    }
}
