/*
 * Retrofit download endpoint; @Streaming leaves the zip unbuffered, so the caller reads and closes
 * the body.
 */
package com.torsavel.module_picture_read.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownLoadService {

    /** Streams a book's zip; the url may be relative to the storage host or absolute. */
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody
}
