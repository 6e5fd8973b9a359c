package librarys.http.response;

import org.json.JSONObject;

/**
 * 数组中一项的解析
 */
interface ItemParser<E> {

    E parse(JSONObject item);
}
