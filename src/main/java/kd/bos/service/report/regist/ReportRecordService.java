/*
 * Loads report records whose id is in the given list and wraps each row. Ids with no row are
 * skipped, so the result can be shorter than the list, which only sizes it. A duplicate id still
 * matches its row once.
 */
package kd.bos.service.report.regist;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.registcenter.ReportRecord;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * 报告记录服务
 **/
public class ReportRecordService {

    public static final String FORMID_BOS_REPORT_RECORD = "bos_report_record";

    public static List<ReportRecord> getReportRecords(List<Long> ids) {
        List<ReportRecord> reportRecords = new ArrayList<>(ids.size());
        QFilter[] filters = {new QFilter("id", "in", ids)};
        for (DynamicObject row : BusinessDataServiceHelper.load(FORMID_BOS_REPORT_RECORD, filters)) {
            reportRecords.add(new ReportRecord(row));
        }
        return reportRecords;
    }
}
