/*
 * Packs and unpacks archives in three formats through four libraries: zip4j writes and reads zip
 * files with or without AES passwords, 7-Zip-JBinding writes password-protected 7z archives and
 * reads rar files, Apache Commons Compress reads 7z archives, and junrar is a second rar reader.
 * The 7z writer first walks the given paths into a flat list of file and stored-name pairs. The
 * library's callback then asks for each item's metadata and stream by its index in that list.
 * Every extractor passes entry names through resolveInside, which drops any entry that would land
 * outside the output directory.
 */
package com.veldevel.net.rhettch.decompress.filemanager

import com.github.junrar.Archive
import com.github.junrar.exception.RarException
import com.veldevel.net.rhettch.decompress.database.data.FileSaveUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import net.sf.sevenzipjbinding.ExtractOperationResult
import net.sf.sevenzipjbinding.ICryptoGetTextPassword
import net.sf.sevenzipjbinding.IOutCreateCallback
import net.sf.sevenzipjbinding.IOutFeatureSetEncryptHeader
import net.sf.sevenzipjbinding.IOutItem7z
import net.sf.sevenzipjbinding.ISequentialInStream
import net.sf.sevenzipjbinding.SevenZip
import net.sf.sevenzipjbinding.SevenZipException
import net.sf.sevenzipjbinding.impl.OutItemFactory
import net.sf.sevenzipjbinding.impl.RandomAccessFileInStream
import net.sf.sevenzipjbinding.impl.RandomAccessFileOutStream
import org.apache.commons.compress.PasswordRequiredException
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry
import org.apache.commons.compress.archivers.sevenz.SevenZFile
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile

object FileZipUtils {
    /**
     * Builds an unencrypted zip at destZipFile. A directory goes in with its contents through
     * addFolder, and anything else goes through addFile, so a path that does not exist also
     * reaches addFile.
     */
    fun zipWithDeEncryption(filePaths: List<String>, destZipFile: File){
        val zipFile = ZipFile(destZipFile)
        for (filePath in filePaths) {
            val zipFileToAdd = File(filePath)
            if (zipFileToAdd.isDirectory){
                zipFile.addFolder(zipFileToAdd)
            }else{
                zipFile.addFile(zipFileToAdd)
            }
        }
    }
    /**
     * Extracts every entry into destDir without a password. Nothing here catches, so any exception
     * from zip4j reaches the caller.
     */
    fun unzipWithUnPassword(zipFile: File, destDir: File){
        val zipFile = ZipFile(zipFile)
        zipFile.extractAll(destDir.absolutePath)
    }

    /**
     * Walks the paths the same way as zipWithDeEncryption. One shared ZipParameters marks every
     * added entry for AES encryption with the password given to the ZipFile constructor.
     */
    fun zipWithEncryption(filePaths: List<String>, destZipFile: File, password: String){
        val passwordChars = password.toCharArray()
        val zipFile = ZipFile(destZipFile, passwordChars)
        val zipParameters = ZipParameters().apply{
            isEncryptFiles = true
            encryptionMethod = EncryptionMethod.AES
        }
        for (filePath in filePaths) {
            val zipFileToAdd = File(filePath)
            if (zipFileToAdd.isDirectory){
                zipFile.addFolder(zipFileToAdd, zipParameters)
            }else{
                zipFile.addFile(zipFileToAdd, zipParameters)
            }
        }
    }

    /**
     * zip4j's ZipException extends IOException, so a wrong password also lands in the catch and
     * gives false instead of an exception.
     */
    fun unzipWithPassword(zipFile: File, destDir: File, password: String): Boolean{
        return try {
            val passwordChars = password.toCharArray()
            var zipFile = ZipFile(zipFile, passwordChars)
            zipFile.extractAll(destDir.absolutePath)
            true
        }
        catch (e: IOException){
            false
        }
    }

