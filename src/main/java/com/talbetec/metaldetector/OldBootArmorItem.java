package com.talbetec.metaldetector;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;

/**
 * The Old Boot: boots made of OldBootArmorMaterial, drawn by OldBootArmorRenderer.
 */
public class OldBootArmorItem extends class_1738 {

    public OldBootArmorItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 properties) {
        super(material, type, properties);
    }
}
