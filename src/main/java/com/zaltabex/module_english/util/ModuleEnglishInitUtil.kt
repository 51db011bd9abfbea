/*
 * Fills an empty database from the files in assets. init makes the caller wait while a worker
 * thread does the import. Each bundled book becomes a Book row, then its words become MyDanci rows
 * with local sound paths. At the end, one book's id is stored in SpHelper as lastBookId, which the
 * study screens read back.
 */
package com.zaltabex.module_english.util

import android.app.Application
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.zaltabex.module_english.data.EnglishDatabase
import com.zaltabex.module_english.data.SpHelper
import com.zaltabex.module_english.data.entity.Book
import com.zaltabex.module_english.data.entity.MyDanci
import java.io.File
import kotlin.concurrent.thread

/**
 * Readies the word books at the app's start: on the first run, the bundled books
 * (assets/module_english/books.json) and their words go into the database, each word's sound is
 * copied out of the package so that it can be played by path, and the user's own book becomes
 * the current one.
 */
object ModuleEnglishInitUtil {
    private const val FOLDER = "module_english"

    /**
     * Gson fills these shapes from books.json, so their field names must match the JSON keys. A
     * book's stored count comes from its words list, not from the file.
     */
    private class BundledBook(val id: Long, val name: String, val watched: Int, val isMine: Int, val words: List<BundledWord>)

    private class BundledWord(val id: Long, val word: String, val yinbiao: String, val info: String)

    @JvmStatic
    fun init(application: Application) {
        /**
         * The import runs on a new thread, but join makes init wait for it, so the books and
         * lastBookId exist once init returns. An exception thrown inside that thread is not
         * rethrown here.
         */
        thread { importOnce(application) }.join()
    }

    private fun importOnce(application: Application) {
        val database = EnglishDatabase.getInstance(application)
        // Any existing book row skips the whole import, so later starts do no asset or file work.
        if (database.bookDao().queryAll().isNotEmpty()) return
        val json = application.assets.open("$FOLDER/books.json").bufferedReader().use { it.readText() }
        val books: List<BundledBook> = GsonUtils.fromJson(json, object : TypeToken<List<BundledBook>>() {}.type)
        val audio = File(application.filesDir, "${FOLDER}_audio").apply { mkdirs() }
        books.forEach { bundled ->
            database.bookDao().insert(Book().apply {
                id = bundled.id
                name = bundled.name
                // count is the size of words: a book with three bundled words gets count 3.
                count = bundled.words.size
                watched = bundled.watched
                isMine = bundled.isMine
            })
            database.myDanciDao().insert(bundled.words.map { word ->
                val sound = File(audio, "${word.id}.wav")
                application.assets.open("$FOLDER/audio/${word.id}.wav").use { input -> sound.outputStream().use { input.copyTo(it) } }
                MyDanci().apply {
                    id = word.id
                    bid = bundled.id
                    this.word = word.word
                    yinbiao = word.yinbiao
                    info = word.info
                    mp3Url = sound.absolutePath
                }
            })
        }
        // The first book with isMine equal to 1 becomes lastBookId; if there is none, the stored
        // value stays as it was.
        books.firstOrNull { it.isMine == 1 }?.let { SpHelper(application).lastBookId = it.id }
    }
}
