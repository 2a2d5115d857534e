/*
 * Loads a tab-separated CRL table from assets on an io thread at construction and appends its rows
 * to a shared list. A lookup searches whatever the list holds at that moment. It returns the exact
 * crl match, or else the nearest row below it.
 */
package com.ralvidor.babyinside.data.repository

import android.content.Context
import com.ralvidor.babyinside.data.model.CrlData
import com.ralvidor.babyinside.platform.files.AssetsFileUtil
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.Arrays
import java.util.LinkedList

internal class RepositoryCrlDataImpl(context: Context) : RepositoryCrlData {

    private val crlDataList: MutableList<CrlData> = mutableListOf()
    /**
     * Compares crl alone, and binarySearch needs the rows already in ascending crl order because
     * nothing sorts them.
     */
    private val crlDataComparator = Comparator<CrlData> { o1, o2 -> o1.crl.compareTo(o2.crl) }

    init {
        loadCrlListFromResources(context)
    }

    override fun getCrlModelByData(crl: Float): Single<CrlData> {
        return Single.fromCallable {
            // Exact Float equality is tried first. Otherwise the binary search runs: with crls
            // 1.0, 2.0 and 3.0, a value of 2.5 gives the 2.0 row, while 0.5 or an empty list gives
            // the zero row.
            val findCrl =
                crlDataList.find { it.crl == crl } ?: crlDataList.toTypedArray()
                    .findNextSmaller(CrlData(0, 0, crl))
            findCrl
        }
    }

    private fun loadCrlListFromResources(context: Context) {
        Single.fromCallable {
            AssetsFileUtil.readStringFromAssets(
                context,
                CRL_DATA_FILE_NAME
            )
        }
            .map {
                // Lines split on CRLF, and each row holds two ints, then the float crl.
                val linkedList = LinkedList(it.split(NEW_LINE_STR))
                // Skip the header row
                linkedList.removeFirst()
                linkedList.map {
                    val row = it.split(DELIMITER_STR)
                    return@map CrlData(row[0].toInt(), row[1].toInt(), row[2].toFloat())
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableSingleObserver<List<CrlData>>() {
                override fun onSuccess(t: List<CrlData>) {
                    crlDataList.addAll(t)
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    private fun Array<CrlData>.findNextSmaller(value: CrlData): CrlData {
        val pos = Arrays.binarySearch(this, value, crlDataComparator)
        val ind = if (pos >= 0) {
            var i = pos - 1
            while (i >= 0 && this[i] === value) {
                i--
            }
            i
        } else {
            pos.inv() - 1
        }
        return if (ind == -1) CrlData(0, 0, 0f) else this[ind]
    }

    companion object {
        private const val DELIMITER_STR = "\t"
        private const val NEW_LINE_STR = "\r\n"
        private const val CRL_DATA_FILE_NAME = "crl_week_date.tsv"
    }
}
