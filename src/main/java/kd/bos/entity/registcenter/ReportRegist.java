/*
 * Holds a module key and its template text as fixed values. ReportRegistService builds one from a
 * registration row, and both template caches keep it.
 */
package kd.bos.entity.registcenter;

/**
 * 报告模板注册
 **/
public class ReportRegist {
    private final String moudleKey;
    private final String template;

    public ReportRegist(String moudleKey, String template) {
        this.moudleKey = moudleKey;
        this.template = template;
    }

    public String getMoudleKey() {
        return moudleKey;
    }

    public String getTemplate() {
        return template;
    }
}
