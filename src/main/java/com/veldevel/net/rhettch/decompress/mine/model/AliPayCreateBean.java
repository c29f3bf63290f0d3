/*
 * Holds the two string fields of a payment order creation response, order_str and out_trade_no,
 * which Gson fills from JSON keys of the same names.
 */
package com.veldevel.net.rhettch.decompress.mine.model;

public class AliPayCreateBean {

    private String order_str;
    private String out_trade_no;

    public String getOrder_str() {
        return order_str;
    }

    public void setOrder_str(String order_str) {
        this.order_str = order_str;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
