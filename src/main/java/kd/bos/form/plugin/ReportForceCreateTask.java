/*
 * Broadcast scheduled task that forces report generation for records in status A or B; the plain
 * execute is empty and all work happens in the sharding broadcast overload.
 */
package kd.bos.form.plugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.exception.KDException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.schedule.api.BroadcastTask;
import kd.bos.schedule.api.ShardingUtil;
import kd.bos.schedule.api.StopTask;
import kd.bos.schedule.executor.AbstractTask;
import kd.bos.service.ReportService;

public class ReportForceCreateTask extends AbstractTask implements BroadcastTask, StopTask {

    private static Log log = LogFactory.getLog(ReportForceCreateTask.class);

    private static int count = 0;

    @Override
    public void execute(RequestContext requestContext, Map<String, Object> map) throws KDException {
        // 不做处理，报告生成在分片广播方法中执行
    }

    @Override
    public void execute(RequestContext requestContext, Map<String, Object> map, ShardingUtil.BroadcastVO broadcastVO) throws KDException {
        // The status list and service are built on each call; any exception is logged and
        // swallowed, so the scheduler sees the run as finished normally.
        try {
            log.info("强制生成报告：分片广播处理开始");
            List<String> status = new ArrayList<>();
            status.add("A");
            status.add("B");
            ReportService reportService = new ReportService();
            // The broadcastVO shard details are not passed on, so each node that receives the
            // broadcast makes this same call.
            reportService.forceCreateReportByStatus(status);
        }
        catch (Exception exception){
            log.error(exception);
        }
    }

}
