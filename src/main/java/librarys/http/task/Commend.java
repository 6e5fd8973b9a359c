package librarys.http.task;

import librarys.http.ResponseProxy;

/**
 * 一次请求的结果: 装载响应的 ResponseProxy (请求出错时为 null)
 */
public class Commend {

    private final ResponseProxy response;

    public Commend(ResponseProxy response) {
        this.response = response;
    }

    public ResponseProxy getResponse() {
        return response;
    }
}
