package kd.bos.entity.operate.result;

import kd.bos.entity.validate.ErrorLevel;

/** Host platform stand-in: one error of an operation. */
public class OperateErrorInfo {
    private String message;

    public void setLevel(ErrorLevel level) {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
