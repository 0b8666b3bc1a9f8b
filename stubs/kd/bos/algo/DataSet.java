package kd.bos.algo;

import java.util.ArrayList;

/** Host platform stand-in: the rows of a query. */
public class DataSet extends ArrayList<Row> {
    public boolean hasNext() {
        return !isEmpty();
    }

    public void close() {
    }
}
