/*
 * Carries a user's account profile: binding flags, contact details, free-use count, points,
 * invitation code and VIP state. UserMessageRequestModel builds it from the response's "data"
 * object with Gson, which matches JSON keys to these field names, so renaming a field breaks that
 * mapping.
 */
package com.veldevel.net.rhettch.decompress.user.bean;

public class UserMessageDataBean {
    //邮箱是否绑定了
    private boolean bind_email;
    //手机号是否绑定
    private boolean bind_phone;
    //绑定的邮箱
    private String email;
    //剩余免费运算次数
    private int free;
    //积分
    private int integral;
    //邀请码
    private String invitation_code;
    //是否永久vip
    private int permanent;
    //手机号
    private String phone;
    //VIP到期时间戳
    private long vip_expiry_date;
    //系统状态
    private int systemState = 1;

    public boolean isBind_email() {
        return bind_email;
    }

    public void setBind_email(boolean bind_email) {
        this.bind_email = bind_email;
    }

    public boolean isBind_phone() {
        return bind_phone;
    }

    public void setBind_phone(boolean bind_phone) {
        this.bind_phone = bind_phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public int getPermanent() {
        return permanent;
    }

    public void setPermanent(int permanent) {
        this.permanent = permanent;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Held as a long so that timestamps beyond the int range still fit, and Gson reads a JSON
     * number straight into it.
     */
    public long getVip_expiry_date() {
        return vip_expiry_date;
    }

    public void setVip_expiry_date(long vip_expiry_date) {
        this.vip_expiry_date = vip_expiry_date;
    }

    /**
     * Starts at 1 because Gson creates this class through its implicit no-arg constructor, so the
     * initializer runs. A response without a systemState key therefore keeps 1, while other absent
     * keys leave their fields at false, 0 or null.
     */
    public int getSystemState() {
        return systemState;
    }

    public void setSystemState(int systemState) {
        this.systemState = systemState;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }
}
