/*
 * Builds the files and archives the document tests work on, and drives Robolectric's main looper
 * for them. The move and select tests call reset before each test: it wipes the app folder, the
 * stored records and the shared selection. addFile then writes a file and records it so the
 * screens list it. zip, sevenZ, rar and pdf each write an archive or document to the given
 * destination and return that same File. idle, waitFor, click and row let a test run the screens
 * forward, wait for background work, tap past the debounce and find a list row by its title.
 */
package com.veldevel.net.rhettch.decompress.document

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.database.data.FileSaveUtil
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileManagerUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.apache.commons.compress.archivers.sevenz.SevenZMethod
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.zip.CRC32

/** Archives and documents made for the tests, and a few steps the tests share. */
object FileOpsFixtures {

    /**
     * The getter reads FileScanUtils.appDirectory on every access instead of keeping a path.
     */
    val appDir: File get() = FileScanUtils.appDirectory

    /** An empty app folder and store, as after a fresh install. */
    fun reset() {
        appDir.deleteRecursively()
        appDir.mkdirs()
        // Deletes each stored record by its path, including records whose files went with the
        // folder above. The null-safe calls let a null result or null entries pass without error.
        AppInDataRealmUtils.queryAllAppInDatas(true)?.mapNotNull { it?.filePath }?.forEach { AppInDataRealmUtils.appInRealmDeleteFormPath(it) }
        FileManagerUtils.getAppInFileDatas()
        // selectList is shared static state that the move screens are given picks through, so it
        // is emptied here; otherwise a previous test's picks would carry over.
        FileScanUtils.selectList.clear()
    }

    /** Writes a file into the app folder (or [dir]) and records it, as an import does. */
    fun addFile(name: String, text: String = "content of $name", dir: File = appDir): File {
        val file = File(dir, name)
        // Creates any missing parent folders, so a [dir] below the app folder, such as dir1, need
        // not exist first.
        file.parentFile!!.mkdirs()
        file.writeText(text)
        // Records the absolute path, which is the same key recorded() looks files up by.
        FileSaveUtil.saveFileToRealm(file.absolutePath)
        return file
    }

    /**
     * True only when a record exists for exactly this path. The tests pass absolutePath so the key
     * matches the one addFile stores.
     */
    fun recorded(path: String) = AppInDataRealmUtils.queryAppInDataByFilePath(path) != null

    /**
     * With a null password the entries are stored plainly. Otherwise the archive is opened with
     * that password and every entry is AES-encrypted. Each pair is an entry name and its text,
     * added as a stream, so no source file has to exist.
     */
    fun zip(dest: File, password: String?, vararg entries: Pair<String, String>): File {
        val zip = if (password == null) ZipFile(dest) else ZipFile(dest, password.toCharArray())
        for ((name, text) in entries) {
            zip.addStream(text.byteInputStream(), ZipParameters().apply {
                fileNameInZip = name
                if (password != null) { isEncryptFiles = true; encryptionMethod = EncryptionMethod.AES }
            })
        }
        return dest
    }

    /**
     * Writes a 7z archive whose entries use the COPY method, so their bytes are stored unpacked.
     * The use block closes the output, which completes the archive before dest is returned.
     */
    fun sevenZ(dest: File, vararg entries: Pair<String, String>): File {
        SevenZOutputFile(dest).use { out ->
            out.setContentCompression(SevenZMethod.COPY)
            for ((name, text) in entries) {
                val entry = out.createArchiveEntry(File(name), name)
                out.putArchiveEntry(entry)
                out.write(text.toByteArray())
                out.closeArchiveEntry()
            }
        }
        return dest
    }

