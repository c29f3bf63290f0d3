/*
 * Holds contact details as plain strings: an email, a service-time text, and a group of wx_ fields
 * with a message, a name and two URLs for a portrait and a QR code. UserContactUsModel fills it
 * with Gson from the response's "data" object, matching JSON keys to these snake_case field names,
 * and any key the response lacks leaves its field null.
 */
package com.veldevel.net.rhettch.decompress.user.international;

public class ContactUsDataBean {
    private String email;
    private String service_time;
    private String wx_msg;
    private String wx_name;
    private String wx_portrait_url;
    private String wx_qrcode_url;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public String getWx_msg() {
        return wx_msg;
    }

    public void setWx_msg(String wx_msg) {
        this.wx_msg = wx_msg;
    }

    public String getWx_name() {
        return wx_name;
    }

    public void setWx_name(String wx_name) {
        this.wx_name = wx_name;
    }

    public String getWx_portrait_url() {
        return wx_portrait_url;
    }

    public void setWx_portrait_url(String wx_portrait_url) {
        this.wx_portrait_url = wx_portrait_url;
    }

    public String getWx_qrcode_url() {
        return wx_qrcode_url;
    }

    public void setWx_qrcode_url(String wx_qrcode_url) {
        this.wx_qrcode_url = wx_qrcode_url;
    }
}
