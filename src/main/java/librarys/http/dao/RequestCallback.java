package librarys.http.dao;

import librarys.http.RequestProxy;
import librarys.http.ResponseProxy;

/**
 * 执行一个请求, 返回装载了响应的 ResponseProxy
 */
public interface RequestCallback {

    ResponseProxy request(RequestProxy reqInfo);
}
