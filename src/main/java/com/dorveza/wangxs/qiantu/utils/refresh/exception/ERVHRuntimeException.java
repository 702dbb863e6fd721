/*
 * Unchecked exception whose four constructors hand nothing, a cause, a message with a cause, or a
 * message alone straight to RuntimeException, so throwers need not declare it.
 */
package com.dorveza.wangxs.qiantu.utils.refresh.exception;

/**
 * description: 运行异常
 */
public class ERVHRuntimeException extends RuntimeException {


    public ERVHRuntimeException() {
        super();
    }

    public ERVHRuntimeException(Throwable cause) {
        super(cause);
    }

    public ERVHRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public ERVHRuntimeException(String msg) {
        super(msg);
    }

}
