package com.mitator.saas.fresh.response;

/**
 * The envelope of every business answer: a code (ExceptionCode.SUCCESS on success), a message and the data.
 */
public class GeneralResponse<T> {
    /**
     * Boxed and possibly null; ExceptionCode.fromCode maps a null code to a server error rather
     * than to success.
     */
    private Integer code;
    private String message;
    private T data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null for the calls typed GeneralResponse<Void>.
     */
    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GeneralResponse{code=" + code + ", message='" + message + "', data=" + data + "}";
    }
}
