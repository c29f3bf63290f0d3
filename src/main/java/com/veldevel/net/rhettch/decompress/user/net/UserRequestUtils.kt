/*
 * Sends the app's account, messaging, payment, points and rating requests to the server. Each
 * public method fills a string-to-string parameter map, or passes null, then creates a fresh
 * request model and hands it a listener that carries the caller's callbacks. Results therefore
 * come back asynchronously through those listeners rather than as return values. Callers reach it
 * through the shared instance in the companion object. Most methods that take a
 * UserRequestCallback first record it in the mutable callBack field, so that field holds the
 * callback of the latest such call.
 */
package com.veldevel.net.rhettch.decompress.user.net

import android.content.pm.PackageManager
import android.text.TextUtils

import androidx.databinding.ObservableArrayList

import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.veldevel.net.rhettch.decompress.base_lib.okhttp.UserOkHttpUtil
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.base_lib.tool.DeviceTool
import com.veldevel.net.rhettch.decompress.club.model.IntegralPdDataBean
import com.veldevel.net.rhettch.decompress.club.model.InviteHistoryDataBean
import com.veldevel.net.rhettch.decompress.club.model.ScoreDetailDataBean
import com.veldevel.net.rhettch.decompress.club.model.SignInHistoryDataBean
import com.veldevel.net.rhettch.decompress.club.viewmodel.ExchangeScoreRequestModel
import com.veldevel.net.rhettch.decompress.club.viewmodel.IntegralPDRequestModel
import com.veldevel.net.rhettch.decompress.club.viewmodel.InviteHistoryRequestModel
import com.veldevel.net.rhettch.decompress.club.viewmodel.ScoreDetailRequestModel
import com.veldevel.net.rhettch.decompress.club.viewmodel.SignInHistoryRequestModel
import com.veldevel.net.rhettch.decompress.club.viewmodel.SignInRequestModel
import com.veldevel.net.rhettch.decompress.mine.model.AliPayCreateBean
import com.veldevel.net.rhettch.decompress.mine.model.AliPayQueryBean
import com.veldevel.net.rhettch.decompress.mine.model.UpdateVersionBean
import com.veldevel.net.rhettch.decompress.mine.model.UserMsgToBean
import com.veldevel.net.rhettch.decompress.mine.model.WXPayCreateBean
import com.veldevel.net.rhettch.decompress.mine.model.WXPayQueryBean
import com.veldevel.net.rhettch.decompress.mine.model.WXProductDataBean
import com.veldevel.net.rhettch.decompress.mine.viewmodel.AliPayCreateModel
import com.veldevel.net.rhettch.decompress.mine.viewmodel.AliPayQueryModel
import com.veldevel.net.rhettch.decompress.mine.viewmodel.ToUserMsgModel
import com.veldevel.net.rhettch.decompress.mine.viewmodel.UpdateVersionModel
import com.veldevel.net.rhettch.decompress.mine.viewmodel.UserMsgToModel
import com.veldevel.net.rhettch.decompress.mine.viewmodel.WXPayCreateModel
import com.veldevel.net.rhettch.decompress.mine.viewmodel.WXPayQueryModel
import com.veldevel.net.rhettch.decompress.mine.viewmodel.WXProductRequestModel
import com.veldevel.net.rhettch.decompress.user.bean.User5StarReviewDataBean
import com.veldevel.net.rhettch.decompress.user.bean.User5StarReviewStateDataBean
import com.veldevel.net.rhettch.decompress.user.bean.User5StarReviewWelfareDataBean
import com.veldevel.net.rhettch.decompress.user.bean.UserMessageDataBean
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.international.ContactUsDataBean
import com.veldevel.net.rhettch.decompress.user.model.User5StarReviewModel
import com.veldevel.net.rhettch.decompress.user.model.User5StarReviewStateModel
import com.veldevel.net.rhettch.decompress.user.model.User5StarReviewWelfareModel
import com.veldevel.net.rhettch.decompress.user.model.UserAppActiviteModel
import com.veldevel.net.rhettch.decompress.user.model.UserCheckCodeRequestModel
import com.veldevel.net.rhettch.decompress.user.model.UserConsumeFreeRequestModel
import com.veldevel.net.rhettch.decompress.user.model.UserContactUsModel
import com.veldevel.net.rhettch.decompress.user.model.UserFeedbackRequestModel
import com.veldevel.net.rhettch.decompress.user.model.UserInvitationCodeModel
import com.veldevel.net.rhettch.decompress.user.model.UserLoginRequestModel
import com.veldevel.net.rhettch.decompress.user.model.UserLogoutAccountRequestModel
import com.veldevel.net.rhettch.decompress.user.model.UserMessageRequestModel
import com.veldevel.net.rhettch.decompress.user.model.UserOneClickLoginRequestModel
import com.veldevel.net.rhettch.decompress.user.model.UserPhoneLoginRequestModel
import com.veldevel.net.rhettch.decompress.user.model.UserRegisterRequestModel
import com.veldevel.net.rhettch.decompress.user.model.UserResetPwdRequestModel
import com.veldevel.net.rhettch.decompress.user.model.UserSendCodeRequestModel
import com.veldevel.net.rhettch.decompress.user.model.UserSendPhoneCodeRequestModel
import com.veldevel.net.rhettch.decompress.user.model.UserSystemStateModel

