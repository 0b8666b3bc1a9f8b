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
     * Only the first saved entity is used, so only that template's local and shared caches are
     * cleared.
     */
    public void endOperationTransaction(EndOperationTransactionArgs e) {
        DynamicObject dataEntity = e.getDataEntities()[0];
        ReportRegist reportRegist = ReportRegistService.buildReportRegist(dataEntity);
        ReportLocalCacheUtils.remove(reportRegist.getMoudleKey());
        CacheUtil.remove(reportRegist.getMoudleKey());
    }
}
