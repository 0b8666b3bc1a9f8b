package kd.bos.schedule.api;

/** Host platform stand-in: a task that can be stopped. */
public interface StopTask {
    void stop();
}
