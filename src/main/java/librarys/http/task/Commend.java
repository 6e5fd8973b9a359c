package librarys.http.task;

import librarys.http.ResponseProxy;
import librarys.http.request.BaseRequest;

/**
 * 一次请求的结果: 请求本身和装载响应的 ResponseProxy (请求出错时为 null)
 */
public class Commend {

    private final BaseRequest request;
    private final ResponseProxy response;

    public Commend(BaseRequest request, ResponseProxy response) {
        this.request = request;
        this.response = response;
    }

    public BaseRequest getRequest() {
        return request;
    }

    public ResponseProxy getResponse() {
        return response;
    }
}
