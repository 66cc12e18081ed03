package com.mitator.saas.fresh.exception;

/**
 * A failed SaaS call: the result code and the server's or client's message.
 */
public class BusinessException extends RuntimeException {
    private final ExceptionCode exceptionCode;

    /**
     * Private, so every instance goes through create and always carries a message.
     */
    private BusinessException(ExceptionCode exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    /**
     * A null message falls back to the code's own message.
     */
    public static BusinessException create(ExceptionCode exceptionCode, String message) {
        // exceptionCode must not be null: with a null message this line dereferences it, and
        // toString does in every case.
        return new BusinessException(exceptionCode, message != null ? message : exceptionCode.getMessage());
    }

    public static BusinessException create(ExceptionCode exceptionCode) {
        return create(exceptionCode, null);
    }

    @Override
    public String toString() {
        // Prints both the name and the number, for example "NETWORK_ERROR(-3)".
        return "BusinessException{code=" + exceptionCode + "(" + exceptionCode.getCode() + "), message='" + getMessage() + "'}";
    }
}
