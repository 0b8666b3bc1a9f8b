package kd.bos.mvc.list;

import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.list.plugin.AbstractListPlugin;

/** Host platform stand-in: a list; hands a click to its plug-in, prints what it shows. */
public class ListView {
    private final List<ListSelectedRow> selectedRows;
    private final Map<String, AbstractListPlugin> itemClickListeners = new HashMap<>();

    public ListView(List<ListSelectedRow> selectedRows, AbstractListPlugin plugin) {
        this.selectedRows = selectedRows;
        plugin.setView(this);
        plugin.registerListener(new EventObject(this));
    }

    public List<ListSelectedRow> getSelectedRows() {
        return selectedRows;
    }

    public void addItemClickListener(String itemKey, AbstractListPlugin plugin) {
        itemClickListeners.put(itemKey, plugin);
    }

    public void clickItem(String itemKey) {
        itemClickListeners.get(itemKey).itemClick(new ItemClickEvent(this, itemKey));
    }

    /**
     * Prints the address, where the platform's view has the client download the file.
     */
    public void download(String url) {
        System.out.println("download: " + url);
    }

    /**
     * Prints the result, where the platform's view shows it to the user.
     */
    public void showOperationResult(OperationResult result) {
        System.out.println("operation result: " + result.getBillCount() + " selected, "
                + result.getSuccessPkIds().size() + " succeeded");
        result.getValidateResult().getValidateErrors()
                .forEach(error -> error.getAllErrorInfo().forEach(info -> System.out.println("  " + info.getMessage())));
    }
}
