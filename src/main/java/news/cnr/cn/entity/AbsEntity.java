/*
 * Empty serializable base class with only a no-argument constructor.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

public class AbsEntity implements Serializable {
    public AbsEntity() {
    }
}
