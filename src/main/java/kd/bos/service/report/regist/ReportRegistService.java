/*
 * Reads template registrations by module key through two cache levels. It checks the local map
 * first, then the shared CacheUtil map, then the registration table, and fills each level it
 * missed on the way back. getRegistInfo goes straight to the table by id and caches nothing. Until
 * a changed registration's key is removed from both maps, getReportRegist keeps returning the old
 * template.
 */
package kd.bos.service.report.regist;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.registcenter.ReportRegist;
import kd.bos.orm.query.QFilter;
import kd.bos.service.report.util.CacheUtil;
import kd.bos.service.report.util.ReportLocalCacheUtils;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * 报告模板注册服务
 **/
public class ReportRegistService {

    public static final String FORMID_BOS_REPORT_REGIST = "bos_report_regist";

    public static ReportRegist buildReportRegist(DynamicObject dataEntity) {
        return new ReportRegist((String) dataEntity.get("moudlekey"), (String) dataEntity.get("template"));
    }

    public static ReportRegist getRegistInfo(Long id) {
        return loadReportRegist(new QFilter("id", "=", id));
    }

    public static ReportRegist getReportRegist(String moudleKey) {
        // A null key throws here, because ConcurrentHashMap takes no null keys.
        ReportRegist reportRegist = ReportLocalCacheUtils.get(moudleKey);
        if (reportRegist == null) {
            reportRegist = CacheUtil.get(moudleKey);
            if (reportRegist == null) {
                reportRegist = loadReportRegist(new QFilter("moudlekey", "=", moudleKey));
                CacheUtil.put(moudleKey, reportRegist);
            }
            // A hit in the shared cache is copied to the local one, so the next call stops at the
            // first level.
            ReportLocalCacheUtils.put(moudleKey, reportRegist);
        }
        return reportRegist;
    }

    private static ReportRegist loadReportRegist(QFilter filter) {
        // With no matching row, load returns an empty array and [0] throws, so nothing is cached.
        // With several matching rows, the first one is used.
        return buildReportRegist(BusinessDataServiceHelper.load(FORMID_BOS_REPORT_REGIST, new QFilter[] {filter})[0]);
    }
}