    fun isZipEncryption(zipFile: File):Boolean{
        val zipFile = ZipFile(zipFile)
        // As in is7zFileEncrypted, an archive that cannot be read counts as encrypted, so it
        // goes to the password path and its error message rather than crashing.
        return try { zipFile.isEncrypted } catch (e: IOException) { true }
    }

    /**
     * Only checks that the zip headers can be read. No entry is decrypted, so the result does not
     * show whether the password is right.
     */
    fun isValidZipFile(zipFile: File, password: String):Boolean{
        val passwordChars = password.toCharArray()
        val zipFile = ZipFile(zipFile,passwordChars)
        return zipFile.isValidZipFile

    }

    /**
     * filePaths must not be null, or the !! throws before the output file is opened. A null
     * password is handed to cryptoGetTextPassword as it is.
     */
    fun create7ZFile(filePaths: List<String>?, outputPath: File?, password: String?) {
        val filesToArchive = mutableListOf<Pair<File, String>>()
        collectFilesRecursively(filePaths!!, filesToArchive,"")

        RandomAccessFile(outputPath, "rw").use { file ->
            val outArchive = SevenZip.openOutArchive7z()
            outArchive.apply {
                setLevel(0)
                setSolid(false)
                setThreadCount(-1)
                // With header encryption the entry names are encrypted as well as the data, so
                // even listing the archive needs the password.
                setHeaderEncryption(true)
            }

            // The item count passed here must equal filesToArchive.size, because the callbacks
            // below use the library's indexes directly to look up filesToArchive.
            outArchive.createArchive(RandomAccessFileOutStream(file),filesToArchive.size, object :
                IOutCreateCallback<IOutItem7z>, ICryptoGetTextPassword, IOutFeatureSetEncryptHeader {
                override fun setOperationResult(operationResultOk: Boolean) {
                    CoroutineScope(Dispatchers.Main).launch{

                    }
                }

                override fun setTotal(total: Long) {
                    CoroutineScope(Dispatchers.Main).launch{

                    }
                }

                override fun setCompleted(complete: Long) {
                    CoroutineScope(Dispatchers.Main).launch{

                    }
                }
                override fun cryptoGetTextPassword(): String? {
                    return password
                }

                // Directories get only the directory flag. Files get their length, which must
                // match the bytes getStream delivers. For example, a.txt inside a chosen folder
                // docs is stored as docs/a.txt.
                override fun getItemInformation(index: Int, outItemFactory: OutItemFactory<IOutItem7z>): IOutItem7z {
                    val item = outItemFactory.createOutItem()
                    val (file, storedName) = filesToArchive[index]
                    if (file.isDirectory){
                        item.setPropertyIsDir(true)
                    }else{
                        item.dataSize = file.length()
                    }
                    item.setPropertyPath(storedName)
                    return item
                }

                // Opens a new read-only handle on the file at index i each time it is asked for.
                override fun getStream(i: Int): ISequentialInStream {
                    val (file, _) = filesToArchive[i]
                    val randomAccessFile = RandomAccessFile(file,"r")
                    return RandomAccessFileInStream(randomAccessFile)
                }

                // Forwards the choice to the same outArchive that was set up above.
                override fun setHeaderEncryption(enabled: Boolean) {
                    outArchive.setHeaderEncryption(enabled)
                }
            })

            // Closed inside use, so the archive is released while its RandomAccessFile is still
            // open.
            outArchive.close()
        }

    }

