/*
 * Delete-operation plugin that removes the stored file of each report record being deleted,
 * looking the records up by primary key when the operation's transaction begins.
 */
package kd.bos.form.plugin.report;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.bos.entity.registcenter.ReportRecord;
import kd.bos.service.report.attachfileservice.AttachFileService;
import kd.bos.service.report.regist.ReportRecordService;

public class ReportDeleteOptPlugin extends AbstractOperationServicePlugIn {

    public ReportDeleteOptPlugin(){
        super();
    }

    public void beginOperationTransaction(BeginOperationTransactionArgs e) {
        DynamicObject[] dataEntities = e.getDataEntities();

        List<Long> ids = new ArrayList<>(10);
        for (DynamicObject dataEntity : dataEntities) {
            // Primary keys go through String to Long, so a key that is not a decimal number throws
            // NumberFormatException and the operation fails before any file is removed.
            ids.add(Long.valueOf(String.valueOf(dataEntity.getPkValue())));
        }
        List<ReportRecord> reportRecords = ReportRecordService.getReportRecords(ids);
        for (ReportRecord reportRecord : reportRecords) {
            AttachFileService.removeFile(reportRecord.getUrl());
        }

    }
}
