package kd.bos.exception;

/** Host platform stand-in: its exception. */
public class KDException extends RuntimeException {
}
