/*
 * Builds Result objects in code and round-trips them through FastJson: toString gives JSON,
 * JSON.parseObject reads it back as a Result, and typed getters rebuild beans. The second test
 * pins the shape rules: map-style calls on a list payload, and typed reads of data of the wrong
 * shape, throw IllegalArgumentException.
 */
package net.dralania.common_util.controller_result;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import net.dralania.common_util.exception.BusinessExceptionEnum;

import org.junit.jupiter.api.Test;

class ResultTest {
    /**
     * The public no-argument constructor and setter let FastJson create a Bean when reading JSON
     * back.
     */
    public static class Bean {
        private String name;

        public Bean() {
        }

        Bean(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    void buildsWritesAndReadsBackThroughJson() {
        // put with a lambda hands the data map itself to the lambda, so n=1 lands beside bean.
        Result map = Result.success().put("bean", new Bean("a")).put(data -> ((Map<String, Object>) data).put("n", 1));
        Result parsed = JSON.parseObject(map.toString(), Result.class);
        assertEquals(200, parsed.getCode());
        assertEquals("请求成功", parsed.getMessage());
        // After parsing, bean is a plain JSON object, and getObj converts it to the requested
        // class.
        assertEquals("a", parsed.getObj("bean", Bean.class).getName());
        assertEquals(1, parsed.getObj("n", Integer.class));
        // An absent key gives null rather than an exception.
        assertNull(parsed.getObj("missing", Bean.class));

        assertEquals("b", JSON.parseObject(Result.success(new Bean("b")).toString(), Result.class).getData(Bean.class).getName());

        // result sets a custom code and message, and set replaces the data with the supplied list.
        Result list = Result.result(201, "m").set(() -> Arrays.asList(new Bean("c"), new Bean("d")));
        assertEquals("d", JSON.parseObject(list.toString(), Result.class).getDataList(Bean.class).get(1).getName());
        // The same read also works before serialization, when the list still holds Bean instances.
        assertEquals("d", list.getDataList(Bean.class).get(1).getName());
        assertEquals(Collections.singletonList("s"), Result.success(Collections.singletonList("s")).getDataList(String.class));

        // exception copies the enum's code and message into the Result.
        Result error = JSON.parseObject(Result.exception(BusinessExceptionEnum.NO_FOUND).toString(), Result.class);
        assertEquals(1007, error.getCode());
        assertEquals("请求地址不存在", error.getMessage());
    }

    @Test
    void rejectsDataOfTheWrongShape() {
        Result list = Result.success(new ArrayList<>());
        // A list payload has no keys, so put is rejected.
        assertThrows(IllegalArgumentException.class, () -> list.put("k", 1));
        assertThrows(IllegalArgumentException.class, () -> list.getObj("k", Bean.class));
        assertThrows(IllegalArgumentException.class, () -> Result.success("text").getData(Bean.class));
        assertThrows(IllegalArgumentException.class, () -> Result.success("text").getDataList(Bean.class));
        // The elements are Integers and cannot be read as Beans.
        assertThrows(IllegalArgumentException.class,
                () -> Result.success(Collections.singletonList(1)).getDataList(Bean.class));
    }
}
