/*
 * Turns each record whose status is in the given list into a generated report. For each match it
 * makes sure a temp file exists, writing the module's template text to temp/<id> when urltemp is
 * blank. It then copies the temp file's bytes to report/<id>, sets url and status S, and saves the
 * row. An empty list matches no record.
 */
package kd.bos.service;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.constant.StatusEnum;
import kd.bos.orm.query.QFilter;
import kd.bos.service.report.attachfileservice.AttachFileService;
import kd.bos.service.report.regist.ReportRecordService;
import kd.bos.service.report.regist.ReportRegistService;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * 监控报告生成服务
 **/
public class ReportService {

    /**
     * A missing temp file is rendered from the template (a stand-in: the report's text is the template's).
     */
    public void forceCreateReportByStatus(List<String> status) throws IOException {
        QFilter[] filters = {new QFilter("status", "in", status)};
        for (DynamicObject record : BusinessDataServiceHelper.load(ReportRecordService.FORMID_BOS_REPORT_RECORD, filters)) {
            String urltemp = (String) record.get("urltemp");
            // A urltemp of only spaces also counts as missing. The record then needs a moudlekey
            // with a registration, or the template lookup throws.
            if (StringUtils.isBlank(urltemp)) {
                String template = ReportRegistService.getReportRegist((String) record.get("moudlekey")).getTemplate();
                urltemp = AttachFileService.upload("temp/" + record.getPkValue(), template.getBytes(StandardCharsets.UTF_8));
                record.set("urltemp", urltemp);
            }
            // This needs the file at urltemp to exist; if it is gone, download throws. Records
            // handled earlier in the loop stay saved as S.
            record.set("url", AttachFileService.upload("report/" + record.getPkValue(), AttachFileService.download(urltemp)));
            record.set("status", StatusEnum.S.name());
            BusinessDataServiceHelper.save(ReportRecordService.FORMID_BOS_REPORT_RECORD, record);
        }
    }
}
