/*
 * Wraps one report record row and reads its primary key, unique key, status and two file urls by
 * field name. Each value is cast, so a field of another type throws ClassCastException, while an
 * absent field gives null.
 */
package kd.bos.entity.registcenter;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 报告记录
 **/
public class ReportRecord {
    private final DynamicObject dataEntity;

    public ReportRecord(DynamicObject dataEntity) {
        this.dataEntity = dataEntity;
    }

    public Long getId() {
        return (Long) dataEntity.getPkValue();
    }

    public String getUniquekey() {
        return (String) dataEntity.get("uniquekey");
    }

    public String getStatus() {
        return (String) dataEntity.get("status");
    }

    public String getUrl() {
        return (String) dataEntity.get("url");
    }

    public String getUrltemp() {
        return (String) dataEntity.get("urltemp");
    }
}
