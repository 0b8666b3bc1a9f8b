/*
 * Checks the report jobs and plug-ins against the shared static tables, caches and attachment
 * folder. Helpers save records and registrations and write files whose text is their own url, so
 * reading a url back shows which file it reached. State carries over between tests, so each test
 * uses its own ids (1 to 4, 11 to 14, 21 and 22, 31, 41 to 44).
 */
package kd.bos.form.plugin;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.NoSuchFileException;
import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.plugin.args.*;
import kd.bos.form.plugin.report.*;
import kd.bos.mvc.list.ListView;
import kd.bos.schedule.api.ShardingUtil;
import kd.bos.service.report.attachfileservice.AttachFileService;
import kd.bos.service.report.regist.ReportRegistService;
import kd.bos.servicehelper.BusinessDataServiceHelper;

import org.junit.jupiter.api.Test;

class ReportJobsTest {
    /**
     * Collects downloaded urls and error messages in the order the view reports them.
     */
    final List<String> shown = new ArrayList<>();

    static DynamicObject row(long id, Object... fields) {
        DynamicObject row = new DynamicObject();
        row.set("id", id);
        for (int i = 0; i < fields.length; i += 2) {
            row.set((String) fields[i], fields[i + 1]);
        }
        return row;
    }

    /**
     * The age is daysAgo times 86400000 ms, one day, before now; for example, 31 gives a
     * createtime 31 days back. The returned row is the stored object itself, so later reads of it
     * see what the jobs set.
     */
    static DynamicObject record(long id, String status, String url, String urltemp, int daysAgo) {
        DynamicObject record = row(id, "uniquekey", "R" + id, "status", status, "moudlekey", "m0", "url", url,
                "urltemp", urltemp, "createtime", new Date(System.currentTimeMillis() - daysAgo * 86400000L));
        BusinessDataServiceHelper.save("bos_report_record", record);
        return record;
    }

    /**
     * Registration id n gets moudlekey "m" plus n, so template(0, ...) is the one that records
     * with moudlekey m0 render.
     */
    static void template(long id, String template) {
        BusinessDataServiceHelper.save("bos_report_regist", row(id, "moudlekey", "m" + id, "template", template));
    }

    static boolean stored(long id) {
        return BusinessDataServiceHelper.table("bos_report_record").containsKey(id);
    }

    /**
     * Writes the url itself as the content. For example, file("temp/13") reads back as "temp/13".
     */
    static String file(String url) throws Exception {
        return AttachFileService.upload(url, url.getBytes());
    }

    static String read(Object url) throws Exception {
        return new String(AttachFileService.download((String) url));
    }

    @Test
    void clearTaskDeletesRecordsOlderThanStorageDaysWithTheirFiles() throws Exception {
        // Ages 31 and 29 sit on either side of the default keep period. Record 4's url is only a
        // space, so it is dropped with no file to remove. Record 3, at 11 days, survives the
        // default.
        record(1, "S", file("report/1"), null, 31);
        record(2, "S", file("report/2"), null, 29);
        record(3, "S", null, null, 11);
        record(4, "S", " ", null, 31);
        new ReportClearTask().execute(null, Map.of());
        assertFalse(stored(1) || stored(4));
        assertTrue(stored(3));
        assertThrows(NoSuchFileException.class, () -> read("report/1"));
        assertEquals("report/2", read("report/2"));

        // A storageDays of "10", passed as a string, replaces the default, so the 11-day record 3
        // now goes.
        new ReportClearTask().execute(null, Map.of("storageDays", "10"));
        assertFalse(stored(3));
    }

    @Test
    void forceCreateTasksGenerateReportsOfTheirStatuses() throws Exception {
        template(0, "template");
        DynamicObject a = record(11, "A", null, null, 0);
        DynamicObject b = record(12, "B", null, null, 0);
        DynamicObject c = record(13, "C", null, file("temp/13"), 0);
        // The broadcast run is expected to render A and B from the m0 template and leave C, which
        // already has a temp file, in status C.
        new ReportForceCreateTask().execute(null, null, new ShardingUtil.BroadcastVO());
        assertEquals("template", read(a.get("url")));
        assertEquals("template", read(b.get("url")));
        assertEquals("C", c.get("status"));

        // D is added only now. The upload task should copy C's existing temp file, so its report
        // reads "temp/13", and render D from the template. It should then mark itself stopped.
        DynamicObject d = record(14, "D", null, null, 0);
        ReportForceCreateUploadTask task = new ReportForceCreateUploadTask();
        task.execute(null, null);
        assertEquals("temp/13", read(c.get("url")));
        assertEquals("template", read(d.get("url")));
        assertEquals("S", d.get("status"));
        assertTrue(task.isStopped());
    }

    void click(String itemKey, long... ids) {
        // An anonymous view records downloads and messages in shown instead of printing them.
        new ListView(Arrays.stream(ids).mapToObj(ListSelectedRow::new).toList(), new ReportRecordListPlugin()) {
            public void download(String url) {
                shown.add(url);
            }

            public void showOperationResult(OperationResult result) {
                // Keeps only the first error of the first validation.
                shown.add(result.getValidateResult().getValidateErrors().get(0).getAllErrorInfo().get(0).getMessage());
            }
        }.clickItem(itemKey);
    }

    @Test
    void listDownloadsReportsOfGeneratedRecordsAndEachTempFile() throws Exception {
        // Record 21 needs no real files, because download only records the url.
        record(21, "S", "report/21", "temp/21", 0);
        record(22, "A", null, file("temp/22"), 0);
        click("downloadreport", 21, 22);
        click("downloadreport", 21);
        click("downloadtempfile", 21, 22);
        // The first click expects report 21 and a not-generated message for R22, which is in
        // status A. The temp click expects both temp urls. The replace strips UrlService's default
        // attachment prefix.
        assertEquals("[report/21, R22: 报告还未生成，不能下载。, report/21, temp/21, temp/22]",
                shown.toString().replace("http://localhost:8080/attachment/", ""));
    }

    @Test
    void deleteRemovesTheFilesOfTheRecords() throws Exception {
        record(31, "S", file("report/31"), null, 0);
        // The delete plug-in gets a row with only the id and must still remove report/31's file.
        new ReportDeleteOptPlugin().beginOperationTransaction(new BeginOperationTransactionArgs(new DynamicObject[] {row(31)}));
        assertThrows(NoSuchFileException.class, () -> read("report/31"));
    }

    @Test
    void saveAndEnableClearBothTemplateCaches() {
        for (long id = 41; id <= 44; id++) {
            template(id, "v1");
            // Reading v1 here fills both caches. The v2 saved next reaches only the table.
            ReportRegistService.getReportRegist("m" + id);
            template(id, "v2");
        }
        // The save plug-in gets rows carrying moudlekey, while the enable plug-in gets bare ids,
        // yet every key must read v2 afterwards.
        new ReportSaveOptPlugin().endOperationTransaction(new EndOperationTransactionArgs(new DynamicObject[] {row(41, "moudlekey", "m41"), row(42, "moudlekey", "m42")}));
        new ReportEnableOptPlugin().endOperationTransaction(new EndOperationTransactionArgs(new DynamicObject[] {row(43), row(44)}));
        for (long id = 41; id <= 44; id++) {
            assertEquals("v2", ReportRegistService.getReportRegist("m" + id).getTemplate());
        }
    }
}
