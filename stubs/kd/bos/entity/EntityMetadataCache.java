package kd.bos.entity;

/** Host platform stand-in: gives an entity's metadata by name. */
public class EntityMetadataCache {
    public static MainEntityType getDataEntityType(String name) {
        return new MainEntityType(name);
    }
}
