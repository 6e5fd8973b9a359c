package librarys.http;

import librarys.http.response.BaseResponse;

/**
 * 响应的装载类
 */
public class ResponseProxy {

    private BaseResponse<?> baseResponseBean;

    public BaseResponse<?> getBaseResponseBean() {
        return baseResponseBean;
    }

    public void setBaseResponseBean(BaseResponse<?> baseResponseBean) {
        this.baseResponseBean = baseResponseBean;
    }
}
