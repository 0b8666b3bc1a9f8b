package kd.bos.entity.validate;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Host platform stand-in: the validations of an operation. */
public class ValidateResultCollection {
    private final List<ValidateResult> validateErrors = new ArrayList<>();

    public void addValidateError(String operationKey, ValidateResult validateResult) {
        validateErrors.add(validateResult);
    }

    public List<ValidateResult> getValidateErrors() {
        return validateErrors;
    }

    public void setErrorPkIds(Set<Object> errorPkIds) {
    }
}