    /**
     * Depth-first walk that adds each directory before its children, so a parent always comes
     * before its contents. For example, choosing docs that holds a.txt and sub/b.txt gives docs,
     * docs/a.txt, docs/sub, docs/sub/b.txt, with sibling order following listFiles. Paths that are
     * neither a file nor a directory, such as missing ones, are skipped.
     */
    fun collectFilesRecursively(filePaths: List<String>, filesToArchive: MutableList<Pair<File, String>>, parentPath: String){
        for (path in filePaths){
            val file = File(path)
            // Top-level items keep only their own name. Nested items join their name to the
            // parent's stored name with a forward slash, whatever the platform separator is.
            val storedName = if (parentPath.isEmpty()) file.name else "$parentPath/${file.name}"
            if (file.isFile) {
                filesToArchive.add(Pair(file,storedName))
            }else if (file.isDirectory){
                filesToArchive.add(Pair(file, storedName))
                // listFiles gives null for an unreadable directory, and the directory then stays
                // in the list as an empty entry.
                file.listFiles()?.forEach{
                    collectFilesRecursively(listOf(it.absolutePath),filesToArchive,storedName)
                }
            }
        }
    }

    fun extract7z(filePath: String?, outputPath: String?, password: String?): Boolean {
        // A null input or output path makes this return false without doing anything. A wrong
        // password or a damaged archive also gives false.
        val sevenZFile = File(filePath ?: return false)
        val outputDir = File(outputPath ?: return false)
        if (!outputDir.exists()) outputDir.mkdirs()

        try {
            // Without a password, Commons Compress throws PasswordRequiredException on encrypted
            // data, and the catch below turns that into false.
            val sevenZArchiveFile = if (password != null) {
                SevenZFile(sevenZFile, password.toCharArray())
            } else {
                SevenZFile(sevenZFile)
            }
            try {

            var entry: SevenZArchiveEntry? = sevenZArchiveFile.nextEntry
            while (entry != null) {
                // An entry such as ../x is skipped. nextEntry must still be called before
                // continue, or the loop would handle the same entry again.
                val outputFile = resolveInside(outputDir, entry.name)
                if (outputFile == null) {
                    entry = sevenZArchiveFile.nextEntry
                    continue
                }
                if (entry.isDirectory) {
                    if (!outputFile.exists()) outputFile.mkdirs()
                } else {
                    outputFile.parentFile?.let { parentDir ->
                        if (!parentDir.exists()) parentDir.mkdirs()
                    }
                    // read(buffer) reads only the current entry's data and returns -1 at its end,
                    // so each file is copied in 8192-byte chunks.
                    FileOutputStream(outputFile).use { out ->
                        val buffer = ByteArray(8192)
                        var bytesRead: Int
                        while (sevenZArchiveFile.read(buffer).also { bytesRead = it } != -1) {
                            out.write(buffer, 0, bytesRead)
                        }
                    }
                }
                // Also runs for directory entries, after they are created.
                FileSaveUtil.saveFileToRealm(outputFile.absolutePath)
                entry = sevenZArchiveFile.nextEntry
            }
            } finally {
                // Closes the archive even when an entry fails; the exception still reaches the
                // outer catch and gives false.
                sevenZArchiveFile.close()
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
    fun is7zFileEncrypted(filePath: String): Boolean {
        // Starts as true, so any failure, not only PasswordRequiredException, reports the archive
        // as encrypted.
        var isEncrypted = true
        val sevenZFile = File(filePath)

        // Reading with an empty password only succeeds for unencrypted archives
        try {
            val archiveFile = SevenZFile(sevenZFile, "".toCharArray())
            try {
            // An archive with no entries gives null here. The isDirectory call below then throws,
            // the general catch takes it, and the result stays true.
            var entry = archiveFile.nextEntry
            // Leading folder entries are passed over so that the first file's data is decoded.
            while (entry.isDirectory) {
                // The ?: break stops when only folders remain, leaving entry on the last folder so
                // the check below skips reading.
                entry = archiveFile.nextEntry ?: break
            }
            if (!entry.isDirectory) {
                val buffer = ByteArray(8192)
                // The bytes are read and thrown away; decoding them is what makes an encrypted
                // archive fail.
                while (archiveFile.read(buffer) != -1) {
                }
            }
            } finally {
                archiveFile.close()
            }
            // Reached only when opening and reading both succeeded.
            isEncrypted = false
        } catch (e: PasswordRequiredException) {

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isEncrypted
    }

    // Returns false when the archive cannot be opened or an entry fails, e.g. for a wrong password.
    fun extractRar(filePath: String, outputDir: String, password: String? = null): Boolean {
        val rarFile = File(filePath)
        val outputDirectory = File(outputDir)

        if (!outputDirectory.exists()) {
            outputDirectory.mkdirs()
        }

        var isExtracted = true
        // A missing file makes RandomAccessFile throw an IOException, which is not caught here and
        // reaches the caller.
        RandomAccessFile(rarFile, "r").use { raf ->
            val archive = try { SevenZip.openInArchive(null, RandomAccessFileInStream(raf), password) } catch (e: SevenZipException) { return false }
            try {
                archive.simpleInterface.archiveItems.forEach { item ->
                    val outputFile = resolveInside(outputDirectory, item.path) ?: return@forEach
                    if (item.isFolder) {
                        outputFile.mkdirs()
                    } else {
                        outputFile.parentFile?.mkdirs()

                        // extractSlow may deliver one entry in several chunks. Append mode adds
                        // each chunk to the file, and returning data.size reports the whole chunk
                        // as consumed.
                        // Any earlier copy is removed so the chunks start from an empty file.
                        outputFile.delete()
                        val result = item.extractSlow({ data ->
                            FileOutputStream(outputFile, true).use {
                                it.write(data)
                            }
                            data.size
                        }, password)
                        // A non-OK result deletes the partial file and makes the whole call return
                        // false, but the loop still tries the later entries.
                        if (result != ExtractOperationResult.OK) {
                            outputFile.delete()
                            isExtracted = false
                            return@forEach
                        }
                    }
                    FileSaveUtil.saveFileToRealm(outputDir + File.separator + item.path)
                }
            } catch (e: SevenZipException) {
                // A SevenZipException stops the loop at that entry and gives false; files already
                // written are kept.
                e.printStackTrace()
                isExtracted = false
            } finally {
                archive.close()
            }
        }
        return isExtracted
    }

    /**
     * This junrar-based reader returns nothing. Errors are printed and swallowed, so a caller
     * cannot tell success from failure. Directory headers are skipped, because each file creates
     * its own parent folders.
     */
    fun extractRar1(filePath: String, outputDir: String, password: String? = null) {
        val rarFile = File(filePath)
        val outputDirectory = File(outputDir)

        if (!outputDirectory.exists()) {
            outputDirectory.mkdirs()
        }

        try {
            val archive = Archive(rarFile)
            try {

            // The password is set before any extractFile call, so encrypted entries can be read.
            password?.let { archive.setPassword(it) }

            for (fileHeader in archive.fileHeaders) {
                if (!fileHeader.isDirectory) {
                    val outputFile = resolveInside(outputDirectory, fileHeader.fileNameString) ?: continue
                    // parentFile is not null here because outputFile always lies under
                    // outputDirectory.
                    outputFile.parentFile.mkdirs()

                    FileOutputStream(outputFile).use { fileOutputStream ->
                        archive.extractFile(fileHeader, fileOutputStream)
                    }
                }
            }
            } finally {
                archive.close()
            }

        } catch (e: RarException) {
            e.printStackTrace()
            println("Error extracting RAR file: ${e.message}")
        } catch (e: IOException) {
            e.printStackTrace()
            println("IO Error: ${e.message}")
        }
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved before the check.
     * The prefix ending in a separator stops a sibling such as /out2/x from passing for base /out.
     * The equality case lets an entry that names the base itself through. canonicalPath can throw
     * IOException, which is not caught here.
     */
    private fun resolveInside(baseDir: File, name: String): File? {
        val target = File(baseDir, name)
        val basePath = baseDir.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        val targetPath = target.canonicalPath
        return if (targetPath == basePath || targetPath.startsWith(prefix)) target else null
    }
}
