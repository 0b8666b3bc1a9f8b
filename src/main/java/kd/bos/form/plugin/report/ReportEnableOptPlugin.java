/*
 * Enable-operation plugin that, once the transaction ends, looks up each enabled template's
 * registration by primary key and evicts its module key from both the local and the shared report
 * cache; a null or empty entity array returns at once.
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
 * 报告模板版本启用后，清除该模板的本地缓存和缓存
 **/
public class ReportEnableOptPlugin extends AbstractOperationServicePlugIn {

    public ReportEnableOptPlugin(){
        super();
    }

    public void endOperationTransaction(EndOperationTransactionArgs e) {
        DynamicObject[] dataEntities = e.getDataEntities();
        if(dataEntities == null || dataEntities.length == 0){
            return;
        }

        for (DynamicObject dataEntity : dataEntities) {
            Long id = Long.parseLong(dataEntity.getPkValue().toString());
            // The registration is looked up by id through ReportRegistService, whereas the save
            // plugin builds it directly from the entity.
            ReportRegist reportRegist = ReportRegistService.getRegistInfo(id);
            ReportLocalCacheUtils.remove(reportRegist.getMoudleKey());
            CacheUtil.remove(reportRegist.getMoudleKey());
        }
    }
}
