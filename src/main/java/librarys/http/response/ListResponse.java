package librarys.http.response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 列表响应: code 为 "1000" 时把 "result" 数组逐项解析, 否则 getData 为 null
 */
public abstract class ListResponse<E> extends BaseResponse<ArrayList<E>> {

    private ArrayList<E> list;

    @Override
    public ArrayList<E> getData() {
        return list;
    }

    @Override
    public void setValues(Object object) {
        JSONObject jsonObject = (JSONObject) object;
        if (!"1000".equals(jsonObject.optString("code"))) {
            return;
        }
        list = new ArrayList<E>();
        JSONArray array = jsonObject.optJSONArray("result");
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(item(array.optJSONObject(i)));
        }
    }

    /** 一项的解析 */
    protected abstract E item(JSONObject jsonObject);
}
