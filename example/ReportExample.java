/*
 * Runs the report jobs in order over the saved tables and the attachment folder. It first saves
 * one template registration for module cpu and two records: R1 in status A, and R2 in status C
 * with an uploaded temp file. It then runs the upload task, clicks the list's two download items,
 * runs the broadcast task, saves and enables a changed template, deletes R1, and runs the clean-up
 * task. After each stage, show prints every stored record. All steps share the static tables,
 * caches and files, so their order decides what each stage finds.
 */
import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.plugin.args.*;
import kd.bos.form.plugin.*;
import kd.bos.form.plugin.report.*;
import kd.bos.mvc.list.ListView;
import kd.bos.schedule.api.ShardingUtil;
import kd.bos.service.report.attachfileservice.AttachFileService;
import kd.bos.service.report.regist.ReportRegistService;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;

/** Does the host's part: saves data in the stand-in and calls each plug-in. */
public class ReportExample {
    /**
     * Builds a row from alternating name and value arguments. For example, row("id", 1L, "status",
     * "A") sets id to 1 and status to A. An odd count makes the last name read past the array and
     * throw.
     */
    static DynamicObject row(Object... fields) {
        DynamicObject row = new DynamicObject();
        for (int i = 0; i < fields.length; i += 2) {
            row.set((String) fields[i], fields[i + 1]);
        }
        return row;
    }

    static void show(String step) throws Exception {
        System.out.println("== " + step);
        // Reads the record table directly, so a record removed by a job no longer prints.
        for (DynamicObject record : BusinessDataServiceHelper.table("bos_report_record").values()) {
            String url = (String) record.get("url");
            // A record without a url prints only its key and status. For any other record the file
            // is read back, so a url whose file is gone throws and ends the whole run.
            System.out.println("  " + record.get("uniquekey") + " " + record.get("status")
                    + (url == null ? "" : " " + url + ": " + new String(AttachFileService.download(url))));
        }
    }

    public static void main(String[] args) throws Exception {
        DynamicObject[] regist = {row("id", 1L, "moudlekey", "cpu", "template", "CPU report v1")};
        BusinessDataServiceHelper.save("bos_report_regist", regist);
        // R2 gets a temp file and a createtime at the epoch, so it counts as old at the final
        // clean-up. R1 has no files yet.
        BusinessDataServiceHelper.save("bos_report_record", row("id", 1L, "uniquekey", "R1", "status", "A", "moudlekey", "cpu"),
                row("id", 2L, "uniquekey", "R2", "status", "C", "urltemp", AttachFileService.upload("temp/2", "uploaded".getBytes()), "createtime", new Date(0)));

        ReportForceCreateUploadTask uploadTask = new ReportForceCreateUploadTask();
        // Runs with no context and an empty parameter map. The label that show prints names C and
        // D as this task's statuses.
        uploadTask.execute(null, Map.of());
        show("upload task (C, D), stopped: " + uploadTask.isStopped());

        System.out.println("== list: R2 and R1 selected, downloadreport, downloadtempfile");
        // Both clicks go to the list plug-in, which sees R2 selected before R1.
        ListView view = new ListView(List.of(new ListSelectedRow(2L), new ListSelectedRow(1L)), new ReportRecordListPlugin());
        view.clickItem("downloadreport");
        view.clickItem("downloadtempfile");

        new ReportForceCreateTask().execute(null, Map.of(), new ShardingUtil.BroadcastVO());
        show("broadcast task (A, B)");

        // The changed row is saved to the table first. A template read earlier through
        // getReportRegist stays in both caches, so the read below gives v2 only if the two
        // plug-ins cleared them.
        regist[0].set("template", "CPU report v2");
        BusinessDataServiceHelper.save("bos_report_regist", regist);
        new ReportSaveOptPlugin().endOperationTransaction(new EndOperationTransactionArgs(regist));
        new ReportEnableOptPlugin().endOperationTransaction(new EndOperationTransactionArgs(regist));
        System.out.println("== template saved as v2 and enabled, read: " + ReportRegistService.getReportRegist("cpu").getTemplate());

        // The plug-in gets a row holding only the id, and it runs while R1 is still stored.
        new ReportDeleteOptPlugin().beginOperationTransaction(new BeginOperationTransactionArgs(new DynamicObject[] {row("id", 1L)}));
        DeleteServiceHelper.delete(EntityMetadataCache.getDataEntityType("bos_report_record"), new Object[] {1L});
        // This path holds R1's report only when report.attachment.dir is unset, since attachments
        // is the default folder.
        show("R1 deleted, its file exists: " + new File("attachments/report/1").exists());

        new ReportClearTask().execute(null, Map.of());
        // R2's createtime is the epoch, so any keep period counted in days puts it past due.
        show("clean-up task, R2 is from 1970");
    }
}
