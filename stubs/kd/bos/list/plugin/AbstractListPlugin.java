package kd.bos.list.plugin;

import java.util.EventObject;

import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.mvc.list.ListView;

/** Host platform stand-in: a plug-in of a list view. */
public abstract class AbstractListPlugin {
    private ListView view;

    public ListView getView() {
        return view;
    }

    public void setView(ListView view) {
        this.view = view;
    }

    public void registerListener(EventObject e) {
    }

    public void addItemClickListeners(String[] itemKeys) {
        for (String itemKey : itemKeys) {
            view.addItemClickListener(itemKey, this);
        }
    }

    public void itemClick(ItemClickEvent evt) {
    }
}
