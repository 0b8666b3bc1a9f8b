package kd.bos.servicehelper.operation;

import kd.bos.entity.MainEntityType;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/** Host platform stand-in: deletes in-memory rows by primary key. */
public class DeleteServiceHelper {
    public static void delete(MainEntityType entityType, Object[] pks) {
        for (Object pk : pks) {
            BusinessDataServiceHelper.table(entityType.getName()).remove(pk);
        }
    }
}
