package librarys.http.response;

import android.content.Context;

import com.talnora.core.tools.EfunLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import librarys.http.request.BaseRequest;

/**
 * 所有响应的父类: 解析服务器返回的JSON, 由子类的 setValues 取值
 */
public abstract class BaseResponse<T> {

    private Context mContext;
    private boolean answered;
    private PageInfo pageInfo = new PageInfo();

    public void setContext(Context context) {
        mContext = context;
    }

    /** False when the server sent nothing back. */
    public boolean isAnswered() {
        return answered;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    /**
     * Parses the server's text; a missing text leaves the response unanswered and text that is not
     * JSON leaves getData null.
     */
    public void pares(BaseRequest request, String responseStr, boolean isLocal) {
        answered = responseStr != null && responseStr.length() > 0;
        if (!answered) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            pageInfo.setPageIndex(jsonObject.optInt("pageIndex"));
            pageInfo.setTotalPage(jsonObject.optInt("totalPage"));
            setValues(jsonObject);
        } catch (JSONException e) {
            EfunLogUtil.logE("response is not JSON: " + responseStr);
        }
    }

    public abstract T getData();

    public abstract void setValues(Object object);

    /** 分页信息 */
    public static class PageInfo {

        private int pageIndex;
        private int totalPage;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }
}