import okhttp3.Request

import java.util.Locale

/**
 * Holds no state besides callBack, and every request builds its own new model, so two requests in
 * flight never share a model instance.
 */
class UserRequestUtils {

    companion object {

        @JvmField
        val instance: UserRequestUtils = UserRequestUtils()

        /**
         * Returns the same object as the instance field, giving callers a getter-style way to
         * reach it.
         */
        fun getInstance(): UserRequestUtils {
            return instance
        }
    }

    /**
     * Overwritten by each method that stores its UserRequestCallback, so after overlapping
     * requests it points at the latest caller's callback; the listeners receive their callback as
     * a constructor argument instead.
     */
    private var callBack: UserRequestCallback? = null

    /**
     * Asks the public ifconfig.me service for the device's outward-facing IP, which it returns as
     * plain text; if UserOkHttpUtil.mOkHttpClient is null the ?. chain skips the call and
     * UserAddressCallback is never invoked.
     */
    fun requestUserAddress() {
        UserOkHttpUtil.mOkHttpClient?.newCall(
            Request.Builder()
                .url("https://ifconfig.me/ip")
                .build()
        )?.enqueue(UserAddressCallback())
    }

    /**
     * Registration sends the device UUID from DeviceTool.getUUID() along with mail and password;
     * the mail login below sends no such key.
     */
    fun postRegisterByMail(mail: String, password: String, callBack: UserRequestCallback) {
        this.callBack = callBack
        val requestModel = UserRegisterRequestModel()
        val mKeyValues: HashMap<String, String> = HashMap()
        mKeyValues["mail"] = mail
        mKeyValues["password"] = password
        mKeyValues["uuid"] = DeviceTool.getUUID()
        requestModel.postRegisterByMail(mKeyValues, RegisterByMailListener(requestModel,callBack))
    }

    /**
     * Mail login sends only mail and password; the listener receives the same model instance that
     * performs the request, together with the caller's callback.
     */
    fun postLoginByMail(mail: String, password: String, callBack: UserRequestCallback) {
        this.callBack = callBack
        val requestModel = UserLoginRequestModel()
        val mKeyValues: HashMap<String, String> = HashMap()
        mKeyValues["mail"] = mail
        mKeyValues["password"] = password
        requestModel.postLoginByMail(mKeyValues, LoginByMailListener(requestModel,callBack))
    }

    /**
     * Sends only the mail key; the code check and password reset below send that same mail key
     * together with a "code" entry.
     */
    fun postSendMailCode(mail: String, callBack: UserRequestCallback) {
        this.callBack = callBack
        val requestModel = UserSendCodeRequestModel()
        val mKeyValues: HashMap<String, String> = HashMap()
        mKeyValues["mail"] = mail
        requestModel.postRequestData(mKeyValues, SendMailCodeListener(callBack))
    }

    /**
     * Mail and code are posted together, and the outcome is reported only through
     * CheckMailCodeListener.
     */
    fun postCheckMailCode(mail: String, code: String, callBack: UserRequestCallback) {
        this.callBack = callBack
        val requestModel = UserCheckCodeRequestModel()
        val mKeyValues: HashMap<String, String> = HashMap()
        mKeyValues["mail"] = mail
        mKeyValues["code"] = code
        requestModel.postRequestData(mKeyValues, CheckMailCodeListener(callBack))
    }

    /**
     * Reset sends mail, new password and code in a single request, so the code is submitted
     * together with the new password.
     */
    fun postResetMailPwd(mail: String, password: String, code: String, callBack: UserRequestCallback) {
        this.callBack = callBack
        val requestModel = UserResetPwdRequestModel()
        val mKeyValues: HashMap<String, String> = HashMap()
        mKeyValues["mail"] = mail
        mKeyValues["password"] = password
        mKeyValues["code"] = code
        requestModel.postRequestData(mKeyValues, ResetMailPwdListener(callBack))
    }

