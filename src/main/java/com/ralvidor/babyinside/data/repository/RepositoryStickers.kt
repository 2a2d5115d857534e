/*
 * Declares a contract for sticker categories, sticker images by id, collage photos, saving a
 * collage photo from a path, and loading a drawable from a URL, each as a Single.
 */
package com.ralvidor.babyinside.data.repository

import android.graphics.drawable.Drawable
import com.ralvidor.babyinside.data.model.MyMomentItem
import com.ralvidor.babyinside.data.model.StickersCategories
import com.ralvidor.babyinside.data.model.stickers.Image
import io.reactivex.Single
import java.io.File

interface RepositoryStickers {

    var selectedLang: String

    /**
     * The language is passed in explicitly here rather than taken from selectedLang.
     */
    fun getCategories(lang:String): Single<StickersCategories>

    fun getStickers(id: Int): Single<List<Image>>

    fun getCollagePhotos(): Single<List<MyMomentItem>>

    fun saveCollagePhoto(path: String): Single<File>

    fun loadDrawable(url: String): Single<Drawable>

}
