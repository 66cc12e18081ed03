package com.mitator.saas.fresh.exception;

/**
 * Result codes: those the server answers with, and the client's own for failures before an answer.
 */
public enum ExceptionCode {
    SUCCESS(0, "成功"),
    LICENSE_DEACTIVATION(1001, "授权已注销"),
    LICENSE_ITEM_APP_KEY_ERROR(1002, "授权AppKey错误"),
    THIRDPART_SYSTEM_ERROR(-1, "服务端错误"),
    SYSTEM_ERROR_CLIENT(-2, "客户端错误"),
    NETWORK_ERROR(-3, "网络不可用"),
    NETWORK_ON_MAIN_ERROR(-4, "不能在主线程访问网络"),
    INVALID_PASSWORD_ERROR(-5, "获取令牌失败，AppAuth无效");

    /**
     * Boxed, so fromCode compares it with equals.
     */
    private final Integer code;
    private final String message;

    ExceptionCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The constant with this code; a code the client does not know counts as a server error.
     */
    public static ExceptionCode fromCode(Integer code) {
        for (ExceptionCode value : values()) {
            // equals and not ==: Integer identity holds only for the small cached values, and 1001
            // lies outside them. A null code matches nothing.
            if (value.code.equals(code)) {
                return value;
            }
        }
        // Both fromCode(404) and fromCode(null) give THIRDPART_SYSTEM_ERROR.
        return THIRDPART_SYSTEM_ERROR;
    }
}
