/*
 * Checks the two move screens against the real app folder and store. Picks go into
 * FileScanUtils.selectList, the screen is started, and tapping its confirm button moves the picked
 * files and updates their records. DocumentMoveActivity lists folders and hands a tapped folder to
 * FolderDestActivity through the file_folder_dir extra. Confirming on either screen moves the
 * files into the folder that screen shows. Each test starts from FileOpsFixtures.reset because the
 * selection and the store are shared between tests.
 */
package com.veldevel.net.rhettch.decompress.document

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.addFile
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.appDir
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.click
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.idle
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.recorded
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.row
import com.veldevel.net.rhettch.decompress.document.FileOpsFixtures.waitFor
import com.veldevel.net.rhettch.decompress.document.activity.DocumentMoveActivity
import com.veldevel.net.rhettch.decompress.document.activity.FolderDestActivity
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MoveActivitiesTest {

    @Before
    fun setUp() = FileOpsFixtures.reset()

    /**
     * Adds one bean per file to the shared selection, with only the path and title set.
     */
    private fun select(vararg files: File) = files.forEach { f ->
        FileScanUtils.selectList.add(DocsListBean(0).apply { filePath = f.absolutePath; title = f.name })
    }

    @Test
    fun moveToTheAppRootKeepsTheFileInTheLists() {
        // The file sits in dir1, so moving it to the root shown by DocumentMoveActivity really
        // changes its path.
        val inner = addFile("a.txt", dir = File(appDir, "dir1"))
        select(inner)
        val activity = Robolectric.buildActivity(DocumentMoveActivity::class.java).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        // Tapping a folder row only starts FolderDestActivity with that folder's path. The move
        // screen itself stays the target of the confirm tap below.
        click(row(list, "dir1"))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FolderDestActivity::class.java.name, next.component!!.className)
        assertEquals(inner.parent, next.getStringExtra("file_folder_dir"))

        // Confirming here moves the file into the app root. The new record is checked at once,
        // while the removal of the old record is waited for.
        click(activity.findViewById(R.id.tv_sure))
        val moved = File(appDir, "a.txt")
        assertTrue(moved.exists())
        assertTrue(recorded(moved.absolutePath))
        waitFor { !recorded(inner.absolutePath) }
        assertFalse(recorded(inner.absolutePath))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun moveIntoAFolderClosesWhenAnyFileMoved() {
        // A y.txt already in dir1 collides with the picked y, so only x can move. The test shows
        // that the screen still finishes with RESULT_OK once any one file moved, and that the
        // colliding source stays where it was.
        val dir = File(appDir, "dir1").apply { mkdirs() }
        val x = addFile("x.txt")
        val y = addFile("y.txt")
        addFile("y.txt", dir = dir)
        select(x, y)
        // Starts the folder screen directly with the same extra that DocumentMoveActivity passes
        // when a folder row is tapped.
        val intent = Intent(RuntimeEnvironment.getApplication(), FolderDestActivity::class.java)
            .putExtra("file_folder_dir", dir.absolutePath)
        val controller = Robolectric.buildActivity(FolderDestActivity::class.java, intent).setup()
        idle()
        click(controller.get().findViewById(R.id.tv_sure))
        assertTrue(File(dir, "x.txt").exists())
        assertTrue(recorded(File(dir, "x.txt").absolutePath))
        assertTrue(y.exists())
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        assertTrue(controller.get().isFinishing)
    }
}
