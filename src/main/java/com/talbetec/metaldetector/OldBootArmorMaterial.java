/*
 * Singleton armor material used by OLD_BOOT: every numeric method returns zero, the other two
 * return fixed class_3417 and class_1856 constants, and method_7694 returns
 * metaldetector:old_boot, the same id registerItem gives the boot item.
 */
package com.talbetec.metaldetector;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

public final class OldBootArmorMaterial implements class_1741 {

    public static final OldBootArmorMaterial INSTANCE = new OldBootArmorMaterial();

    /**
     * Private, so INSTANCE, which MetalDetectorMod passes to OLD_BOOT, is the only instance.
     */
    private OldBootArmorMaterial() {
    }

    @Override
    public int method_48402(class_1738.class_8051 slot) {
        return 0;
    }

    @Override
    public int method_48403(class_1738.class_8051 slot) {
        return 0;
    }

    @Override
    public int method_7699() {
        return 0;
    }

    @Override
    public class_3414 method_7698() {
        return class_3417.field_14581;
    }

    @Override
    public class_1856 method_7695() {
        return class_1856.field_9017;
    }

    @Override
    public String method_7694() {
        return MetalDetectorMod.MOD_ID + ":old_boot";
    }

    @Override
    public float method_7700() {
        return 0.0F;
    }

    @Override
    public float method_24355() {
        return 0.0F;
    }
}
