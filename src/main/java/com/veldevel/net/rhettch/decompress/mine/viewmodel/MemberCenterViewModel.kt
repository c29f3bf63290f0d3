/*
 * Supplies the member-center screen with observable lists that data binding can watch, filled by
 * two methods. getListData turns the already loaded productList into price rows and surrounds them
 * with a fixed sequence of broadcast, header, rights, case and protocol rows in dataList.
 * productList must therefore be populated before it runs. getMemberRecentlyData fills
 * memberRecentlyList with ten fixed masked-number entries and relative-time labels. Both methods
 * only append and never clear, so each adds its rows again on every call.
 */
package com.veldevel.net.rhettch.decompress.mine.viewmodel

import android.content.Context

import androidx.databinding.ObservableArrayList

import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.base.BaseViewMode
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.mine.model.MemberRecentlyDataBean
import com.veldevel.net.rhettch.decompress.mine.model.UserMenberCenterListBean
import com.veldevel.net.rhettch.decompress.mine.model.WXProductDataBean

class MemberCenterViewModel : BaseViewMode() {

    /**
     * Codes for the four membership lengths, from 0 for a week to 3 for forever. getListData maps
     * products by their value string, not by these codes.
     */
    companion object {

        /**
         * 一周会员
         * */
        const val GOODS_WEEK = 0

        /**
         * 一月会员
         * */
        const val GOODS_MONTH = 1

        /**
         * 一年会员
         * */
        const val GOODS_YEAR = 2

        /**
         * 终身会员
         * */
        const val GOODS_FOREVER = 3

    }

    /**
     *微信商品列表
     */
    var productList = ObservableArrayList<WXProductDataBean>()

    /**
     * 会员中类的列表数据
     * */
    var dataList = ObservableArrayList<UserMenberCenterListBean>()

    /**
     * 最近会员类型数据
     * */
    var memberRecentlyList = ObservableArrayList<MemberRecentlyDataBean>()

    /**
     * 获取会员中心列表数据
     * */
    fun getListData(mContext: Context) {
        //获取最近购买会员卡片数据
        dataList.apply {
            // The first row is the recent-purchase broadcast card. Its text comes from fixed
            // string resources rather than from memberRecentlyList, and its time label is the
            // two-minutes-ago string.
            UserMenberCenterListBean(UserMenberCenterListBean.recently_menber_cell).let {
                it.icon = R.mipmap.user_broadcast_icon
                it.title = mContext.getString(R.string.user_buy_month_menber)
                it.time = ActivityMgr.getContext().getString(R.string.two_minute_ago)
                add(it)
            }
        }
        //获取会员商品数据
        for (item: WXProductDataBean in productList) {
            // Adds one pay_goods_cell per product, in productList order. An empty productList
            // yields no goods rows, and the list goes straight from the broadcast card to the
            // rights header.
            dataList.apply {
                UserMenberCenterListBean(UserMenberCenterListBean.pay_goods_cell).let {
                    // The four known value keys get a localized title. Any other value, for
                    // example "quarter", is shown as its raw text.
                    when (item.value) {
                        "week" -> it.title = ActivityMgr.getContext().getString(R.string.one_week_text)
                        "month" -> it.title = ActivityMgr.getContext().getString(R.string.one_month_text)
                        "year" -> it.title = ActivityMgr.getContext().getString(R.string.one_year_text)
                        "permanent" -> it.title =
                            ActivityMgr.getContext().getString(R.string.permanent_text)
                        else -> it.title = item.value
                    }
                    // The price is converted to Float, and priceShow is that Float's toString. So
                    // 30 shows as "30.0" and 19.9 as "19.9", with no currency sign or rounding
                    // added.
                    it.price = item.price.toFloat()
                    // The row keeps both product_id and ali_product_id, and neither is checked for
                    // emptiness here.
                    it.productId = item.product_id
                    it.priceShow = it.price.toString()
                    it.aliProductId = item.ali_product_id
                    add(it)
                }
            }
        }
        //获取会员标题数据-会员权益
        dataList.apply {
            // Section header for member rights. Both item_title_cell rows use the same mark icon
            // and differ only in title.
            UserMenberCenterListBean(UserMenberCenterListBean.item_title_cell).let {
                it.icon = R.mipmap.user_menber_mark_img
                it.title = mContext.getString(R.string.menber_rights_text)
                add(it)
            }
        }
        //获取会员权益数据-内容
        dataList.apply {
            // Five user_rights_cell rows follow in fixed order, one to five, each pairing an icon
            // with its content string. Adding or reordering a right means editing this sequence.
            UserMenberCenterListBean(UserMenberCenterListBean.user_rights_cell).let {
                it.icon = R.mipmap.user_rights_one_icon
                it.title = mContext.getString(R.string.user_rights_one_content_text)
                add(it)
            }
        }
        dataList.apply {
            UserMenberCenterListBean(UserMenberCenterListBean.user_rights_cell).let {
                it.icon = R.mipmap.user_rights_two_icon
                it.title = mContext.getString(R.string.user_rights_two_content_text)
                add(it)
            }
        }
        dataList.apply {
            UserMenberCenterListBean(UserMenberCenterListBean.user_rights_cell).let {
                it.icon = R.mipmap.user_rights_three_icon
                it.title = mContext.getString(R.string.user_rights_three_content_text)
                add(it)
            }
        }
        dataList.apply {
            UserMenberCenterListBean(UserMenberCenterListBean.user_rights_cell).let {
                it.icon = R.mipmap.user_rights_four_icon
                it.title = mContext.getString(R.string.user_rights_four_content_text)
                add(it)
            }
        }
        dataList.apply {
            UserMenberCenterListBean(UserMenberCenterListBean.user_rights_cell).let {
                it.icon = R.mipmap.user_rights_five_icon
                it.title = mContext.getString(R.string.user_rights_five_content_text)
                add(it)
            }
        }
        //获取会员标题数据-成功案例
        dataList.apply {
            // Second section header, for success cases.
            UserMenberCenterListBean(UserMenberCenterListBean.item_title_cell).let {
                it.icon = R.mipmap.user_menber_mark_img
                it.title = mContext.getString(R.string.success_cases_text)
                add(it)
            }
        }
        //添加成功案例数据
        dataList.apply {
            // Added with default fields only; none of the case fields (job, star, menberType) are
            // set here.
            UserMenberCenterListBean(UserMenberCenterListBean.success_cases_cell).let {
                add(it)
            }
        }

        //添加协议说明
        dataList.apply {
            // The protocol row is appended last, so it stays at the bottom of the list.
            UserMenberCenterListBean(UserMenberCenterListBean.protocol_cell).let {
                add(it)
            }
        }
    }


