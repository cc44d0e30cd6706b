/*
 * Holds the unified response envelope of code, message and data. The advice builds it for
 * successful returns, and the static factories build it for errors. The success factories fix code
 * 200 and message 请求成功, while the exception factories copy the business code and message from an
 * ExceptionEnum. The typed readers convert data, or a value inside Map data, to the requested
 * class, either by a direct cast or by mapping a fastjson JSONObject into a bean. Mutators fill
 * data key by key when it is a Map, replace it, or hand it to a callback.
 */
package net.dralania.common_util.controller_result;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dralania.ObjectKit.BeanKit;
import net.dralania.ObjectKit.ClassKit;
import net.dralania.ObjectKit.CollectionKit;
import net.dralania.ObjectKit.StrKit;
import net.dralania.exception.ExceptionEnum;
import net.dralania.functional.Consumer;
import net.dralania.functional.ConsumptionResult;

/**
 * This suppresses warnings for the raw Map casts and the unchecked (T) casts in the readers below.
 */
@SuppressWarnings("unchecked")
public class Result {
    /**
     * This is 200 for success. For exceptions it is ExceptionEnum.getCode, a business code such as
     * 1001, not the HTTP status.
     */
    private Integer code;
    private String message;
    private Object data;

    public Result() {
    }

    public Result(Object data) {
        this(200, "请求成功", data);
    }

    /**
     * Starts data as an empty HashMap so that put can add keys right away.
     */
    private Result(Integer code, String message) {
        this(code, message, new HashMap<>());
    }

    private Result(Integer code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static Result success() {
        return Result.result(200, "请求成功");
    }

    public static Result success(Object data) {
        return Result.result(200, "请求成功", data);
    }

    public static Result result(Integer code, String message) {
        return new Result(code, message);
    }

    public static Result result(Integer code, String message, Object data) {
        return new Result(code, message, data);
    }

    public static Result exception(ExceptionEnum ex) {
        return Result.result(ex.getCode(), ex.getMessage());
    }

    /**
     * Unlike the one-argument form, null data here stays null instead of becoming an empty map.
     */
    public static Result exception(ExceptionEnum ex, Object data) {
        return Result.result(ex.getCode(), ex.getMessage(), data);
    }

    /**
     * 获取data，以强制类型转换返回
     */
    public <T> T getData(Class<T> clazz) {
        return getObj(data, clazz);
    }

    /**
     * 获取data（主体为list的），以强制类型转换返回
     */
    public <T> List<T> getDataList(Class<T> clazz) {
        return getList(data, clazz);
    }

    /**
     * 获取data中的某个键值对，以强制类型转换返回
     */
    public <T> T getObj(String key, Class<T> clazz) {
        if (data == null) {
            return null;
        }
        // Only Map data can be looked up by key; any other non-null data raises
        // IllegalArgumentException.
        if (data instanceof Map) {
            Object obj = ((Map) data).get(key);
            return getObj(obj, clazz);
        }
        throw new IllegalArgumentException("参数主体类型不为Map类型无法通过键获取值");
    }

    /**
     * 获取对象，以强制类型转换返回
     */
    private <T> T getObj(Object obj, Class<T> clazz) {
        if (obj == null) {
            return null;
        }
        // A value that ClassKit.isAssignable accepts for clazz is cast as it is. A JSONObject is
        // mapped into a new clazz bean by BeanKit, and anything else is rejected.
        if (ClassKit.isAssignable(obj.getClass(), clazz)) {
            return (T) obj;
        } else if (obj instanceof JSONObject) {
            // 从json数据中转换
            return BeanKit.mapToBean((JSONObject) obj, clazz);
        } else {
            throw new IllegalArgumentException(StrKit.format("参数类型不匹配【{} != {}】", obj.getClass(), clazz));
        }
    }

    /**
     * 获取list，以强制类型转换返回
     */
    private <T> List<T> getList(Object obj, Class<T> clazz) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            // An empty list yields a new empty ArrayList, not the stored list.
            if (CollectionKit.isEmpty(list)) {
                return new ArrayList<>();
            }
            List<T> result = new ArrayList<>();
            for (Object o : list) {
                // Elements already of the target type are kept as is and JSONObject elements are
                // converted; any other element raises an exception.
                if (o instanceof JSONObject) {
                    result.add(BeanKit.mapToBean((JSONObject) o, clazz));
                } else if (ClassKit.isAssignable(o.getClass(), clazz)) {
                    result.add((T) o);
                } else {
                    throw new IllegalArgumentException(StrKit.format("不支持的json封装对象【{}】", o.getClass()));
                }
            }
            return result;
        } else {
            throw new IllegalArgumentException(StrKit.format("参数类型不匹配【{} != {}】", obj.getClass(), clazz));
        }
    }

    /**
     * 当数据主体为Map时，才有该功能
     * 添加数据，如果键已经存在则原地复写
     */
    public Result put(String key, Object value) {
        // Null data is replaced by a HashMap on the first put, so put also works on a Result
        // created with null data.
        if (data == null) {
            data = new HashMap<>();
        }
        if (data instanceof Map) {
            ((Map) data).put(key, value);
        } else {
            throw new IllegalArgumentException("该方法只限于主体数据为Map的实现类");
        }
        return this;
    }

    /**
     * 将Result主体data交给消费者处理
     */
    public Result put(Consumer<Object> consumer) {
        // The consumer receives the current data object itself and may change it in place; data is
        // not reassigned.
        consumer.accept(data);
        return this;
    }

    /**
     * 直接赋值Result主体data
     */
    public Result set(ConsumptionResult<Object> consumer) {
        data = consumer.accept();
        return this;
    }

    @Override
    public String toString() {
        // Serializes this Result with fastjson's JSON.toJSONString.
        return JSON.toJSONString(this);
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
