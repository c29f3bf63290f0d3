/*
 * Opens the Import tab of MainActivity from the bottom navigation and checks where each of its
 * eight rows leads, using the intents Robolectric records as started. openImportTab lays the list
 * out on a 1080 by 4000 surface so every row has a bound view holder, and row fetches one by
 * adapter position. Without the camera permission, the camera rows show CameraPermissionsDialog,
 * even after the activity is recreated. With it, they start a capture intent whose EXTRA_OUTPUT
 * names a file in the app directory, and the returned result must leave that file recorded and
 * listed in scanFilesMap.
 */
package com.veldevel.net.rhettch.decompress.main.fragment

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.chuanru.activity.DiskImportGuideActivity
import com.veldevel.net.rhettch.decompress.chuanru.activity.NewTextActivity
import com.veldevel.net.rhettch.decompress.chuanru.activity.RecordAudioActivity
import com.veldevel.net.rhettch.decompress.chuanru.activity.WiFiConveryActivity
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.main.activity.MainActivity
import com.veldevel.net.rhettch.decompress.main.dialog.CameraPermissionsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.veldevel.net.rhettch.decompress.forgetFileProviderRoots
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainImportFragmentTest {
    @Before
    fun freshRoots() = forgetFileProviderRoots()

    /**
     * Kept so that a test can recreate the activity startMain built.
     */
    private lateinit var controller: ActivityController<MainActivity>

    private fun startMain(): MainActivity {
        AppBean.firstStartApp = false
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller.get()
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun openImportTab(): Pair<MainActivity, MainImportFragment> {
        val activity = startMain()
        activity.findViewById<View>(R.id.main_nav_import).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MainImportFragment>().single()
        val list = fragment.bindingView.rvList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return activity to fragment
    }

    /**
     * The !! throws when the row at position has no bound view holder.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun eachRowOfTheImportTabOpensItsScreen() {
        val (activity, fragment) = openImportTab()
        val list = fragment.bindingView.rvList
        // Eight adapter items; the Wi-Fi screen is reached through clWifiConvery rather than
        // through a list row.
        assertEquals(8, list.adapter!!.itemCount)

        fragment.bindingView.clWifiConvery.performClick()
        assertEquals(WiFiConveryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        list.row(1).performClick()
        // Recording and new text are started for a result, while the Wi-Fi and guide screens are
        // started plainly.
        assertEquals(RecordAudioActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        list.row(2).performClick()
        assertEquals(NewTextActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        // Rows 6 and 7 open the same DiskImportGuideActivity and differ only in the title extra.
        for ((position, title) in listOf(6 to R.string.wx_import_text, 7 to R.string.qq_import_text)) {
            list.row(position).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(DiskImportGuideActivity::class.java.name, intent.component!!.className)
            assertEquals(activity.getString(title), intent.getStringExtra("title"))
        }
        // Without the camera permission the explainer comes first.
        list.row(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The explainer is a child of the import fragment, and single also checks that nothing
        // else is attached there.
        assertTrue(fragment.childFragmentManager.fragments.single() is CameraPermissionsDialog)
    }

    @Test
    fun theCameraExplainerIsShownAgainOnARecreatedScreen() {
        val (_, fragment) = openImportTab()
        fragment.bindingView.rvList.row(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreate the restored fragment is a new instance, so it is looked up again through
        // the new activity.
        val restored = controller.get().supportFragmentManager.fragments.filterIsInstance<MainImportFragment>().single()
        assertTrue(restored.childFragmentManager.fragments.single() is CameraPermissionsDialog)
    }

    @Test
    fun photoAndVideoTakenWithTheCameraLandInTheAppFolderAndAreRecorded() {
        // Granted before launch, so the camera rows skip the explainer and start capture intents.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (activity, fragment) = openImportTab()
        for ((position, action) in listOf(3 to MediaStore.ACTION_IMAGE_CAPTURE, 4 to MediaStore.ACTION_VIDEO_CAPTURE)) {
            fragment.bindingView.rvList.row(position).performClick()
            val started = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(action, started.action)
            // Only the output uri's last segment is used, as the file name inside the app
            // directory.
            val uri = started.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            val file = File(FileScanUtils.getAppDirectory(), uri.lastPathSegment!!)
            // No camera runs here, so the test writes a 100-byte result where the app asked for
            // it.
            file.writeBytes(ByteArray(100) { it.toByte() })
            // The result intent is empty; the app has to go by the output location it chose
            // itself.
            shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent())
            shadowOf(Looper.getMainLooper()).idle()
            assertNotNull(AppInDataRealmUtils.queryAppInDataByFilePath(file.absolutePath))
            // Besides the record, the path must join the appInFiles list in
            // FileScanUtils.scanFilesMap.
            assertTrue(FileScanUtils.scanFilesMap["appInFiles"]!!.contains(file.absolutePath))
        }
        // The loop's last pass is the video, so the latest toast is record_video_success.
        assertEquals(app.getString(R.string.record_video_success), ShadowToast.getTextOfLatestToast())
    }
}
