package kd.bos.entity.validate;

/** Host platform stand-in: the level of an error. */
public enum ErrorLevel {
    Error
}
