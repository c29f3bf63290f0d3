/*
 * Single row model for the member-center list. itemType picks one of the seven cell kinds in the
 * companion, and the other fields are filled only as that cell needs them. MultiItemEntity lets
 * the BaseRecyclerViewAdapterHelper multi-type adapter choose a layout per row.
 */
package com.veldevel.net.rhettch.decompress.mine.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The constructor sets itemType, but it stays var, so a row can be retyped later. Fields a cell
 * does not use keep their defaults, such as goodsType -1 and star 5.
 */
class UserMenberCenterListBean(itemType: Int) : MultiItemEntity {

    /**
     * Cell codes 0 to 6. They must stay distinct, because rows are told apart only by this value.
     */
    companion object {

        /**
         * 头部卡片
         * */
        const val header_cell: Int = 0

        /**
         * 最近类型会员记录
         * */
        const val recently_menber_cell: Int = 1

        /**
         * 会员商品
         * */
        const val pay_goods_cell: Int = 2

        /**
         * 会员权益
         * */
        const val user_rights_cell: Int = 3

        /**
         * 成功的案例展示
         * */
        const val success_cases_cell: Int = 4

        /**
         * 头部标题
         * */
        const val item_title_cell: Int = 5

        /**
         * 协议说明
         * */
        const val protocol_cell: Int = 6

    }

    /**
     * 封装数据类型
     * */
    override var itemType: Int = itemType

    /**
     * 图标
     * */
    var icon: Int = 0

    /**
     * 标题
     * */
    var title: String = ""

    /**
     * 内容
     * */
    var infor: String = ""

    /**
     * 时间
     * */
    var time: String = ""

    /**
     * 支付商品所在
     * */
    var goodsType: Int = -1

    /**
     *Logo图片
     */
    var logoImg: Int = 0

    /**
     * 商品价格
     * */
    var price: Float = 0F

    /**
     * 商品价格显示
     */
    var priceShow: String = ""

    /**
     * 商品ID
     * */
    var productId: String = ""

    /**
     * 阿里商品Id
     * */
    var aliProductId: String = ""

    /**
     * 职业
     * */
    var job: String = ""

    /**
     * 评价
     * */
    var star: Int = 5

    /**
     * 会员类型
     * */
    var menberType: String = ""

}
