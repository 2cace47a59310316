// Stand-in for Minecraft 1.20.1's ServerPlayerEntity (class_3222).
package net.minecraft;

import standin.Out;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);
    private final class_2985 advancements;

    public class_3222(class_3218 world, String name, class_2985 advancements) {
        super(world, name);
        this.advancements = advancements;
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    /** Moves the player into another world. */
    public void moveTo(class_3218 target) {
        method_51469().method_18456().remove(this);
        world = target;
        target.method_18456().add(this);
    }

    public class_2985 method_14236() {
        return advancements;
    }

    public void method_43496(class_2561 message) {
        // The message is printed, not sent to a client.
        Out.line("[chat " + name + "] " + message.getString());
    }
}
