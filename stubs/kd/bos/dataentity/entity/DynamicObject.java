package kd.bos.dataentity.entity;

import java.util.HashMap;

/** Host platform stand-in: a data row; its primary key is "id". */
public class DynamicObject extends HashMap<String, Object> {
    public Object getPkValue() {
        return get("id");
    }

    public void set(String name, Object value) {
        put(name, value);
    }
}
