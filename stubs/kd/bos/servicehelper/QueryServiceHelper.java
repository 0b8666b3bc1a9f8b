package kd.bos.servicehelper;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

/** Host platform stand-in: queries the in-memory data. */
public class QueryServiceHelper {
    /**
     * orderBys is ignored here, unlike the platform, which sorts by it.
     */
    public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters,
            String orderBys, int top) {
        DataSet rows = new DataSet();
        for (DynamicObject data : BusinessDataServiceHelper.load(entityName, filters)) {
            if (rows.size() == top) {
                break;
            }
            Row row = new Row();
            for (String field : selectFields.split(",")) {
                row.put(field, data.get(field));
            }
            rows.add(row);
        }
        return rows;
    }
}
