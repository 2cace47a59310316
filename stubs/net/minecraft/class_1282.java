// Stand-in for Minecraft 1.20.1's DamageSource (class_1282): damage of one damage type.
package net.minecraft;

public class class_1282 {
    private final class_5321<class_8110> type;

    public class_1282(class_5321<class_8110> type) {
        this.type = type;
    }

    public boolean method_49708(class_5321<class_8110> key) {
        return type.equals(key);
    }

    public class_2960 typeId() {
        return type.method_29177();
    }
}
