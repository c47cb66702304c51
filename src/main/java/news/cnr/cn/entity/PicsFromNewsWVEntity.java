/*
 * The picture links of a web page, with an index into src.
 */
package news.cnr.cn.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 网页里的图片
 */
public class PicsFromNewsWVEntity implements Serializable {
    private List<String> src;
    /**
     * For example, index 2 names the third link in src.
     */
    private int index;

    public List<String> getSrc() {
        return src;
    }

    public int getIndex() {
        return index;
    }
}
