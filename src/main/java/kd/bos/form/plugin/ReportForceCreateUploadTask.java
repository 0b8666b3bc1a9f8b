/*
 * Scheduled task that forces report generation for records in status C or D, then stops itself.
 */
package kd.bos.form.plugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.exception.KDException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.schedule.executor.AbstractTask;
import kd.bos.service.ReportService;

public class ReportForceCreateUploadTask extends AbstractTask {

    private static final Log LOG = LogFactory.getLog(ReportForceCreateUploadTask.class);

    public ReportForceCreateUploadTask(){
    }

    @Override
    public void execute(RequestContext requestContext, Map<String, Object> map) throws KDException {
        try {
            List<String> status = new ArrayList<>();
            status.add("C");
            status.add("D");
            ReportService reportService = new ReportService();
            reportService.forceCreateReportByStatus(status);
            // Reached only when forceCreateReportByStatus returns normally; after an exception the
            // error is logged, stop is skipped and nothing is rethrown.
            this.stop();
        }
        catch (Exception exception){
            LOG.error(exception);
        }
    }
}
