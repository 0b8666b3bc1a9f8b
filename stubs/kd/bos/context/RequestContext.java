package kd.bos.context;

/** Host platform stand-in: the context of a request. */
public class RequestContext {
}
