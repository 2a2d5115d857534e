/*
 * Collects files whose lowercased names end with fileName by walking directories recursively;
 * accept serves as the FileFilter for listFiles, so each listing keeps subdirectories and matching
 * files only.
 */
package com.ralvidor.babyinside.platform.files

import java.io.File
import java.io.FileFilter

class FileExtensionFinder(
    private val fileName: String
) : FileFilter {

    private val foundFiles: MutableList<File> = mutableListOf()

    override fun accept(pathname: File?): Boolean {
        if (pathname == null) {
            return false
        }

        if (pathname.isDirectory) {
            return true
        }
        return pathname.name.lowercase().endsWith(fileName)
    }

    /**
     * Matches pile up in the shared foundFiles list, so a later call also returns earlier results;
     * null entries and directories whose listFiles gives null are skipped.
     */
    fun findFiles(vararg filesArray: File?): List<File> {
        filesArray.forEach {
            if (it == null) {
                return@forEach
            }

            if (it.isDirectory) {
                it.listFiles(this)?.also { files: Array<File> ->
                    findFiles(*files)
                }
            } else if (it.name.lowercase().endsWith(fileName)) {
                foundFiles.add(it)
            }
        }
        return foundFiles
    }
}
