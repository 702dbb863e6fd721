/*
 * Adds a data object carrying the token to the common response fields; data stays null unless
 * filled, so check it before calling getToken.
 */
package com.dorveza.wangxs.qiantu.factory.api.result;

/**
 * 账户接口返回，data中带token
 */
public class AccountModel extends RspModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
