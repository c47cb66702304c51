/*
 * The user profile. App builds it by turning everything stored in SpUtil into JSON and reading
 * these fields back, so each field name must match the key it is stored under.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

/**
 * 用户
 */
public class UserEntity implements Serializable {
    private int id;
    private String nick_name;
    private String phone;
    private int sex;
    private int user_type;
    private String head_pic;
    private String email;

    public int getId() {
        return id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public int getUser_type() {
        return user_type;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getEmail() {
        return email;
    }

    /**
     * 1 男, 0 女, "" for any other value.
     */
    public String getSexStr() {
        // An int field left unset holds 0, so a profile with no sex stored reads 女 here.
        return sex == 1 ? "男" : sex == 0 ? "女" : "";
    }
}