    /**
     * No parameter map is passed to the delete call, so nothing built in this method identifies
     * the account in the request.
     */
    fun deleteLogoutMailAccount(callBack: UserRequestCallback) {
        this.callBack = callBack
        val requestModel = UserLogoutAccountRequestModel()
        requestModel.deleteRequestData(DeleteLogoutMailAccountListener(callBack))
    }

    /**
     * Both strings are put in the map unchecked, so an empty content or phone is posted as an
     * empty value.
     */
    fun postMailFeedback(content: String, phone: String, callBack: UserRequestCallback) {
        this.callBack = callBack
        val requestModel = UserFeedbackRequestModel()
        val mKeyValues: HashMap<String, String> = HashMap()
        mKeyValues["content"] = content
        mKeyValues["phone"] = phone
        requestModel.postRequestData(mKeyValues, MailFeedbackListener(callBack))
    }

    /**
     * Data-returning calls take two callbacks, a general UserRequestCallback and a typed
     * UserDataRequestCallback; both go to the listener along with the model that ran the request.
     */
    fun getUserMessage(
        callBack: UserRequestCallback,
        dataCallback: UserDataRequestCallback<UserMessageDataBean>
    ) {
        this.callBack = callBack
        val requestModel = UserMessageRequestModel()
        requestModel.getRequestData(
            null,
            UserMessageListener(callBack, dataCallback, requestModel)
        )
    }

    /**
     * Takes no callback at all; the listener is given only the model, so whatever the response
     * yields is handled inside SystemStateListener.
     */
    fun getSystemState() {
        val requestModel = UserSystemStateModel()
        requestModel.getRequestData(null, SystemStateListener(requestModel))
    }

    /**
     * Same two-callback pattern as getUserMessage, with no parameters and ContactUsDataBean as the
     * typed result.
     */
    fun getContactUs(
        callBack: UserRequestCallback,
        dataCallback: UserDataRequestCallback<ContactUsDataBean>
    ) {
        this.callBack = callBack
        val requestModel = UserContactUsModel()
        requestModel.getRequestData(
            null,
            ContactUsListener(callBack, dataCallback, requestModel)
        )
    }

    /**
     * One-click login goes through a method named postLoginByMail on its own model class, but the
     * only key sent here is accessToken.
     */
    fun postOneClickLogin(accessToken:String, callBack: UserRequestCallback) {
        this.callBack = callBack
        val requestModel = UserOneClickLoginRequestModel()
        val mKeyValues: HashMap<String, String> = HashMap()
        mKeyValues["accessToken"] = accessToken
        requestModel.postLoginByMail(mKeyValues, OneClickLoginListener(requestModel,callBack))
    }

    /**
     * The type string is passed through unchanged; this method does not check its value.
     */
    fun postSendPhoneCode(phone: String, type:String,callBack: UserRequestCallback) {
        this.callBack = callBack
        val requestModel = UserSendPhoneCodeRequestModel()
        val mKeyValues: HashMap<String, String> = HashMap()
        mKeyValues["phone"] = phone
        mKeyValues["type"] = type
        requestModel.postRequestData(mKeyValues, SendPhoneCodeListener(callBack))
    }

    /**
     * Phone login also calls postLoginByMail on its own model, sending phone and code.
     */
    fun postLoginByPhone(phone: String, code: String, callBack: UserRequestCallback) {
        this.callBack = callBack
        val requestModel = UserPhoneLoginRequestModel()
        val mKeyValues: HashMap<String, String> = HashMap()
        mKeyValues["phone"] = phone
        mKeyValues["code"] = code
        requestModel.postLoginByMail(mKeyValues, LoginByPhoneListener(requestModel,callBack))
    }

    /**
     * The type filter travels as a parameter of a GET request, and the result arrives as an
     * ObservableArrayList of WXProductDataBean.
     */
    fun getWXProductList(type:String,callBack: UserRequestCallback, dataCallback: UserDataRequestCallback<ObservableArrayList<WXProductDataBean>>) {
        this.callBack = callBack
        val requestModel = WXProductRequestModel()
        val mKeyValues: HashMap<String, String> = HashMap()
        mKeyValues["type"] = type
        requestModel.getRequestData(mKeyValues, WXProductListListener(callBack,dataCallback, requestModel))
    }

