package com.dorveza.wangxs.qiantu.factory.data;

import java.io.Serializable;

/**
 * Common response envelope; isSuccess is true only when code equals 1, and any other code counts
 * as failure.
 */
public class Base implements Serializable {
    public int code;
    public String msg;
    public String status;
    public static final int UN_PAY = 2;
    public static final int UN_FEE = 3;

    public boolean isSuccess() {
        return code == 1;
    }
}
