package kd.bos.algo;

import java.util.HashMap;

/** Host platform stand-in: a row of a query, its fields by name. */
public class Row extends HashMap<String, Object> {
}