    /**
     * 获取最近加入会员数据
     * */
    fun getMemberRecentlyData() {
        // Ten entries are added in order of their time labels, from two minutes ago down to
        // yesterday. The titles are literal pre-masked strings.
        memberRecentlyList.apply {
            MemberRecentlyDataBean().let {
                it.title = "156****9876"
                it.time = ActivityMgr.getContext().getString(R.string.two_minute_ago)
                add(it)
            }
        }

        memberRecentlyList.apply {
            MemberRecentlyDataBean().let {
                it.title = "134****9267"
                it.time = ActivityMgr.getContext().getString(R.string.ten_minute_ago)
                add(it)
            }
        }

        memberRecentlyList.apply {
            MemberRecentlyDataBean().let {
                it.title = "188****2298"
                it.time = ActivityMgr.getContext().getString(R.string.thirty_minute_ago)
                add(it)
            }
        }

        memberRecentlyList.apply {
            MemberRecentlyDataBean().let {
                it.title = "156****9877"
                it.time = ActivityMgr.getContext().getString(R.string.one_hour_ago)
                add(it)
            }
        }

        memberRecentlyList.apply {
            MemberRecentlyDataBean().let {
                it.title = "188****8876"
                it.time = ActivityMgr.getContext().getString(R.string.five_hour_ago)
                add(it)
            }
        }

        memberRecentlyList.apply {
            MemberRecentlyDataBean().let {
                it.title = "176****9654"
                it.time = ActivityMgr.getContext().getString(R.string.seven_hour_ago)
                add(it)
            }
        }

        memberRecentlyList.apply {
            MemberRecentlyDataBean().let {
                it.title = "199****2227"
                it.time = ActivityMgr.getContext().getString(R.string.eight_hour_ago)
                add(it)
            }
        }

        memberRecentlyList.apply {
            MemberRecentlyDataBean().let {
                it.title = "154****9112"
                it.time = ActivityMgr.getContext().getString(R.string.ten_hour_ago)
                add(it)
            }
        }

        memberRecentlyList.apply {
            MemberRecentlyDataBean().let {
                it.title = "189****1872 "
                it.time = ActivityMgr.getContext().getString(R.string.yesterday_text)
                add(it)
            }
        }

        // The last two entries share the yesterday label.
        memberRecentlyList.apply {
            MemberRecentlyDataBean().let {
                it.title = "177****2987"
                it.time = ActivityMgr.getContext().getString(R.string.yesterday_text)
                add(it)
            }
        }

    }


}
