package kd.bos.entity;

/** Host platform stand-in: an entity's metadata. */
public class MainEntityType {
    private final String name;

    public MainEntityType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
