// Stand-in for Minecraft 1.20.1's EnderPearlEntity (class_1684): where it lands, its owner is
// teleported and takes 5 fall damage. Mixins on this method are applied (standin.Mixins).
package net.minecraft;

import standin.Mixins;
import standin.Out;

public class class_1684 extends class_1297 {
    private final class_1297 owner;

    public class_1684(class_1937 world, class_1297 owner) {
        super(world);
        this.owner = owner;
    }

    public void method_7488(class_239 hitResult) {
        class_243 pos = hitResult.method_17784();
        owner.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
        Out.line("[teleport " + owner.name + "] " + Out.at(pos.field_1352, pos.field_1351, pos.field_1350));
        class_1282 fall = new class_1282(class_8111.field_42345);
        Mixins.redirect(this, "method_7488", "Lnet/minecraft/class_1297;method_5643(Lnet/minecraft/class_1282;F)Z",
                () -> owner.method_5643(fall, 5.0F), owner, fall, 5.0F);
    }
}
