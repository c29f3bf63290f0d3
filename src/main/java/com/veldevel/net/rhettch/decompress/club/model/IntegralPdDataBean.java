/*
 * Plain data holder pairing an integer integral value with a product id string, read and written
 * only through its getter and setter pairs.
 */
package com.veldevel.net.rhettch.decompress.club.model;

/**
 * @Description: 兑换积分服务器数据
 */
public class IntegralPdDataBean {
    private int integral;
    private String product_id;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getProductId() {
        return product_id;
    }

    public void setProductId(String product_id) {
        this.product_id = product_id;
    }

}
