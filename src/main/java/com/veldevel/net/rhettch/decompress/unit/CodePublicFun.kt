/*
 * Shared helpers that pass text, links, images and downloads to other apps through Android intents
 * and system services, show two reusable dialogs, and load the signed-in user's data. Two
 * top-level nullable properties each hold one dialog instance. Each show function creates its
 * instance only when the property is null, and the matching dismiss function sets the property
 * back to null. getUserMessageRequest stores the fetched user in AppContanst.userMessageData.
 * putConsumeFreeCNT needs that data, so the trial dialog's OK path only reaches the server after
 * user data has loaded. A private timestamp allows at most one user-data request every five
 * seconds.
 */
package com.veldevel.net.rhettch.decompress.unit

import android.app.DownloadManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.CustomDialogFragment
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.DialogInterface
import com.veldevel.net.rhettch.decompress.broadcast.ShareDoneReceiver
import com.veldevel.net.rhettch.decompress.mine.activity.MemberCenterActivity
import com.veldevel.net.rhettch.decompress.user.bean.UserMessageDataBean
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils
import com.wy.net.rhettch.ardecompress.base_lib.sentiment.SentimentFunction
import com.wy.net.rhettch.ardecompress.base_lib.sentiment.SentimentRequestUtils

import java.io.ByteArrayOutputStream

/**
 *code 共用逻辑
 */
//common 类型的弹窗（可以复用同一个弹窗的只可以一个）
var commonDiloagView: CustomDialogFragment? = null

//上次请求用户信息的时间（避免多个地方触发多次请求）
private var getUserMsgTime: Long = 0L

/**
 *功能描述：打开url
 */
