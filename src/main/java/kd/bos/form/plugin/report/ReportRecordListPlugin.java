/*
 * List-view plugin for report records that handles two toolbar items. Download report fetches the
 * selected records and downloads only those with status S. If any were not ready, it then shows an
 * operation result that lists each one by its unique key. Download temp file downloads every
 * selected record's temporary file without checking status.
 */
package kd.bos.form.plugin.report;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.constant.StatusEnum;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.registcenter.ReportRecord;
import kd.bos.entity.validate.ErrorLevel;
import kd.bos.entity.validate.ValidateResult;
import kd.bos.entity.validate.ValidateResultCollection;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.list.ListView;
import kd.bos.service.report.regist.ReportRecordService;
import kd.bos.url.UrlService;
import kd.bos.util.CollectionUtils;

/**
 * 报告记录
 **/
public class ReportRecordListPlugin extends AbstractListPlugin {

    private static final Log logger = LogFactory.getLog(ReportRecordListPlugin.class);

    private static final String BTN_DOWNLOADREPORT = "downloadreport";
    private static final String BTN_DOWNLOADTEMPFILE = "downloadtempfile";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        addItemClickListeners(new String[] { BTN_DOWNLOADREPORT });
        addItemClickListeners(new String[] { BTN_DOWNLOADTEMPFILE });
    }

    @Override
    public void itemClick(ItemClickEvent evt) {

        if (StringUtils.equals(BTN_DOWNLOADREPORT, evt.getItemKey())) {
            ListView lv = (ListView) getView();
            lv.getSelectedRows();


            List<Long> ids = new ArrayList<>();
            for (ListSelectedRow listSelectedRow : lv.getSelectedRows()) {
                // Keys are converted through String to Long; a non-numeric key throws
                // NumberFormatException before any record is read.
                ids.add(Long.valueOf(String.valueOf(listSelectedRow.getPrimaryKeyValue())));
            }
            List<ReportRecord> reportRecords = ReportRecordService.getReportRecords(ids);

            // Records are split into two groups: those with status S are downloaded and counted as
            // successes, and every other status is reported as an error.
            Set<Object> errorPkIds = new HashSet<>(16);
            List<Object> successPkIds = new ArrayList<>(10);

            List<ReportRecord> reportRecordsErrors = new ArrayList<ReportRecord>(10);
            for (ReportRecord reportRecord : reportRecords) {
                if(StatusEnum.S.name().equals(reportRecord.getStatus())){
                    this.getView().download(UrlService.getAttachmentFullUrl(reportRecord.getUrl()));
                    successPkIds.add(reportRecord.getId());
                }
                else{
                    reportRecordsErrors.add(reportRecord);
                    errorPkIds.add(reportRecord.getId());
                }
            }
            // When every selected record is ready, no result dialog is shown and the downloads
            // alone are the feedback.
            if(CollectionUtils.isNotEmpty(errorPkIds)){
                OperationResult operationResult = new OperationResult();
                ValidateResultCollection validateResultCollection = new ValidateResultCollection();
                ValidateResult validateResult = new ValidateResult();
                // A single ValidateResult is registered under the download item key and holds
                // every error message, while setErrorPkIds marks which selected rows failed.
                validateResultCollection.addValidateError(BTN_DOWNLOADREPORT, validateResult);
                validateResultCollection.setErrorPkIds(errorPkIds);
                List<OperateErrorInfo> operateErrorInfos = new ArrayList<>(10);
                validateResult.setAllErrorInfo(operateErrorInfos);
                operationResult.setValidateResult(validateResultCollection);
                // Bill count is the number of selected keys, so for three selected rows with one
                // not ready the result shows 3 bills, 2 successes and 1 error.
                operationResult.setBillCount(ids.size());

                for (ReportRecord reportRecord : reportRecordsErrors) {
                    OperateErrorInfo errorInfo = new OperateErrorInfo();
                    errorInfo.setLevel(ErrorLevel.Error);
                    // Localized text is loaded through ResManager under key
                    // ReportRecordListPlugin_0, with the record's unique key filling the %s.
                    errorInfo.setMessage(String.format(ResManager.loadKDString("%s: 报告还未生成，不能下载。",
                            "ReportRecordListPlugin_0", "bos-svc-report-formplugin"), reportRecord.getUniquekey()));
                    operateErrorInfos.add(errorInfo);
                }
                operationResult.setSuccessPkIds(successPkIds);
                this.getView().showOperationResult(operationResult);
            }
        }
        else if (StringUtils.equals(BTN_DOWNLOADTEMPFILE, evt.getItemKey())) {
            ListView lv = (ListView) getView();
            lv.getSelectedRows();

            List<Long> ids = new ArrayList<>();
            for (ListSelectedRow listSelectedRow : lv.getSelectedRows()) {
                ids.add(Long.valueOf(String.valueOf(listSelectedRow.getPrimaryKeyValue())));
            }
            List<ReportRecord> reportRecords = ReportRecordService.getReportRecords(ids);
            for (ReportRecord reportRecord : reportRecords) {
                // Uses the temporary file url and does not check status, unlike the report
                // download.
                this.getView().download(UrlService.getAttachmentFullUrl(reportRecord.getUrltemp()));
            }
        }
    }
}
