/*
 * Makes random strings from the 62 ASCII letters and digits, each picked evenly by SecureRandom. A
 * length of 0 gives an empty string.
 */
package com.torsavel.module_picture_read.utils

import java.security.SecureRandom

object StringUtil {
    private const val CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    private val random = SecureRandom()

    /** length random letters and digits. */
    fun getRandomString(length: Int): String {
        return (1..length).map { CHARS[random.nextInt(CHARS.length)] }.joinToString("")
    }
}
