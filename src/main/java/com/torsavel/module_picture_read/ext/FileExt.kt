/*
 * Finds a book's spreadsheet and page images anywhere under its folder, matches a page by name,
 * and names recording files.
 */
package com.torsavel.module_picture_read.ext

import android.content.Context
import java.io.File

/**
 * Lowercase, so extensions are lowercased before the lookup.
 */
private val IMAGE_EXTENSIONS = setOf("png", "jpg", "jpeg", "webp", "gif", "bmp")

/** The book's spreadsheet, searched in subfolders too, since a zip may hold one root folder. */
fun Context.getXlsxFile(dir: File): File {
    // Temporary ~$ copies are skipped. If no xlsx exists, first throws NoSuchElementException.
    return dir.walkTopDown().first { it.isFile && it.extension.equals("xlsx", true) && !it.name.startsWith("~$") }
}

/** Every page image of the book, in subfolders too. */
fun Context.getImgFiles(dir: File): List<File> {
    // Kept in walk order, not sorted.
    return dir.walkTopDown().filter { it.isFile && it.extension.lowercase() in IMAGE_EXTENSIONS }.toList()
}

/** The file named name, with or without its extension. */
fun List<File>.getTargetFile(name: String): File? {
    // Returns the first match, so p1 matches p1.png.
    return firstOrNull { it.name == name || it.nameWithoutExtension == name }
}

/** A new file in the app's storage for a recording. */
fun createMP3File(context: Context): File {
    val dir = File(context.filesDir, "record")
    dir.mkdirs()
    // Only the folder is created here; the file is not.
    return File(dir, "record_${System.currentTimeMillis()}.mp3")
}