    /**
     * Posts only productId; the listener receives the WXPayCreateBean through dataCallback.
     */
    fun postWXPayCreate(productId: String, callBack: UserRequestCallback, dataCallback: UserDataRequestCallback<WXPayCreateBean>) {
        this.callBack = callBack
        val requestModel = WXPayCreateModel()
        val mKeyValues: HashMap<String, String> = HashMap()
        mKeyValues["productId"] = productId
        requestModel.postRequestData(mKeyValues, WXPayCreateListener(callBack, dataCallback,requestModel))
    }

    /**
     * Looks up a payment by the outTradeNo the caller passes in, using GET.
     */
    fun getWXPayQuery(outTradeNo: String, callBack: UserRequestCallback,dataCallback: UserDataRequestCallback<WXPayQueryBean>) {
        this.callBack = callBack
        val requestModel = WXPayQueryModel()
        val mKeyValues: HashMap<String, String> = HashMap()
        mKeyValues["outTradeNo"] = outTradeNo
        requestModel.getRequestData(mKeyValues, WXPayQueryListener(callBack, dataCallback,requestModel))
    }

    fun getUserMsgTo( callBack: UserRequestCallback,dataCallback: UserDataRequestCallback<UserMsgToBean>) {
        this.callBack = callBack
        val requestModel = UserMsgToModel()
        requestModel.getRequestData(null, UserMsgToListener(callBack, dataCallback,requestModel))
    }

    fun postToUserMsg(callBack: UserRequestCallback) {
        this.callBack = callBack
        val requestModel = ToUserMsgModel()
        requestModel.postRequestData(null, ToUserMsgListener(callBack))
    }

