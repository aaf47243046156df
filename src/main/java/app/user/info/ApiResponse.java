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
}
