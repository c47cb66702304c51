/*
 * Holds the key string from a server reply.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

/**
 * 设备注册后服务端发的 key
 */
public class ApiKeyEntity implements Serializable {
    /**
     * There is no setter or constructor, so only reflective parsing sets this field.
     */
    private String apiKey;

    public String getApiKey() {
        return apiKey;
    }
}
