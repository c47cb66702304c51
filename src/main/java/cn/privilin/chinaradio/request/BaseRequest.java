package cn.privilin.chinaradio.request;

/**
 * A request to the server: BaseGetRequest gives its address, BasePostRequest its HttpPost.
 */
public abstract class BaseRequest {
}
