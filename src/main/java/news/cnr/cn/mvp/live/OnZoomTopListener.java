package news.cnr.cn.mvp.live;

/**
 * Package-private callback receiving a single boolean through ZoomTop.
 */
interface OnZoomTopListener {
    void ZoomTop(boolean isZoomTop);
}
