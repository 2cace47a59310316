// Stand-in for Minecraft 1.20.1's LivingEntity (class_1309): health, status effects, attributes and
// equipment. Damage asks Fabric's ALLOW_DAMAGE before it lands.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import standin.Out;

public abstract class class_1309 extends class_1297 {
    private float health = 20.0F;
    public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1320, class_1324> attributes = new LinkedHashMap<>();

    protected class_1309(class_1937 world) {
        super(world);
        attributes.put(class_5134.field_23718, new class_1324(class_5134.field_23718, this));
    }

    public abstract class_1799 method_6118(class_1304 slot);

    public abstract void method_5673(class_1304 slot, class_1799 stack);

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }

    public float method_6032() {
        return health;
    }

    /**
     * Unlike Minecraft, which keeps the stronger or longer effect of a type, this stub replaces
     * any existing one.
     */
    public boolean method_6092(class_1293 effect) {
        if (effects.put(effect.method_5579(), effect) == null) {
            Out.line("[effect " + name + "] + " + effect.method_5579().id);
        }
        return true;
    }

    public boolean method_6016(class_1291 type) {
        if (effects.remove(type) == null) {
            return false;
        }
        Out.line("[effect " + name + "] - " + type.id);
        return true;
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.get(attribute);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
            Out.line("[damage " + name + "] " + source.typeId() + " " + Out.num(amount) + " cancelled");
            return false;
        }
        // Unlike Minecraft, no armor, invulnerability ticks or death apply; health just drops and
        // may go below zero.
        health -= amount;
        Out.line("[damage " + name + "] " + source.typeId() + " " + Out.num(amount) + ", health " + Out.num(health));
        return true;
    }

    /** One tick: effects run down and end. */
    public void tick() {
        for (class_1293 effect : new ArrayList<>(effects.values())) {
            if (!effect.tick()) {
                effects.remove(effect.method_5579());
                Out.line("[effect " + name + "] - " + effect.method_5579().id + " (ran out)");
            }
        }
    }
}
