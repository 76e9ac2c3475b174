/*
 * An order from the game: the amount in cents and the ids and names that the channel's pay needs.
 */
package com.ellaro.lib.channel.bean;

public class CchOrder {
    private String amount;
    private String server_id;
    private String role_id;
    private String product_id;
    private String props_name;
    private String cp_order_sn;
    private String server_name;
    private String role_name;

    public String getAmount() {
        return amount;
    }

    public String getServer_id() {
        return server_id;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProps_name() {
        return props_name;
    }

    public String getCp_order_sn() {
        return cp_order_sn;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getRole_name() {
        return role_name;
    }
}
