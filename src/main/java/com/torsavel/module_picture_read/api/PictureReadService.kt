/*
 * Retrofit suspend endpoints, called from a coroutine; each sends category_id, app_id, ts and
 * nonce as query parameters and returns the response as the given entity.
 */
package com.torsavel.module_picture_read.api

import com.torsavel.module_picture_read.entity.ChildCatalogueEntity
import com.torsavel.module_picture_read.entity.ChildMaterialEntity
import retrofit2.http.GET
import retrofit2.http.Query

/** The picture-book web API: a theme's categories, and a category's books. */
interface PictureReadService {

    /**
     * The theme's categories under category_id.
     */
    @GET("child/catalogue")
    suspend fun getChildCatalogue(
        @Query("category_id") category_id: String,
        @Query("app_id") app_id: String,
        @Query("ts") ts: String,
        @Query("nonce") nonce: String
    ): ChildCatalogueEntity

    /**
     * Takes the same four parameters as getChildCatalogue and gives the books of that category.
     */
    @GET("child/material")
    suspend fun getChildMaterial(
        @Query("category_id") category_id: String,
        @Query("app_id") app_id: String,
        @Query("ts") ts: String,
        @Query("nonce") nonce: String
    ): ChildMaterialEntity
}