    /**
     * Sends the installed app version, the system language and a fixed platform tag to the update
     * check.
     */
    fun getUpdateVersion( callBack: UserRequestCallback,dataCallback: UserDataRequestCallback<UpdateVersionBean>) {
        this.callBack = callBack
        val requestModel = UpdateVersionModel()
        // Both a thrown lookup and a null versionName end in the "1.0.0" fallback, so localVersion
        // is never null.
        var localVersion =
            try {
                ActivityMgr.getContext().packageManager.getPackageInfo(ActivityMgr.getContext().packageName, PackageManager.GET_ACTIVITIES).versionName
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: "1.0.0"

        // Keep only the part before the first "-" (e.g. drop build suffixes)
        try {
            // For example, "2.3.1-beta" splits into ["2.3.1", "beta"] and keeps "2.3.1", while a
            // name without "-" stays as it is. An empty name leaves an empty array after
            // dropLastWhile, so [0] throws, and the catch keeps the empty string as the version.
            localVersion = localVersion.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Only the language code, such as "en", is sent, without any country part.
        val language = Locale.getDefault().language
        val params = HashMap<String, String>()
        params["language"] = language
        params["version"] = localVersion
        params["platform"] = "android"
        requestModel.getRequestData(params, UpdateVersionListener(callBack, dataCallback,requestModel))
    }

    /**
     * The rating calls take only a typed data callback and leave the callBack field untouched.
     */
    fun get5StarReviewState(dataCallback: UserDataRequestCallback<User5StarReviewStateDataBean>) {
        val requestModel = User5StarReviewStateModel()
        requestModel.getRequestData(null,StarReviewStateListener(dataCallback,requestModel))
    }

    /**
     * Posts with no parameters; the result type User5StarReviewDataBean is also used by
     * postInvitationCode.
     */
    fun post5StarReview(dataCallback: UserDataRequestCallback<User5StarReviewDataBean>) {
        val requestModel = User5StarReviewModel()
        requestModel.postRequestData(null,StarReviewListener(dataCallback,requestModel))
    }

    /**
     * Same pattern as the state query, returning User5StarReviewWelfareDataBean.
     */
    fun get5StarReviewWelfare(dataCallback: UserDataRequestCallback<User5StarReviewWelfareDataBean>) {
        val requestModel = User5StarReviewWelfareModel()
        requestModel.getRequestData(null,StarReviewWelfareListener(dataCallback,requestModel))
    }

    /**
     * The invitation code goes under the key "code", and the result is delivered as a
     * User5StarReviewDataBean.
     */
    fun postInvitationCode(inviteCode:String,callBack: UserRequestCallback,dataCallback: UserDataRequestCallback<User5StarReviewDataBean>) {
        this.callBack = callBack
        val requestModel = UserInvitationCodeModel()
        val params = HashMap<String, String>()
        params["code"] = inviteCode
        requestModel.postRequestData(params,InvitationCodeListener(callBack,dataCallback,requestModel))
    }

    /**
     * Takes no UserRequestCallback; the list of ScoreDetailDataBean reaches only dataCallback. The
     * model is passed to the listener before the callback here, the reverse of most calls.
     */
    fun getIntegralDetail(dataCallback: UserDataRequestCallback<ObservableArrayList<ScoreDetailDataBean>>) {
        val requestModel = ScoreDetailRequestModel()
        requestModel.getRequestData(null,IntegralDetailListener(requestModel,dataCallback))
    }

    /**
     * Sends a PUT with value fixed at "1", so each call reports a single unit; calling it twice
     * sends two separate requests.
     */
    fun putConsumeFreeCNT(callBack: UserRequestCallback) {
        this.callBack = callBack
        val requestModel = UserConsumeFreeRequestModel()
        val params = HashMap<String, String>()
        params["value"] = "1"
        requestModel.putRequestData(params,ConsumeFreeListener(callBack))
    }

    /**
     * Like the other history query below, it sends no parameters and reports only through the data
     * callback.
     */
    fun getInviteHistory(dataCallback: UserDataRequestCallback<InviteHistoryDataBean>) {
        val requestModel = InviteHistoryRequestModel()
        requestModel.getRequestData(null,InviteHistoryListener(dataCallback,requestModel))
    }

    fun getSignInHistory(dataCallback: UserDataRequestCallback<SignInHistoryDataBean>) {
        val requestModel = SignInHistoryRequestModel()
        // Sign-in history arrives as a single SignInHistoryDataBean rather than a list.
        requestModel.getRequestData(null,SignInHistoryListener(dataCallback,requestModel))
    }

    /**
     * Posts with no parameters; success or failure reaches the caller only through SignInListener.
     */
    fun postSignIn(callBack: UserRequestCallback) {
        this.callBack = callBack
        val requestModel = SignInRequestModel()
        requestModel.postRequestData(null,SignInListener(callBack))
    }

    /**
     * Takes a UserRequestCallback but passes it straight to the listener without storing it in
     * callBack; the data callback comes first in the parameter list.
     */
    fun getIntegralPD(dataCallback: UserDataRequestCallback<ObservableArrayList<IntegralPdDataBean>>,callBack: UserRequestCallback) {
        val requestModel = IntegralPDRequestModel()
        requestModel.getRequestData(null,IntegralPDListener(dataCallback,requestModel,callBack))
    }

    /**
     * Posts only the productId to exchange; no typed result is returned to the caller.
     */
    fun postExchangePd(productId:String,callBack: UserRequestCallback) {
        this.callBack = callBack
        val requestModel =ExchangeScoreRequestModel()
        val params = HashMap<String, String>()
        params["productId"] = productId
        requestModel.postRequestData(params,ExchangePdListener(callBack))
    }

    /**
     * Mirrors postWXPayCreate, with AliPay models and the AliPayCreateBean result.
     */
    fun postAliPayCreate(productId: String, callBack: UserRequestCallback, dataCallback: UserDataRequestCallback<AliPayCreateBean>) {
        this.callBack = callBack
        val requestModel = AliPayCreateModel()
        val params = HashMap<String, String>()
        params["productId"] = productId
        requestModel.postRequestData(params, AliPayCreateListener(callBack, dataCallback,requestModel))
    }

    /**
     * The caller's orderStr is sent under the key outTradeNo, the same key the WX query uses.
     */
    fun getAliPayQuery(orderStr: String, callBack: UserRequestCallback,dataCallback: UserDataRequestCallback<AliPayQueryBean>) {
        this.callBack = callBack
        val requestModel = AliPayQueryModel()
        val params = HashMap<String, String>()
        params["outTradeNo"] = orderStr
        requestModel.getRequestData(params, AliPayQueryListener(callBack, dataCallback,requestModel))
    }

    /**
     * Reads the OAID and IMEI through DeviceIdentifier using the context from ActivityMgr.
     */
    fun postMarketingActivate() {
        val oaid = DeviceIdentifier.getOAID(ActivityMgr.getContext())
        val imei = DeviceIdentifier.getIMEI(ActivityMgr.getContext())
        println("################## oaid: $oaid")
        // TextUtils.isEmpty treats null and "" alike, so an unavailable identifier leaves any
        // value already stored on AppBean in place instead of clearing it.
        if (!TextUtils.isEmpty(oaid)) {
            AppBean.deviceOAID = oaid
        }
        if (!TextUtils.isEmpty(imei)) {
            AppBean.deviceIMEI = imei
        }
        // The identifiers are stored on AppBean before the request is created. No parameter map is
        // passed and the listener takes no callbacks, so the outcome never reaches a caller.
        val requestModel = UserAppActiviteModel()
        requestModel.postRequestData(null, MarketingActivateListener())
    }
}
