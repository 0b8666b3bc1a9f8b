package kd.bos.entity.constant;

/**
 * Record statuses; S: the report is generated.
 **/
public enum StatusEnum {
    A, B, C, D, S
}
