package librarys.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talnora.core.tools.EfunLogUtil;

import librarys.http.dao.RequestDao;
import librarys.http.request.BaseRequest;
import librarys.http.task.Commend;
import librarys.http.task.CommendCallBack;

/**
 * 请求的代理: 在后台线程执行 RequestDao, 在主线程回调结果
 */
public class RequestProxy {

    private final Context mContext;
    private BaseRequest requestBean;

    public RequestProxy(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public BaseRequest getRequestBean() {
        return requestBean;
    }

    public void setRequestBean(BaseRequest requestBean) {
        this.requestBean = requestBean;
    }

    public void execute(final CommendCallBack callBack) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseProxy response = null;
                try {
                    response = new RequestDao(mContext).request(RequestProxy.this);
                } catch (RuntimeException e) {
                    EfunLogUtil.logE("request " + requestBean.getReqType() + " failed: " + e);
                }
                final Commend commend = new Commend(response);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.cmdCallBack(commend);
                        }
                    }
                });
            }
        }).start();
    }
}
