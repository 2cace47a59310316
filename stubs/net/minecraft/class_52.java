// Stand-in for Minecraft 1.20.1's LootTable (class_52): rolled from its JSON. Pools roll a constant
// or uniform number of times; entries are minecraft:item (with set_count and enchant_randomly),
// minecraft:empty and minecraft:loot_table, picked by weight.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Conditions on pools and entries, bonus rolls and any other entry type are never read, and an
 * unknown function throws only when it is rolled, whereas Minecraft checks conditions, adds bonus
 * rolls for luck and rejects unknown types when the table loads.
 */
public class class_52 {
    public static final class_52 EMPTY = new class_52(new JsonObject());
    private static final String[] ENCHANTMENTS = {"minecraft:mending", "minecraft:unbreaking", "minecraft:efficiency",
            "minecraft:fortune", "minecraft:protection", "minecraft:looting", "minecraft:silk_touch", "minecraft:sharpness"};

    private final JsonObject json;

    public class_52(JsonObject json) {
        this.json = json;
    }

    public List<class_1799> method_51878(class_8567 parameters) {
        List<class_1799> drops = new ArrayList<>();
        class_5819 random = parameters.world.method_8409();
        JsonArray pools = json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray();
        for (JsonElement poolElement : pools) {
            JsonObject pool = poolElement.getAsJsonObject();
            int rolls = number(pool.get("rolls"), random);
            JsonArray entries = pool.getAsJsonArray("entries");
            int totalWeight = 0;
            for (JsonElement entry : entries) {
                totalWeight += weight(entry.getAsJsonObject());
            }
            for (int i = 0; i < rolls && totalWeight > 0; i++) {
                int pick = random.method_43048(totalWeight);
                for (JsonElement entryElement : entries) {
                    JsonObject entry = entryElement.getAsJsonObject();
                    pick -= weight(entry);
                    if (pick < 0) {
                        roll(entry, parameters, random, drops);
                        break;
                    }
                }
            }
        }
        return drops;
    }

    private static void roll(JsonObject entry, class_8567 parameters, class_5819 random, List<class_1799> drops) {
        String type = entry.get("type").getAsString();
        if (type.equals("minecraft:loot_table")) {
            drops.addAll(parameters.world.method_8503().method_3857()
                    .getLootTable(new class_2960(entry.get("name").getAsString())).method_51878(parameters));
        } else if (type.equals("minecraft:item")) {
            class_1799 stack = new class_1799(class_7923.field_41178.method_10223(new class_2960(entry.get("name").getAsString())));
            if (entry.has("functions")) {
                for (JsonElement f : entry.getAsJsonArray("functions")) {
                    stack = apply(f.getAsJsonObject(), stack, random);
                }
            }
            drops.add(stack);
        }
    }

    private static class_1799 apply(JsonObject function, class_1799 stack, class_5819 random) {
        switch (function.get("function").getAsString()) {
            case "minecraft:set_count":
                stack.method_7939(number(function.get("count"), random));
                return stack;
            case "minecraft:enchant_randomly": {
                class_1799 book = stack.method_31574(class_7923.field_41178.method_10223(new class_2960("book")))
                        ? new class_1799(class_7923.field_41178.method_10223(new class_2960("enchanted_book")), stack.method_7947())
                        : stack;
                class_2487 enchantment = new class_2487();
                // One of eight fixed enchantments at level 1 is set as the only entry, so earlier
                // ones are lost, whereas Minecraft picks one the item accepts, at a random level,
                // and adds it.
                enchantment.method_10582("id", ENCHANTMENTS[random.method_43048(ENCHANTMENTS.length)]);
                enchantment.method_10569("lvl", 1);
                class_2499 list = new class_2499();
                list.add(enchantment);
                book.method_7948().method_10566(book == stack ? "Enchantments" : "StoredEnchantments", list);
                return book;
            }
            default:
                throw new IllegalArgumentException("Unknown loot function " + function.get("function"));
        }
    }

    private static int weight(JsonObject entry) {
        return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
    }

    private static int number(JsonElement value, class_5819 random) {
        if (value.isJsonPrimitive()) {
            return value.getAsInt();
        }
        JsonObject range = value.getAsJsonObject();
        int min = range.get("min").getAsInt();
        return min + random.method_43048(range.get("max").getAsInt() - min + 1);
    }
}
