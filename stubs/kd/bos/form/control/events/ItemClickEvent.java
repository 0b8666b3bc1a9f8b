package kd.bos.form.control.events;

import java.util.EventObject;

/** Host platform stand-in: a click on a toolbar item. */
public class ItemClickEvent extends EventObject {
    private final String itemKey;

    public ItemClickEvent(Object source, String itemKey) {
        super(source);
        this.itemKey = itemKey;
    }

    public String getItemKey() {
        return itemKey;
    }
}
