package kd.bos.schedule.api;

/** Host platform stand-in: sharding of broadcast tasks. */
public class ShardingUtil {
    public static class BroadcastVO {
    }
}
