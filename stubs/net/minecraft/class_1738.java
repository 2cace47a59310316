// Stand-in for Minecraft 1.20.1's ArmorItem (class_1738): armor of a material, worn in its type's slot.
package net.minecraft;

public class class_1738 extends class_1792 implements class_1831 {
    private final class_8051 type;

    public class_1738(class_1741 material, class_8051 type, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
    }

    @Override
    public class_1304 method_7685() {
        return type.slot;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return method_48787(this, world, user, hand);
    }

    public enum class_8051 {
        field_41937(class_1304.field_6166); // BOOTS

        final class_1304 slot;

        class_8051(class_1304 slot) {
            this.slot = slot;
        }
    }
}
