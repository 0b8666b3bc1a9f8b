package kd.bos.entity.operate.result;

import java.util.List;

import kd.bos.entity.validate.ValidateResultCollection;

/** Host platform stand-in: the result of an operation. */
public class OperationResult {
    private ValidateResultCollection validateResult;
    private int billCount;
    private List<Object> successPkIds;

    public ValidateResultCollection getValidateResult() {
        return validateResult;
    }

    public void setValidateResult(ValidateResultCollection validateResult) {
        this.validateResult = validateResult;
    }

    public int getBillCount() {
        return billCount;
    }

    public void setBillCount(int billCount) {
        this.billCount = billCount;
    }

    public List<Object> getSuccessPkIds() {
        return successPkIds;
    }

    public void setSuccessPkIds(List<Object> successPkIds) {
        this.successPkIds = successPkIds;
    }
}
