/*
 * Who got the red packet and the amount, with the amount kept as text.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

/**
 * 红包
 */
public class RedPacketEntity implements Serializable {
    private String uname;
    private String money;

    public String getUname() {
        return uname;
    }

    public String getMoney() {
        return money;
    }
}
