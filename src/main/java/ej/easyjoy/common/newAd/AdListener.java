package ej.easyjoy.common.newAd;

/**
 * 广告回调。子类只覆写关心的事件；默认什么都不做。
 * Java so that Kotlin callers may override adError with String or String?.
 */
public class AdListener {

    /** 广告已展示 */
    public void adShow() {
    }

    /** 广告被点击 */
    public void adClick() {
    }

    /** 广告关闭 */
    public void adClose() {
    }

    /** 广告加载或展示失败；被广告开关拦下时 error 为空串 */
    public void adError(String error) {
    }

    /** 广告加载完成 */
    public void adLoad() {
    }
}
