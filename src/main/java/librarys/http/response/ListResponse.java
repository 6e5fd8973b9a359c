package librarys.http.response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 列表响应: code 为 "1000" 时把 "result" 数组逐项解析, 否则 getData 为 null
 */
public abstract class ListResponse<E> extends BaseResponse<ArrayList<E>> implements ItemParser<E> {

    private ArrayList<E> list;

    @Override
    public ArrayList<E> getData() {
        return list;
    }

    @Override
    public void setValues(Object object) {
        JSONObject jsonObject = (JSONObject) object;
        if ("1000".equals(jsonObject.optString("code"))) {
            list = items(jsonObject.optJSONArray("result"), this);
        }
    }

    /** 数组的每一项交给 parser; 没有数组时为空列表 */
    static <E> ArrayList<E> items(JSONArray array, ItemParser<E> parser) {
        ArrayList<E> items = new ArrayList<E>();
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(parser.parse(array.optJSONObject(i)));
        }
        return items;
    }
}
