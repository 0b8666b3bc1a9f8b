package kd.bos.logging;

/** Host platform stand-in: a log that prints to the console. */
public class Log {
    public void info(String message) {
        System.out.println(message);
    }

    public void error(Throwable error) {
        System.out.println(error);
    }
}
