package app.user.info;

/**
 * The server's reply to every service request: a business code (12000 is success), a message and
 * the data of the call's own type.
 */
public class ApiResponse<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    // The same fields under the short names some callers read.
    public int getA() {
        return code;
    }

    public T getB() {
        return data;
    }

    public String getC() {
        return message;
    }
}
