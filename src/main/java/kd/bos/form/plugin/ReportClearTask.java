/*
 * Scheduled job that deletes monitoring report records older than a configurable number of days,
 * along with the files their url field points to. execute first works out the retention period
 * from the task parameters and builds one createtime cutoff. It then queries up to 1000 matching
 * rows at a time, removes each row's file, deletes that batch, and loops until a query returns
 * nothing. Progress goes only to the log, ending with the elapsed seconds and the total rows
 * deleted.
 */
package kd.bos.form.plugin;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.exception.KDException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.schedule.executor.AbstractTask;
import kd.bos.service.report.attachfileservice.AttachFileService;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.TimeServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;

import org.apache.commons.lang3.time.DateUtils;

/**
 * 清理超过保存天数的监控报告记录及其文件
 **/
@SuppressWarnings("restriction")
public class ReportClearTask extends AbstractTask{
    private static final Log LOG = LogFactory.getLog(ReportClearTask.class);

    private final static String FORMID_BOS_REPORT_RECORD = "bos_report_record";
    /**
     * Upper bound on rows per query and per delete call, and the initial capacity of each batch's
     * id list.
     */
    protected final static int BATCH_COUNT = 1000;

    protected final static String STORAGE_DAYS_KEY = "storageDays";
    protected final static int STORAGE_DAYS_DEFAULT = 30;
    /**
     * This is an instance field, so a blank parameter keeps whatever an earlier run on the same
     * instance set; a value of zero or below becomes 30.
     */
    private int storageDays;
    /**
     * 任务逻辑处理方法，处理成功函数执行结束退出，失败抛异常
     * 
     * @param rc
     *            任务容器上下文信息
     * @param param
     *            任务执行参数和任务上下文信息
     * @throws KDException
     *             调度服务处理异常，错误编码：errorCode
     */
    public void execute(RequestContext rc, Map<String, Object> param) throws KDException {
        LOG.info("清理监控报告：开始");
        Date startTime = TimeServiceHelper.now();
        Object storageDaysParam = param.get(STORAGE_DAYS_KEY);
        if (StringUtils.isNotBlank(storageDaysParam)) {
            // A non-numeric value makes parseInt throw NumberFormatException, which ends the run
            // before anything is deleted.
            this.storageDays = Integer.parseInt(storageDaysParam.toString());
        }
        if (this.storageDays <= 0){
            this.storageDays = STORAGE_DAYS_DEFAULT;
        }
        MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(FORMID_BOS_REPORT_RECORD);
        String selectPropertys = "id,url";
        Date sysdate = new Date();
        // The cutoff is computed once per run: with storageDays 7 it is seven days before now, so
        // a record created eight days ago matches and one created six days ago does not.
        QFilter qFilter = new QFilter("createtime", "<", DateUtils.addDays(sysdate, 0 - storageDays));
        QFilter[] filters = {qFilter};

        int count = 0;

        // Each query has no offset or ordering, so the loop ends only once deleted rows have
        // stopped matching the filter and a query comes back empty.
        while(true) {
            DataSet ds = QueryServiceHelper.queryDataSet("ReportClearTask" +  FORMID_BOS_REPORT_RECORD,
                    FORMID_BOS_REPORT_RECORD, selectPropertys,
                    filters, "", BATCH_COUNT);
            try {
                if (!ds.hasNext()) {
                    break;
                }
                List<Object> deleteIds = new ArrayList<>(BATCH_COUNT);
                for (Row row : ds) {
                    deleteIds.add(row.get("id"));
                    if (StringUtils.isNotBlank(row.get("url"))){
                        AttachFileService.removeFile(String.valueOf(row.get("url")));
                        LOG.info("删除文件成功，文件地址：" + row.get("url"));
                    }
                }
                int currentCount = deleteIds.size();
                DeleteServiceHelper.delete(dataEntityType, deleteIds.toArray(new Object[currentCount]));
                count = count + currentCount;
            } finally {
                if (ds != null) {
                    ds.close();
                }
            }
        }
        Date endTime = TimeServiceHelper.now();
        // Integer division truncates, so a run of 2999 ms logs 2 seconds.
        long seconds = (endTime.getTime() - startTime.getTime()) / 1000;
        LOG.info(String.format("清理监控报告结束，耗时%s秒，删除%s条", seconds, count));
    }
}
