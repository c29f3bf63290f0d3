/*
 * Drives BatchManagerActivity over the app directory that FileOpsFixtures resets before each test.
 * The tests select rows, then run compress, decompress or delete from the bottom menu and answer
 * the dialogs those actions open. Compression and extraction finish off the main thread. Each test
 * therefore waits for the closing toast, then checks the files on disk with zip4j or the archive
 * itself, and checks the database records through recorded. The helpers open, tap, dialog and
 * decompress wrap the repeated steps. dialog idles 600 ms so that a custom dialog's buttons, which
 * are wired 500 ms after showing, respond to clicks.
 */
package com.veldevel.net.rhettch.decompress.document

import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.addFile
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.appDir
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.click
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.idle
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.recorded
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.row
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.waitFor
import com.veldevel.net.rhettch.decompress.document.activity.BatchManagerActivity
import com.veldevel.net.rhettch.decompress.database.data.FileSaveUtil
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import net.lingala.zip4j.ZipFile
import org.apache.commons.compress.archivers.sevenz.SevenZFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BatchManagerActivityTest {
    private lateinit var activity: BatchManagerActivity
    /**
     * A getter that looks the list up on each access, so it always refers to the current activity.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.rv_list)

    @Before
    fun setUp() = FileOpsFixtures.reset()

    private fun open() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BatchManagerActivity::class.java)
            .putExtra("file_folder_dir", "")
        activity = Robolectric.buildActivity(BatchManagerActivity::class.java, intent).setup().get()
        idle()
    }

    private fun tap(id: Int) = click(activity.findViewById(id))

    /** Compression and extraction run off the main thread: waits for the toast that ends them. */
    private fun awaitToast(text: Int) = waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(text) }

    private fun dialog(tag: String): DialogFragment {
        idle(600)
        return activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /** The decompress confirmation, then each password prompt, answered by the archive name it shows. */
    private fun decompress(vararg passwords: Pair<String, String>) {
        tap(R.id.tv_menu_decompress)
        click(dialog("DECOMPRESS_FILE_DIALOG").requireView().findViewById(R.id.tv_cancel_btn))
        // Prompts are matched to passwords by the archive name in each prompt's intro text, so the
        // order in which archives ask does not matter. With no pairs given, no prompt is expected.
        repeat(passwords.size) {
            val prompt = dialog("DOC_ENTER_PWD_DIALOG").requireView()
            val intro = prompt.findViewById<android.widget.TextView>(R.id.tv_intro).text
            prompt.findViewById<EditText>(R.id.et_name).setText(passwords.first { intro.contains(it.first) }.second)
            click(prompt.findViewById(R.id.tv_ok_btn))
        }
        idle()
    }

    @Test
    fun selectAllCompressesToAnEncryptedZipUnderAFreeName() {
        addFile("a.txt", "alpha")
        addFile("b.txt", "beta")
        // pack.zip already exists, so asking for that name must produce the next free name, pack
        // 1.zip.
        File(appDir, "pack.zip").writeText("taken")
        open()
        tap(R.id.tv_select_all)
        assertEquals(activity.getString(R.string.select_file_num_text, "2"), activity.findViewById<android.widget.TextView>(R.id.tv_title).text)
        tap(R.id.tv_menu_compress)
        val sheet = dialog("COMPRESS_POP_DIALOG").requireView()
        // The suggested archive name is the first selected file's name with .zip. For a.txt it
        // would be a.zip.
        val first = File(FileScanUtils.selectList[0].filePath).nameWithoutExtension
        assertEquals("$first.zip", sheet.findViewById<EditText>(R.id.et_compress_title).text.toString())
        sheet.findViewById<EditText>(R.id.et_compress_title).setText("pack.zip")
        // iv_pwd_switch turns on the password field. The password typed into it encrypts the zip.
        click(sheet.findViewById(R.id.iv_pwd_switch))
        sheet.findViewById<EditText>(R.id.et_zip_pwd).setText("secret")
        click(sheet.findViewById(R.id.tv_start_compress_btn))
        idle()
        awaitToast(R.string.compress_success_text)

        val zip = File(appDir, "pack 1.zip")
        assertTrue(ZipFile(zip).isEncrypted)
        assertTrue(recorded(zip.absolutePath))
        assertEquals(activity.getString(R.string.compress_success_text), ShadowToast.getTextOfLatestToast())
        row(list, "pack 1.zip")
        val out = File(appDir, "check")
        ZipFile(zip, "secret".toCharArray()).extractAll(out.absolutePath)
        // Extracting with the password and reading b.txt back proves that every selected file went
        // into the archive, not just the first.
        assertEquals("beta", File(out, "b.txt").readText())
    }

    @Test
    fun aPasswordTypedThenSwitchedOffLeavesTheZipOpen() {
        addFile("a.txt", "alpha")
        open()
        tap(R.id.tv_select_all)
        tap(R.id.tv_menu_compress)
        val sheet = dialog("COMPRESS_POP_DIALOG").requireView()
        click(sheet.findViewById(R.id.iv_pwd_switch))
        sheet.findViewById<EditText>(R.id.et_zip_pwd).setText("secret")
        // Switching the password off after typing one must discard it, so a.zip comes out
        // unencrypted.
        click(sheet.findViewById(R.id.iv_pwd_switch))
        click(sheet.findViewById(R.id.tv_start_compress_btn))
        idle()
        awaitToast(R.string.compress_success_text)
        assertFalse(ZipFile(File(appDir, "a.zip")).isEncrypted)
    }

    @Test
    fun sevenZipMadeHereDecompressesBack() {
        addFile("notes.txt", "seven")
        open()
        click(row(list, "notes.txt"))
        tap(R.id.tv_menu_compress)
        val sheet = dialog("COMPRESS_POP_DIALOG").requireView()
        // Choosing 7z changes the suggested name's extension, so notes.zip becomes notes.7z.
        click(sheet.findViewById(R.id.fl_7z))
        assertEquals("notes.7z", sheet.findViewById<EditText>(R.id.et_compress_title).text.toString())
        click(sheet.findViewById(R.id.tv_start_compress_btn))
        idle()
        awaitToast(R.string.compress_success_text)
        assertTrue(recorded(File(appDir, "notes.7z").absolutePath))

        click(row(list, "notes.7z"))
        decompress()
        awaitToast(R.string.decompress_success_text)
        // An archive is extracted into a folder named after it next to the archive, so notes.7z
        // yields notes/notes.txt.
        val back = File(appDir, "notes/notes.txt")
        assertEquals("seven", back.readText())
        assertTrue(recorded(back.absolutePath))
        assertEquals(activity.getString(R.string.decompress_success_text), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun encryptedZipsAskForTheirPasswordsInTurnAndAWrongOneIsRejected() {
        // Archives are written by the fixtures and registered with FileSaveUtil so that the list
        // shows them.
        FileSaveUtil.saveFileToRealm(FileOpsFixtures.zip(File(appDir, "one.zip"), "p1", "1.txt" to "one").absolutePath)
        FileSaveUtil.saveFileToRealm(FileOpsFixtures.zip(File(appDir, "two.zip"), "p2", "2.txt" to "two").absolutePath)
        open()
        click(row(list, "one.zip"))
        // A single wrong password ends the run with the password-error toast.
        decompress("one.zip" to "wrong")
        awaitToast(R.string.password_error_text)
        assertEquals(activity.getString(R.string.password_error_text), ShadowToast.getTextOfLatestToast())

        tap(R.id.tv_select_all)
        decompress("one.zip" to "p1", "two.zip" to "p2")
        awaitToast(R.string.decompress_success_text)
        for ((name, text) in listOf("1.txt" to "one", "2.txt" to "two")) {
            // The tree is searched by name and content instead of fixed paths.
            val out = appDir.walk().first { it.name == name && it.readText() == text }
            assertTrue(recorded(out.absolutePath))
        }
        assertEquals(activity.getString(R.string.decompress_success_text), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCancelledPasswordStillEndsTheBatchOfTheOthers() {
        FileSaveUtil.saveFileToRealm(FileOpsFixtures.zip(File(appDir, "shut.zip"), "pw", "s.txt" to "shut").absolutePath)
        // One archive needs a password and the other has none. Cancelling the one prompt must
        // still let the other extract and end the batch with the success toast.
        FileSaveUtil.saveFileToRealm(FileOpsFixtures.zip(File(appDir, "open.zip"), null, "o.txt" to "open").absolutePath)
        open()
        tap(R.id.tv_select_all)
        tap(R.id.tv_menu_decompress)
        click(dialog("DECOMPRESS_FILE_DIALOG").requireView().findViewById(R.id.tv_cancel_btn))
        click(dialog("DOC_ENTER_PWD_DIALOG").requireView().findViewById(R.id.tv_cancel_btn))
        idle()
        awaitToast(R.string.decompress_success_text)
        assertEquals("open", File(appDir, "open/o.txt").readText())
        // No fragment tagged "loading" may remain once the batch ends.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("loading"))
    }

    @Test
    fun batchDecompressesSevenZipAndRarWithFolders() {
        FileSaveUtil.saveFileToRealm(FileOpsFixtures.sevenZ(File(appDir, "s.7z"), "x.txt" to "seven").absolutePath)
        // The RAR holds a directory entry and a file under it, written with a backslash separator.
        // Both must come out as r/docs/y.txt.
        FileSaveUtil.saveFileToRealm(FileOpsFixtures.rar(File(appDir, "r.rar"), "docs" to null, "docs\\y.txt" to "rar").absolutePath)
        open()
        tap(R.id.tv_select_all)
        decompress()
        awaitToast(R.string.decompress_success_text)
        assertEquals("seven", File(appDir, "s/x.txt").readText())
        assertEquals("rar", File(appDir, "r/docs/y.txt").readText())
        assertTrue(recorded(File(appDir, "r/docs").absolutePath))
        assertEquals(activity.getString(R.string.decompress_success_text), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun damagedZipGoesToThePasswordPathNotACrash() {
        // A file that is not a zip is handled like an encrypted one: it asks for a password and
        // fails with the password-error toast.
        FileSaveUtil.saveFileToRealm(File(appDir, "bad.zip").apply { writeText("not a zip") }.absolutePath)
        open()
        click(row(list, "bad.zip"))
        decompress("bad.zip" to "any")
        awaitToast(R.string.password_error_text)
        assertEquals(activity.getString(R.string.password_error_text), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun batchDeleteRemovesFilesFoldersAndRecords() {
        val a = addFile("a.txt")
        val b = addFile("b.txt", dir = File(appDir, "dir1"))
        open()
        tap(R.id.tv_select_all)
        // With these rows selected, move and decompress are dimmed to 0.4 while delete stays
        // available.
        assertEquals(0.4f, activity.findViewById<android.view.View>(R.id.tv_menu_move).alpha)
        assertEquals(0.4f, activity.findViewById<android.view.View>(R.id.tv_menu_decompress).alpha)
        tap(R.id.tv_menu_delete)
        // In the delete dialog, tv_cancel_btn is the confirming button.
        click(dialog("DELETE_FILE_DIALOG").requireView().findViewById(R.id.tv_cancel_btn))
        // Deletion runs asynchronously, so the test waits until a.txt's record is gone before
        // checking the disk. dir1 must be removed along with b.txt, and the list must end up
        // empty.
        FileOpsFixtures.waitFor { !recorded(a.absolutePath) }
        assertFalse(a.exists())
        assertFalse(b.parentFile!!.exists())
        assertFalse(recorded(a.absolutePath))
        assertEquals(0, list.adapter!!.itemCount)
    }
}
