package librarys.http.request;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 所有请求的父类: 请求类型, 以及按字段名生成POST参数
 */
public class BaseRequest implements Serializable {

    private int reqType;

    public int getReqType() {
        return reqType;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }

    public List<NameValuePair> buildPostParams(Class<?> clazz) {
        return fieldPairs(this, clazz);
    }

    /**
     * One pair per field declared by the given class, named as the field; a null field is sent empty.
     */
    public static List<NameValuePair> fieldPairs(Object bean, Class<?> clazz) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (Field field : clazz.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            try {
                Object value = field.get(bean);
                params.add(new BasicNameValuePair(field.getName(), value == null ? "" : String.valueOf(value)));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return params;
    }
}
