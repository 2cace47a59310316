/*
 * Starts the game once and checks what the mod registered, using the output of the "registered"
 * and "fuel" commands: the block list's count and first id, the 43 items and their namespace, the
 * exact entries and order of two creative tabs, and one fuel's burn time.
 */
package com.talbetec.metaldetector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startedThroughFabricModJsonItRegistersBlocksItemsTabsAndFuel() {
        Game.start(1);
        List<String> out = Game.run("registered", "fuel metaldetector:charred_bone");

        String blocks = Game.matching(out, "[blocks]").get(0);
        // startsWith pins only the count and the first id; the other block ids are not checked.
        assertTrue(blocks.startsWith("[blocks] 9: metaldetector:tin_soldier "), blocks);
        String items = Game.matching(out, "[items]").get(0);
        assertTrue(items.startsWith("[items] 43: metaldetector:metal_detector "), items);
        // Splitting on spaces gives "[items]", "43:" and one token per id, so minus two is the
        // number of ids listed, which must equal the 43 the line states.
        assertEquals(43, items.split(" ").length - 2);
        // Splitting on ": " drops the "[items] 43" prefix, leaving only ids to check for the
        // metaldetector namespace.
        assertTrue(List.of(items.split(": ")[1].split(" ")).stream().allMatch(id -> id.startsWith("metaldetector:")));

        // Exact list equality fixes each tab's stated count and entry order, and that no other tab
        // line is printed; the two counts, 27 and 16, add up to the 43 items.
        assertEquals(List.of(
                "[tab minecraft:ingredients] 27: metaldetector:rusty_nail metaldetector:old_spoon metaldetector:bottle_cap"
                        + " metaldetector:rusted_can metaldetector:old_boot metaldetector:broken_compass metaldetector:weathered_doubloon"
                        + " metaldetector:scarab_figurine metaldetector:fools_gold_nugget metaldetector:silver_bell metaldetector:jade_idol"
                        + " metaldetector:bog_iron_mask metaldetector:tin_soldier metaldetector:charred_bone metaldetector:molten_spoon"
                        + " metaldetector:blistered_ingot metaldetector:bone_totem metaldetector:piglin_toy metaldetector:warped_wind_chime"
                        + " metaldetector:obsidian_dice metaldetector:petrified_chorus metaldetector:void_glass_shard"
                        + " metaldetector:dragon_scale metaldetector:ship_in_a_bottle metaldetector:purpur_rook metaldetector:chorus_flute"
                        + " metaldetector:endstone_geode",
                "[tab minecraft:tools_and_utilities] 16: metaldetector:metal_detector metaldetector:prospector_detector"
                        + " metaldetector:resonant_detector metaldetector:tide_locket metaldetector:sunstone_idol"
                        + " metaldetector:lucky_horseshoe metaldetector:everburn_ember metaldetector:canopy_feather"
                        + " metaldetector:witchs_brooch metaldetector:pathfinder_charm metaldetector:soulward_lantern"
                        + " metaldetector:hoglin_tusk metaldetector:ender_bead metaldetector:basalt_heart metaldetector:stillstar"
                        + " metaldetector:treasure_journal"), Game.matching(out, "[tab "));

        // Being a list, the check also fails if any other fuel line is printed.
        assertEquals(List.of("[fuel] metaldetector:charred_bone 300 ticks"), Game.matching(out, "[fuel]"));
    }
}