fun openUrl(context: Context, content: String) {
    // The activity is started from ActivityMgr.context, not the context parameter.
    // FLAG_ACTIVITY_NEW_TASK is set because starting an activity from a non-Activity context needs
    // it. Any failure, such as no app able to open the URI, is printed and ignored.
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(content)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        ActivityMgr.context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 *功能描述：搜索内容
 */
fun searchOnWeb(context: Context, content: String) {
    try {
        // Uri.encode keeps the whole content inside the q parameter. For example, "a&b c" becomes
        // q=a%26b%20c, so the & does not start a new query parameter.
        val query = "https://www.google.com/search?output=search&q=${Uri.encode(content)}&gws_rd=ssl"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(query)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        ActivityMgr.context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 *功能描述：复制到剪切板
 */
fun copyToClipboard(context: Context, content: String) {
    // Setting text replaces whatever the clipboard held before. The toast confirms the copy right
    // after it.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
    clipboard.text = content
    ToastTool.showToast(context.resources.getString(R.string.copy_sucess_tips), context, 1)
}

/**
 *功能描述：分享文本
 */
fun shareContentText(context: Context, content: String) {
    // There is no try block here, unlike shareAppContentText, so an exception from startActivity
    // reaches the caller.
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_TEXT, content)
    shareIntent.type = "text/plain"
    val title = context.resources.getString(R.string.share_text)
    context.startActivity(Intent.createChooser(shareIntent, title))
}

/**
 *功能描述：分享文本
 */
fun shareAppContentText(context: Context, content: String) {
    try {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, content)
        shareIntent.type = "text/plain"
        // The chooser fires this PendingIntent as a broadcast to ShareDoneReceiver once the user
        // picks a target. FLAG_MUTABLE lets the system add the chosen component to that broadcast.
        // Request code 0 means every call reuses the same PendingIntent.
        val flag: Int = PendingIntent.FLAG_MUTABLE
        val intent = Intent(context, ShareDoneReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flag)
        val title = context.resources.getString(R.string.share_text)
        context.startActivity(Intent.createChooser(shareIntent, title, pendingIntent.intentSender))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 *功能描述：分享图片
 */
fun shareContentBitmap(bitmap: Bitmap) {
    try {
        val context = ActivityMgr.context
        val shareIntent = Intent(Intent.ACTION_SEND).setType("image/*")
        val bs = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bs)
        val title: String = context.resources.getString(R.string.share_text)
        // insertImage saves the bitmap into the shared image store under the share title. It
        // returns a content URI string, or null on failure, and the image stays in the store after
        // sharing. The share only starts when a path came back.
        val path = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, title, null)
        if (!TextUtils.isEmpty(path)) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(shareIntent)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * *功能描述：展示vip未解锁的弹窗
 */
fun showVipUnLockDialog(activity: FragmentActivity) {
    try {
        // An already visible dialog returns early, so repeated calls never stack a second copy.
        if (commonDiloagView?.isVisible == true) {
            return
        }
        // A hidden instance that was not dismissed through dismissCustomDialog is reused with its
        // earlier state.
        if (null == commonDiloagView) {
            commonDiloagView = CustomDialogFragment()
        }
        val fm = activity.supportFragmentManager
        if (null != fm) {
            commonDiloagView?.setDimAmount(0.3f)
            commonDiloagView?.setOutsideCancelAble(false)
            commonDiloagView?.setBackPressCancelAble(false)
            commonDiloagView?.show(fm, "VIP_USER_UNLOCK_DIALOG")
            // The click interface is attached 500 ms after show, on the calling thread's looper.
            // Looper.myLooper()!! throws on a thread without a looper, and the catch below
            // swallows that. Until the delay ends, the buttons have no interface set.
            Handler(Looper.myLooper()!!).postDelayed(object : Runnable {
                override fun run() {
                    commonDiloagView?.setDialogInterface(object : DialogInterface {
                        override fun cancelClickLogic() {
                            // Cancel closes the dialog first, then counts one more VIP refusal in
                            // AppBean before calling evaluatePopLogic.
                            dismissCustomDialog()
                            AppBean.cancelVIPDialogTimes++
                            SentimentFunction.evaluatePopLogic()

                        }

                        override fun okClickLogic() {
                            // OK opens MemberCenterActivity and then clears the dialog, so the
                            // next call builds a new instance.
                            activity.startActivity(Intent(ActivityMgr.context, MemberCenterActivity::class.java))
                            dismissCustomDialog()
                        }

                        override fun callBack(content: String) {
                        }
                    })
                }
            }, 500L)


        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 *功能描述：取消CommonType类型的弹窗
 */
fun dismissCustomDialog() {
    // dismiss, onDestroy and the null reset run in this order. Because the property ends up null,
    // showVipUnLockDialog creates a new fragment next time.
    commonDiloagView?.dismiss()
    commonDiloagView?.onDestroy()
    commonDiloagView = null
}

/**
 *功能描述：展示限时试用弹窗
 */
var trialDiloagView: CustomDialogFragment? = null
/**
 * Same pattern as showVipUnLockDialog, with its own instance and tag and a 200 ms delay. callBack
 * receives true for OK and false for cancel.
 */
fun showTrialDialog(activity: FragmentActivity, callBack: (isOk: Boolean) -> Unit) {
    try {
        if (trialDiloagView?.isVisible == true) {
            return
        }
        if (null == trialDiloagView) {
            trialDiloagView = CustomDialogFragment()
        }
        val fm = activity.supportFragmentManager
        if (null != fm) {
            trialDiloagView?.setDimAmount(0.3f)
            trialDiloagView?.setOutsideCancelAble(false)
            trialDiloagView?.setBackPressCancelAble(false)
            trialDiloagView?.show(fm, "FREE_TRIAL_DIALOG")
            Handler(Looper.myLooper()!!).postDelayed(object : Runnable {
                override fun run() {
                    trialDiloagView?.setDialogInterface(object : DialogInterface {
                        override fun cancelClickLogic() {
                            callBack.invoke(false)
                            dismissTrialDialog()
                        }

                        override fun okClickLogic() {
                            callBack.invoke(true)
                            dismissTrialDialog()
                            // The free count is consumed after the dialog closes. Only the OK path
                            // consumes it, and only if user data is loaded.
                            putConsumeFreeCNT()
                        }

                        override fun callBack(content: String) {
                        }
                    })
                }
            }, 200L)


        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 *功能描述：取消限时试用弹窗
 */
fun dismissTrialDialog() {
    trialDiloagView?.dismiss()
    trialDiloagView?.onDestroy()
    trialDiloagView = null
}

/**
 *功能描述：获取用户信息
 */
fun getUserMessageRequest(callBack: (isSucess: Boolean) -> Unit) {
    // With an empty authorization nothing is sent and callBack is never invoked.
    if (AppBean.userAuthorization.isNotEmpty()) {
        //判断是否满足请求的时间
        if ((System.currentTimeMillis() - getUserMsgTime) > 5000L) {
            // The timestamp is set before the request finishes. With a request at 10000 ms, a call
            // at 14000 ms is dropped silently without invoking callBack, while a call at 15001 ms
            // goes through. Each request that passes also triggers the fission-message request
            // below.
            getUserMsgTime = System.currentTimeMillis()
            UserRequestUtils.getInstance().getUserMessage(object : UserRequestCallback {
                override fun onFailCallBack(code: Int, message: String) {
                    // callBack gets false before any toast, and an empty message shows no toast.
                    callBack.invoke(false)
                    if (!TextUtils.isEmpty(message)) {
                        ToastTool.showToast(message, ActivityMgr.context, Toast.LENGTH_SHORT)
                    }
                }

                // The string result is ignored. Success is reported only through the data callback
                // below.
                override fun onSuccessCallBack(str: String) {
                }

            }, object : UserDataRequestCallback<UserMessageDataBean> {
                override fun onDataCallBack(data: UserMessageDataBean) {
                    // The stored data is what putConsumeFreeCNT checks. The user name comes from
                    // data.phone, and the system-state refresh starts only after callBack(true).
                    AppContanst.userMessageData = data
                    //赋值用户名
                    AppBean.userName = data.phone
                    callBack.invoke(true)

                    //刷新系统状态
                    UserRequestUtils.getInstance().getSystemState()

                }

            })

            //请求裂变的消息
            SentimentRequestUtils.getSentimentFissionMessage()
        }
    }
}

/**
 *功能描述：下载本地数据从网络连接
 */
fun downloadFile(context: Context, downloadUrl: String, fileName: String) {
    // enqueue hands the download to the system DownloadManager and returns at once. The returned
    // id is not kept, so the toast only confirms queuing, not completion. The file lands in the
    // public Downloads folder under fileName, may use Wi-Fi or mobile data, and its notification
    // stays visible after completion.
    try {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(downloadUrl)).apply {
            // 设置下载标题和描述
            setTitle("下载文件")
            setDescription("正在下载 $fileName")

            // 设置下载路径和文件名
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

            // 设置通知显示policy
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            // 设置允许的网络类型
            setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI or
                        DownloadManager.Request.NETWORK_MOBILE
            )
        }

        // 开始下载
        downloadManager.enqueue(request)

        // 显示下载开始的提示
        Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();

    } catch (e: Exception) {
        // DownloadManager.Request rejects URIs that are not http or https, and that failure is
        // reported here with the exception message.
        e.printStackTrace()
        Toast.makeText(context, "下载失败: ${e.message}", Toast.LENGTH_SHORT).show();
    }
}

/**
 *功能描述：消耗免费时长次数
 */
fun putConsumeFreeCNT() {
    // Without loaded user data no request is sent and the local count is unchanged.
    if (null != AppContanst.userMessageData) {
        UserRequestUtils.getInstance().putConsumeFreeCNT(object : UserRequestCallback {
            override fun onSuccessCallBack(str: String) {
                val userMessageData = AppContanst.userMessageData!!
                // The local count drops only after the server confirms, so free 3 becomes 2. A
                // failed call leaves it unchanged.
                userMessageData.free = userMessageData.free - 1
            }

            override fun onFailCallBack(code: Int, message: String) {
            }

        })
    }

}
