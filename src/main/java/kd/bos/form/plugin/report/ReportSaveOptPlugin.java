/*
 * Save-operation plugin that evicts each saved template's module key from the local and shared
 * report caches once the save transaction ends.
 */
package kd.bos.form.plugin.report;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.args.EndOperationTransactionArgs;
import kd.bos.entity.registcenter.ReportRegist;
import kd.bos.service.report.regist.ReportRegistService;
import kd.bos.service.report.util.CacheUtil;
import kd.bos.service.report.util.ReportLocalCacheUtils;

/**
 * 报告模板保存后，清除该模板的本地缓存和缓存
 **/
public class ReportSaveOptPlugin extends AbstractOperationServicePlugIn {

    public ReportSaveOptPlugin(){
        super();
    }

    /**
     * Clears the local and shared caches of each saved template.
     */
    public void endOperationTransaction(EndOperationTransactionArgs e) {
        for (DynamicObject dataEntity : e.getDataEntities()) {
            // The registration is built straight from the saved entity instead of being looked up
            // by id, so the key reflects the values just saved.
            ReportRegist reportRegist = ReportRegistService.buildReportRegist(dataEntity);
            ReportLocalCacheUtils.remove(reportRegist.getMoudleKey());
            CacheUtil.remove(reportRegist.getMoudleKey());
        }
    }
}
