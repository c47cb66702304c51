/*
 * Package-private callback with begin and stop notifications, neither taking arguments.
 */
package news.cnr.cn.mvp.live;

interface OnBeginVoiceListener {
    void onBegin();

    void onStop();
}
