package librarys.http.task;

/**
 * 请求结束后在主线程回调
 */
public interface CommendCallBack {

    void cmdCallBack(Commend command);
}
