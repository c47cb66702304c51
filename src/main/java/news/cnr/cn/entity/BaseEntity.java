package news.cnr.cn.entity;

/**
 * The server's reply envelope: code ("N00000" on success), message (the server's text for any other
 * code) and data.
 */
public class BaseEntity<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