    /** A RAR 4 archive with stored (uncompressed) entries; a name ending in "\" is a folder. */
    fun rar(dest: File, vararg entries: Pair<String, String?>): File {
        // Frames one block as a 7-byte little-endian header followed by the body. The header holds
        // a 2-byte checksum, a type byte, 2-byte flags and the 2-byte total size. The checksum is
        // the low 16 bits of a CRC32 over everything after its own two bytes, so it is written
        // last into bytes 0 and 1. Example: a 30-byte body makes a 37-byte block whose size field
        // reads 37.
        fun block(type: Int, flags: Int, body: ByteArray): ByteArray {
            val b = ByteBuffer.allocate(7 + body.size).order(ByteOrder.LITTLE_ENDIAN)
            b.putShort(0).put(type.toByte()).putShort(flags.toShort()).putShort((7 + body.size).toShort()).put(body)
            val a = b.array()
            val crc = CRC32().apply { update(a, 2, a.size - 2) }.value
            a[0] = crc.toByte(); a[1] = (crc shr 8).toByte()
            return a
        }
        val out = ByteArrayOutputStream()
        // Fixed signature bytes that open the archive, written before any block.
        out.write(byteArrayOf(0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x00))
        // The first block has a body of six zero bytes.
        out.write(block(0x73, 0, ByteArray(6)))
        for ((name, text) in entries) {
            // A null text marks a folder entry, which carries no data bytes.
            val data = text?.toByteArray() ?: ByteArray(0)
            val n = name.toByteArray()
            // An entry body is 25 fixed bytes plus the name. Both size fields hold the data length
            // because entries are stored unpacked. They are followed by the data's CRC32 and,
            // later, the name length. The last fixed field depends only on whether the entry is a
            // folder. Example: the name "a.txt" gives 25 + 5 = 30 bytes.
            val body = ByteBuffer.allocate(25 + n.size).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(data.size).putInt(data.size).put(2).putInt(CRC32().apply { update(data) }.value.toInt())
                .putInt(0x5A8E0000).put(20).put(0x30).putShort(n.size.toShort())
                .putInt(if (text == null) 0x10 else 0x20).put(n).array()
            // Folder entries get extra flag bits on top of the ones every entry carries. The
            // entry's data bytes follow its block directly.
            out.write(block(0x74, 0x8000 or (if (text == null) 0xE0 else 0), body))
            out.write(data)
        }
        // A closing block with an empty body ends the archive. The whole archive is assembled in
        // memory and written to dest in one go.
        out.write(block(0x7B, 0x4000, ByteArray(0)))
        dest.writeBytes(out.toByteArray())
        return dest
    }

    /**
     * Saves a one-page PDF. With a user password it is encrypted with a 128-bit key and a fixed
     * owner password, so tests open it with [userPassword].
     */
    fun pdf(dest: File, userPassword: String?): File {
        PDDocument().use { doc ->
            doc.addPage(PDPage())
            if (userPassword != null) {
                doc.protect(StandardProtectionPolicy("owner", userPassword, AccessPermission()).apply { encryptionKeyLength = 128 })
            }
            doc.save(dest)
        }
        return dest
    }

    /** Runs the main looper for [ms] of clock time, past the screens' delays and the tap debounce. */
    fun idle(ms: Long = 2000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits for work the screens hand to Dispatchers.IO. */
    fun waitFor(condition: () -> Boolean) {
        // Checks the condition, then sleeps 20 ms of real time and advances the looper 10 ms, up
        // to 300 times (about 6 s of sleep). It returns as soon as the condition holds. If the
        // condition never holds it returns without failing, and the test's own assertions report
        // the problem.
        repeat(300) { if (condition()) return; Thread.sleep(20); idle(10) }
    }

    fun click(view: View) {
        // Advances the looper a full second first, so delays the screen posted during earlier
        // steps have run before the tap.
        idle(1000)
        // The app drops a second tap on the same view within 500 ms of real time, as a person waits.
        (view.getTag(R.id.click_time) as? Long)?.let { Thread.sleep(maxOf(0L, 510 - (System.currentTimeMillis() - it))) }
        // By this point any earlier tap on this view is at least 510 ms old; for example, a tag
        // stored 200 ms ago costs a 310 ms sleep. The 10 ms idle afterwards runs what the click
        // posted.
        view.performClick()
        idle(10)
    }

    /** The list row whose title reads [title]. */
    fun row(list: RecyclerView, title: String): View {
        // Lets a pending layout run so the rows exist. Only attached children are searched, so the
        // row must be on screen, and first throws if no row has that title.
        idle(100)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_item_title)?.text == title }
    }
}
