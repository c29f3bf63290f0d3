/*
 * Holds a payment query result as a numeric state plus a wxPayState string, both filled by Gson
 * from keys of the same names.
 */
package com.veldevel.net.rhettch.decompress.mine.model;

public class WXPayQueryBean {

    private int state;
    private String wxPayState;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getWxPayState() {
        return wxPayState;
    }

    public void setWxPayState(String wxPayState) {
        this.wxPayState = wxPayState;
    }
}
