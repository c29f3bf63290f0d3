/*
 * Holds the fields of a message response: an enable flag, an HTML body, texts for the cancel and
 * ok buttons, and a store URL. Gson fills the fields by their snake-case names, so renaming a
 * field breaks the mapping.
 */
package com.veldevel.net.rhettch.decompress.mine.model;

public class UserMsgToBean {

    /**
     * Stays false when the JSON omits the key, because the primitive field keeps its default.
     */
    private boolean is_enable;
    private String html;
    private String cancel_button_text;
    private String ok_button_text;
    private String new_appStore_url;

    public boolean isIs_enable() {
        return is_enable;
    }

    public void setIs_enable(boolean is_enable) {
        this.is_enable = is_enable;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getCancel_button_text() {
        return cancel_button_text;
    }

    public void setCancel_button_text(String cancel_button_text) {
        this.cancel_button_text = cancel_button_text;
    }

    public String getOk_button_text() {
        return ok_button_text;
    }

    public void setOk_button_text(String ok_button_text) {
        this.ok_button_text = ok_button_text;
    }

    public String getNew_appStore_url() {
        return new_appStore_url;
    }

    public void setNew_appStore_url(String new_appStore_url) {
        this.new_appStore_url = new_appStore_url;
    }
}
