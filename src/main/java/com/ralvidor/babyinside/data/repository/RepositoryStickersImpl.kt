/*
 * Serves sticker data from the network API and stores collage images in a "collages" folder under
 * the app's files directory. Sticker and category calls pass through to Api. Collage reads and
 * saves run as RxJava Singles over that folder. loadDrawable turns a callback-based Coil request
 * into a Single, using one loader shared by every request.
 */
package com.ralvidor.babyinside.data.repository

import android.content.Context
import android.graphics.drawable.Drawable
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.target.Target
import com.ralvidor.babyinside.data.model.MyMomentItem
import com.ralvidor.babyinside.data.model.StickersCategories
import com.ralvidor.babyinside.data.model.stickers.Image
import com.ralvidor.babyinside.data.network.Api
import io.reactivex.Single
import java.io.File

internal class RepositoryStickersImpl(
  private val context: Context,
  private val api: Api,
) : RepositoryStickers {

  companion object {
    private const val COLLAGES_FILES_PATH = "collages"
    private const val COLLAGE_FILE_TEMPLATE = "image_%d.jpeg"
  }

  /**
   * Decodes SVG as well as the default formats, and respectCacheHeaders(false) makes its caching
   * ignore HTTP cache headers.
   */
  private val imageLoader: ImageLoader =
      ImageLoader.Builder(context)
          .components(ComponentRegistry.Builder().add(SvgDecoder.Factory()).build())
          .respectCacheHeaders(false)
          .build()

  override var selectedLang: String = ""

  override fun getStickers(id: Int): Single<List<Image>> = api.getStickers(id)

  override fun getCategories(lang: String): Single<StickersCategories> =
      api.getStickersCategories(lang).map { StickersCategories(it.categories, it.firstCategory) }

  override fun getCollagePhotos(): Single<List<MyMomentItem>> =
      Single.fromCallable {
        val collageDirectory = File(context.filesDir, COLLAGES_FILES_PATH)
        if (!collageDirectory.exists()) collageDirectory.mkdir()

        // Header entry with an empty path, returned only when at least one saved collage exists.
        val items = mutableListOf(MyMomentItem("", isHeader = true))
        val savedCollages =
            collageDirectory.listFiles()?.map {
              MyMomentItem(it.absolutePath, isHeader = false)
            } ?: emptyList()

        return@fromCallable if (savedCollages.isEmpty()) emptyList() else items + savedCollages
      }

  override fun saveCollagePhoto(path: String): Single<File> =
      Single.create {
        val collageDirectory = File(context.filesDir, COLLAGES_FILES_PATH)
        if (!collageDirectory.exists()) collageDirectory.mkdir()

        // The name comes from the clock in milliseconds, so a clock value of 123 gives
        // image_123.jpeg.
        val newCollagePhotoName =
            COLLAGE_FILE_TEMPLATE.format(
                System.currentTimeMillis(),
            )
        val newCollagePhoto = File(collageDirectory, newCollagePhotoName)
        if (!newCollagePhoto.exists()) newCollagePhoto.createNewFile()

        val tmpFile = File(path)
        // Copies the temporary file into place, then deletes the source; an exception thrown here
        // reaches the subscriber as an error through Single.create.
        tmpFile.copyTo(newCollagePhoto, overwrite = true)
        tmpFile.delete()

        it.onSuccess(newCollagePhoto)
      }

  override fun loadDrawable(url: String): Single<Drawable> {
    return Single.create { emitter ->
      val request =
          ImageRequest.Builder(context)
              .data(url)
              .target(
                  object : Target {
                    override fun onSuccess(result: Drawable) {
                      emitter.onSuccess(result)
                    }

                    override fun onError(error: Drawable?) {
                      // The error drawable is ignored; subscribers get an exception naming the
                      // URL.
                      emitter.onError(IllegalStateException("Can't load drawable from url[$url]"))
                    }
                  },
              )
              .build()
      // Enqueue returns at once; the emitter finishes later from the target callbacks.
      imageLoader.enqueue(request)
    }
  }
}
